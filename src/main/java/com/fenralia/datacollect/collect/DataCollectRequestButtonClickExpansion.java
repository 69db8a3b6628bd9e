package com.fenralia.datacollect.collect;

import android.util.Log;

import java.util.Arrays;

/**
 * The button events of the usage statistics (follow an account, comment, like, forward), by the page they happen
 * on. As DataCollectRequest, no statistics service is reached: each event is written to the log.
 */
public class DataCollectRequestButtonClickExpansion {
    private static final String TAG = "DataCollect";

    public static void operateMeidaAttention(String page, Object... values) {
        Log.i(TAG, "media attention " + page + " " + Arrays.toString(values));
    }

    public static void operateComment(String page, Object... values) {
        Log.i(TAG, "comment " + page + " " + Arrays.toString(values));
    }

    public static void operateLike(String page, Object... values) {
        Log.i(TAG, "like " + page + " " + Arrays.toString(values));
    }

    public static void forward(String page, Object... values) {
        Log.i(TAG, "forward " + page + " " + Arrays.toString(values));
    }
}
