/*
 * Debug logging helpers that write to Android's Log only while the static isDebug flag is true.
 * Single-argument calls use a fixed tag, and the getResult methods log a model serialized to JSON
 * with Gson.
 */
package cn.priromex.utils;

import android.util.Log;

import com.google.gson.Gson;

public class LogUtils {

    /**
     * Throwing here also blocks instantiation through reflection; every member is static.
     */
    private LogUtils() {
        throw new UnsupportedOperationException("can not instantiated");
    }


    /**
     * Tag used by the overloads that take no tag argument.
     */
    private static final String TAG = "---dahe---";

    /**
     * False by default, so nothing is logged until some code sets it to true. As a public,
     * non-volatile static, it acts as one switch for the whole process.
     */
    public static boolean isDebug = false;

    /**
     * The Gson serialization runs even when isDebug is false; only the final log call is skipped.
     */
    public static void getResult(Object model) {
        Gson gson = new Gson();
        String getResult = gson.toJson(model);
        LogUtils.d(getResult);
    }
    public static void getResult(String tag, Object model) {
        Gson gson = new Gson();
        String getResult = gson.toJson(model);
        LogUtils.d(tag, getResult);
    }



    public static void i(String message) {
        if (isDebug)
            Log.i(TAG, message);
    }

    public static void d(String message) {
        if (isDebug)
            Log.d(TAG, message);
    }

    public static void e(String message) {
        if (isDebug)
            Log.e(TAG, message);
    }

    public static void v(String message) {
        if (isDebug)
            Log.v(TAG, message);
    }

    /**
     * These overloads take a caller-supplied tag instead of TAG; they are otherwise gated the same
     * way.
     */
    public static void i(String tag, String message) {
        if (isDebug)
            Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        if (isDebug)
            Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        if (isDebug)
            Log.e(tag, message);
    }

    public static void v(String tag, String message) {
        if (isDebug)
            Log.v(tag, message);
    }


}
