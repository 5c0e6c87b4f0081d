/*
 * The phone's part of a start (not part of the app), run with Robolectric as the phone:
 * mvn -B test -Dtest=PhoneStart
 * Opens the launcher activity from its MAIN/LAUNCHER intent, opens it again (the later launch
 * that leads to the info screen), places one Widget and one Widget2 on the home-screen stand-in,
 * lets each tick once through its alarm, prints what each widget shows and saves the four
 * screens as PNG files under target/.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;

import net.seldeto.widget.clock.nyaru.R;
import net.seldeto.widget.clock.nyaru.Widget;
import net.seldeto.widget.clock.nyaru.Widget2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneStart {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void start() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		save(open(launch).getWindow().getDecorView(), "firstlayout");
		open(launch);
		save(open(shadowOf(app).getNextStartedActivity()).getWindow().getDecorView(), "infolayout");

		ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
		int widget = home.createWidget(Widget.class, R.layout.widgetlayout);
		int widget2 = home.createWidget(Widget2.class, R.layout.widgetlayout);
		AlarmManager alarms = (AlarmManager) app.getSystemService(Application.ALARM_SERVICE);
		// Every armed alarm is sent at once here, where a phone's AlarmManager would wait for each
		// one's trigger time.
		for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			alarm.operation.send();
		}
		shadowOf(Looper.getMainLooper()).idle();
		show("Widget", home.getViewFor(widget));
		show("Widget2", home.getViewFor(widget2));
	}

	private Activity open(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private void show(String name, View view) throws Exception {
		StringBuilder line = new StringBuilder(name + ":");
		for (int id : new int[] { R.id.clock0, R.id.clock1, R.id.clock2, R.id.clock3, R.id.imgchar }) {
			ImageView image = view.findViewById(id);
			line.append(' ').append(app.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId()));
		}
		System.out.println(line);
		save(view, name);
	}

	private static void save(View view, String name) throws Exception {
		int width = view.getWidth() > 0 ? view.getWidth() : 320;
		int height = view.getHeight() > 0 ? view.getHeight() : 320;
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
