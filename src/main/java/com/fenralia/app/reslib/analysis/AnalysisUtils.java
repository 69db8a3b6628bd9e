package com.fenralia.app.reslib.analysis;

import android.content.Context;
import android.util.Log;

import com.fenralia.app.model.news.ArticleItem;

/**
 * The usage statistics the app reports (reads, likes, comments, shares, sign-ups, exits). No statistics service
 * is reached here: each event goes to the log under the tag "Analysis".
 */
public class AnalysisUtils {
    private static final String TAG = "Analysis";

    private static String id(ArticleItem item) {
        return item == null ? "" : String.valueOf(item.getId());
    }

    public static void readsAnalysis(Context context, ArticleItem item, long virtualIncrement) {
        Log.i(TAG, "read " + id(item) + " +" + virtualIncrement);
    }

    public static void likeAnalysis(Context context, ArticleItem item) {
        Log.i(TAG, "like " + id(item));
    }

    public static void commentAnalysis(Context context, ArticleItem item) {
        Log.i(TAG, "comment " + id(item));
    }

    public static void shareAnalysis(Context context, String media, ArticleItem item) {
        Log.i(TAG, "share " + id(item) + " to " + media);
    }

    public static void registAnalysis(Context context) {
        Log.i(TAG, "register");
    }

    public static void killAppAnalysis(Context context) {
        Log.i(TAG, "exit");
    }
}
