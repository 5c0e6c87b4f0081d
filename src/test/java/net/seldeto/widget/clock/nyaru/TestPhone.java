/*
 * Helpers that play the phone for the tests. setClock moves local time by changing the JVM default
 * zone, not the system clock. start turns a recorded service start into a running service, tick
 * fires the next alarm, and assertArmed checks when the next one falls due. reset must run before
 * and after each test, because the zone and Widget's statics outlive a test.
 */
package net.seldeto.widget.clock.nyaru;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.TimeZone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/** Sets the phone's clock through its time zone, and puts the widgets' static state back. */
final class TestPhone {
	/**
	 * Captured once, when the class loads and before any setClock, so reset can put the real zone
	 * back.
	 */
	private static final TimeZone ZONE = TimeZone.getDefault();

	static void setClock(int hour, int minute) throws Exception {
		// In the last five seconds of a minute, this waits six seconds so the minute cannot roll
		// over between working out the offset and the code under test reading the clock. At :57 it
		// sleeps to :03 of the next minute.
		if (System.currentTimeMillis() / 1000 % 60 >= 55) Thread.sleep(6000);
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Minutes from current UTC to the wanted local time, wrapped into 0..1439 by adding 1440
		// before the modulo. For example, at 10:00 UTC, wanting 21:47 gives 1307 minutes, which is
		// GMT+21:47.
		int offset = (hour * 60 + minute - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE) + 1440) % 1440;
		// The offset is never negative, so every wanted time is reached east of UTC. The date may
		// differ, but only the hour and minute matter here.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
	}

	static void reset() throws Exception {
		TimeZone.setDefault(ZONE);
		Widget.tapFlag = 0;
		Widget.INTERVAL_TIME = 1000;
		for (Class<?> widget : new Class<?>[] { Widget.class, Widget2.class }) {
			// animeNo is private and static, so it is reached by reflection and set with a null
			// target. Each widget class keeps its own counter.
			Field animeNo = widget.getDeclaredField("animeNo");
			animeNo.setAccessible(true);
			animeNo.setInt(null, 0);
		}
	}

	/** Creates and starts the service that a recorded start names, as the phone would. */
	static ServiceController<? extends Service> start(Intent started) throws Exception {
		// The intent must name an explicit component, since the service class is loaded from that
		// name.
		Class<? extends Service> service = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
		// Flags 0 and start id 1 stand for a first start; later starts go through the controller's
		// own startCommand.
		return Robolectric.buildService(service, started).create().startCommand(0, 1);
	}

	/** The class of the next service start the phone recorded, or null. */
	static String nextStartedService() {
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// Each call pops one recorded start, and gives null once none are left.
		return started == null ? null : started.getComponent().getClassName();
	}

	/** The phone's alarm clock, as Robolectric records it. */
	static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Application.ALARM_SERVICE));
	}

	/** Fires the next alarm through its own PendingIntent. */
	static void tick() throws Exception {
		// getNextScheduledAlarm removes the alarm from the record, so an alarm armed by the tick
		// is the next one peeked. idle() then runs the broadcast on the main looper.
		alarms().getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next alarm falls due as setAlarm arms it: now + 1 + interval. */
	static void assertArmed(long interval) {
		// The 300 ms tolerance covers the time between arming and this check. An interval of 1000
		// armed at t is expected at t + 1001.
		assertEquals(System.currentTimeMillis() + 1 + interval, alarms().peekNextScheduledAlarm().triggerAtTime, 300);
	}
}
