package net.seldeto.widget.clock.nyaru;

import android.app.Service;
import android.content.Intent;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.TimeZone;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** Sets the phone's clock through its time zone, and puts the widgets' static state back. */
final class TestPhone {
	private static final TimeZone ZONE = TimeZone.getDefault();

	static void setClock(int hour, int minute) throws Exception {
		if (System.currentTimeMillis() / 1000 % 60 >= 55) Thread.sleep(6000);
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		int offset = (hour * 60 + minute - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE) + 1440) % 1440;
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
	}

	static void reset() throws Exception {
		TimeZone.setDefault(ZONE);
		Widget.tapFlag = 0;
		Widget.INTERVAL_TIME = 1000;
		for (Class<?> widget : new Class<?>[] { Widget.class, Widget2.class }) {
			Field animeNo = widget.getDeclaredField("animeNo");
			animeNo.setAccessible(true);
			animeNo.setInt(null, 0);
		}
	}

	/** Creates and starts the service that a recorded start names, as the phone would. */
	static ServiceController<? extends Service> start(Intent started) throws Exception {
		Class<? extends Service> service = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
		return Robolectric.buildService(service, started).create().startCommand(0, 1);
	}
}
