/*
 * Writes the user module's warnings to the Android log.
 */
package com.fenralia.app.user.utils;

import android.util.Log;

/**
 * The user module's log.
 */
public class LogUtil {
    public static void logw(String tag, String msg) {
        // A null msg logs as null.
        Log.w(tag, String.valueOf(msg));
    }
}
