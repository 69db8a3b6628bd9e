/*
 * Forwards to android.util.Log at the matching level only while MainApplication.debug is true; the
 * flag is checked on every call, so changing it at runtime takes effect at once.
 */
package cn.priromex.tool;

import android.util.Log;

import cn.priromex.module.base.MainApplication;

public class LogUtil {

	private LogUtil() {
		// Throwing here also blocks instances made through reflection.
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	public static final void i(String tag, String msg) {
		if (MainApplication.debug) {
			Log.i(tag, msg);
		}
	}

	public static final void d(String tag, String msg) {
		if (MainApplication.debug) {
			Log.d(tag, msg);
		}
	}

	public static final void e(String tag, String msg) {
		if (MainApplication.debug) {
			Log.e(tag, msg);
		}
	}

	public static final void v(String tag, String msg) {
		if (MainApplication.debug) {
			Log.v(tag, msg);
		}
	}

	public static final void w(String tag, String msg) {
		if (MainApplication.debug) {
			Log.w(tag, msg);
		}
	}
}
