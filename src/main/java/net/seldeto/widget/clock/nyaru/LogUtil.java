/*
 * Forwards debug and error messages to Android's Log, but only when BuildConfig.DEBUG is true.
 */
package net.seldeto.widget.clock.nyaru;

import android.util.Log;

public class LogUtil {
	public static void logD(String className,String msg) {
		if (BuildConfig.DEBUG) Log.d(className, msg);
	}
	public static void logE(String className,String msg) {
		if (BuildConfig.DEBUG) Log.e(className, msg);
	}
}
