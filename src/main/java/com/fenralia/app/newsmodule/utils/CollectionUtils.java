package com.fenralia.app.newsmodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenralia.app.model.news.ArticleItem;

/** The articles read on this device (SharedPreferences "readRecord"): each kept as its JSON under its id. */
public class CollectionUtils {
    /** A read article as it was kept. */
    public static class ReadItem {
        public String newsId;
        public String newsContent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("readRecord", Context.MODE_PRIVATE);
    }

    public static ReadItem getReadItem(Context context, ArticleItem item) {
        if (item == null) return null;
        String json = prefs(context).getString(String.valueOf(item.getId()), null);
        if (json == null) return null;
        ReadItem r = new ReadItem();
        r.newsId = String.valueOf(item.getId());
        r.newsContent = json;
        return r;
    }

    public static void addReadRecord(Context context, ArticleItem item) {
        if (item == null) return;
        prefs(context).edit().putString(String.valueOf(item.getId()), new com.google.gson.Gson().toJson(item)).apply();
    }
}
