/*
 * Tests of the two widget providers through a widget placed on the shadow home screen. They check
 * which images it draws (read back as resource entry names), which service placing it starts,
 * which tick alarms get armed, what disabling does, how screen off and on change the ticks, and
 * which character frame shows by day, by night and during a tap. Each test sets the clock through
 * TestPhone before the widget draws.
 */
package net.seldeto.widget.clock.nyaru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));

	@Before
	@After
	public void reset() throws Exception {
		TestPhone.reset();
	}

	private List<String> shown(int widget) {
		View view = home.getViewFor(widget);
		List<String> names = new ArrayList<>();
		// The order of the ids fixes the list: balloon, two hour digits, separator, two minute
		// digits, then the character.
		for (int id : new int[] { R.id.imgfukidashi, R.id.clock0, R.id.clock1, R.id.clockten, R.id.clock2, R.id.clock3, R.id.imgchar }) {
			ImageView image = view.findViewById(id);
			names.add(app.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId()));
		}
		return names;
	}

	@Test
	public void placedWidgetShowsTheTimeAndArmsItsTick() throws Exception {
		// At 21:47 the digits are 2, 1, 4, 7, one per clocka to clockd set. 21 falls within the
		// day span, so the character shows char000.
		TestPhone.setClock(21, 47);
		int widget = home.createWidget(Widget.class, R.layout.widgetlayout);
		assertEquals(Arrays.asList("fukidashi", "clocka2", "clockb1", "clockten", "clockc4", "clockd7", "char000"), shown(widget));
		assertEquals(ScreenCheckService.class.getName(), TestPhone.nextStartedService());
		// The screen check start was popped above, so the click's start is the next one recorded.
		home.getViewFor(widget).findViewById(R.id.imgchar).performClick();
		assertEquals(WidgetTapService.class.getName(), TestPhone.nextStartedService());
		TestPhone.assertArmed(1000);
	}

	@Test
	public void eachTickAdvancesTheFrameAndArmsTheNext() throws Exception {
		TestPhone.setClock(10, 5);
		int widget = home.createWidget(Widget.class, R.layout.widgetlayout);
		// Daytime ticks alternate char000 and char001, and each tick arms the next one 1000 ms
		// out.
		TestPhone.tick();
		assertEquals("char001", shown(widget).get(6));
		TestPhone.assertArmed(1000);
		TestPhone.tick();
		assertEquals("char000", shown(widget).get(6));
	}

	@Test
	public void smallWidgetShowsItsOwnImagesAndTicks() throws Exception {
		// At 3:58 it is night, so the frame is a1char100 and a tick moves it to a1char101. Widget2
		// draws only a1-prefixed images and starts its own ScreenCheckService2.
		TestPhone.setClock(3, 58);
		int widget = home.createWidget(Widget2.class, R.layout.widgetlayout);
		assertEquals(Arrays.asList("fukidashi", "a1clocka0", "a1clockb3", "a1clockten", "a1clockc5", "a1clockd8", "a1char100"), shown(widget));
		assertEquals(ScreenCheckService2.class.getName(), TestPhone.nextStartedService());
		TestPhone.tick();
		assertEquals("a1char101", shown(widget).get(6));
		TestPhone.assertArmed(1000);
	}

	@Test
	public void removingTheLastWidgetStopsItsServiceAndCancelsItsTick() throws Exception {
		for (Class<? extends AppWidgetProvider> provider : Arrays.asList(Widget.class, Widget2.class)) {
			home.createWidget(provider, R.layout.widgetlayout);
			// The explicit component confines the disable broadcast to one provider. After idle()
			// that provider has no alarm left, and its own screen check service has been stopped.
			app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(new ComponentName(app, provider)));
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(TestPhone.alarms().getScheduledAlarms().isEmpty());
			assertEquals(provider == Widget.class ? ScreenCheckService.class.getName() : ScreenCheckService2.class.getName(),
					shadowOf(app).getNextStoppedService().getComponent().getClassName());
		}
	}

	private void screenOffStretchesTheNextTickToADayAndScreenOnRedrawsAtOnce(Class<? extends AppWidgetProvider> provider) throws Exception {
		home.createWidget(provider, R.layout.widgetlayout);
		// Starts the screen check service that placing the widget asked for; the screen-off and
		// screen-on steps below rely on it running.
		TestPhone.start(shadowOf(app).getNextStartedService());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		TestPhone.tick();
		// After screen off, a tick arms the next one a day (86400000 ms) out.
		TestPhone.assertArmed(86400000L);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		// Screen on redraws at once and leaves a single alarm at the normal 1000 ms, so the
		// day-long one is replaced rather than joined.
		assertEquals(1, TestPhone.alarms().getScheduledAlarms().size());
		TestPhone.assertArmed(1000);
	}

	@Test
	public void screenOffAndOnForWidget() throws Exception {
		screenOffStretchesTheNextTickToADayAndScreenOnRedrawsAtOnce(Widget.class);
	}

	@Test
	public void screenOffAndOnForWidget2() throws Exception {
		screenOffStretchesTheNextTickToADayAndScreenOnRedrawsAtOnce(Widget2.class);
	}

	@Test
	public void dayFramesRunFromEightToTwentyTwoAndTheTapFrameReplacesThem() throws Exception {
		// The pairs sit on both edges of the day span: 7:59 and 23:00 give the night frame, while
		// 8:00 and 22:59 give the day frame. A tap swaps in frame 2 of the same set.
		int[][] clocks = { { 7, 59 }, { 8, 0 }, { 22, 59 }, { 23, 0 } };
		String[] frames = { "char100", "char000", "char000", "char100" };
		String[] tapFrames = { "char102", "char002", "char002", "char102" };
		int widget = home.createWidget(Widget.class, R.layout.widgetlayout);
		for (int i = 0; i < clocks.length; i++) {
			TestPhone.setClock(clocks[i][0], clocks[i][1]);
			// setView redraws at once, so the frame follows the tapFlag set just before it.
			Widget.tapFlag = 0;
			new Widget().setView(app);
			assertEquals(frames[i], shown(widget).get(6));
			Widget.tapFlag = 1;
			new Widget().setView(app);
			assertEquals(tapFrames[i], shown(widget).get(6));
		}
	}
}
