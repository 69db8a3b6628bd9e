package com.fenralia.app.newsmodule.utils;

import android.content.Context;

import com.fenralia.app.model.news.ArticleItem;

/** Counts a read of the article a page opened (without waiting for the answer). */
public class ReadsInterfaceUtils {
    public static void addReads(Context context, ArticleItem articleItem) {
        if (articleItem == null) return;
        new ReadStatusInvoker(null).readStatistics(articleItem.getId() + "", 1);
    }
}
