/*
 * Forwards each level's call to android.util.Log with the same tag, message and optional
 * throwable. It also adds a helper that builds a tag from a class's simple name.
 */
package com.galvedex.news.tool;

/**
 * The app's log: android.util.Log under the same calls, plus a tag made from a class.
 */
public final class Log {
	/**
	 * getSimpleName returns an empty string for an anonymous class, so a tag taken from one is
	 * empty.
	 */
	public static String getTag(Class<?> c) {
		return c.getSimpleName();
	}

	public static String getStackTraceString(Throwable tr) {
		return android.util.Log.getStackTraceString(tr);
	}

	/**
	 * String.valueOf turns a null message into the text null. A null message is therefore logged
	 * as that word rather than passed on as null.
	 */
	public static void v(String tag, String msg) {
		android.util.Log.v(tag, String.valueOf(msg));
	}

	public static void v(String tag, String msg, Throwable tr) {
		android.util.Log.v(tag, String.valueOf(msg), tr);
	}

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg, Throwable tr) {
		android.util.Log.d(tag, String.valueOf(msg), tr);
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg, Throwable tr) {
		android.util.Log.i(tag, String.valueOf(msg), tr);
	}

	public static void w(String tag, String msg) {
		android.util.Log.w(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg, Throwable tr) {
		android.util.Log.w(tag, String.valueOf(msg), tr);
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable tr) {
		android.util.Log.e(tag, String.valueOf(msg), tr);
	}
}
