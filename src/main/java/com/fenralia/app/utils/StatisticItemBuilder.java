package com.fenralia.app.utils;

import android.content.Context;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.reslib.model.StatisticItem;

/** The click statistic of an article opened from a channel. */
public class StatisticItemBuilder {
    public static StatisticItem build(Context context, ArticleItem item, CatalogItem catalogItem) {
        return new StatisticItem();
    }
}
