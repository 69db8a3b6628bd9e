package com.fenralia.app.newsmodule.adaptor.topic;

import android.content.Context;

import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.adaptor.NewsListItemStyleAdaptor;

/** The topic channel's rows: each topic shown as a news row (its picture, title and summary). */
public class TopicNewsListItemStyleAdaptor extends NewsListItemStyleAdaptor {
    public TopicNewsListItemStyleAdaptor(Context context, CatalogItem catalogItem) {
        super(context, catalogItem);
    }
}
