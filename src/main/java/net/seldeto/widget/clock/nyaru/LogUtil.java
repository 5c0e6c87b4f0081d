package net.seldeto.widget.clock.nyaru;

/**
 * Both methods have empty bodies, so every log call in this app produces no output.
 */
public class LogUtil {
	public static void logD(String className,String msg) {
	}
	public static void logE(String className,String msg) {
	}
}
