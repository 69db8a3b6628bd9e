/*
 * Writes info, debug, warning and error lines to the Android log, under the fixed tag or, in the
 * two-argument forms, the caller's own tag.
 */
package com.fenralia.app.utils;

import android.util.Log;

/** The app's log lines, under the tag "APPTAG". */
public class LogUtil {
    private static final String TAG = "APPTAG";

    public static void i(String msg) {
        // String.valueOf turns a null message into the text "null", so Log never gets a null
        // message; the other methods do the same.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
