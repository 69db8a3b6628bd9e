package com.fenralia.app.newsmodule.adaptor;

import android.content.Context;

import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener;

/** The article rows of a news channel, each in the style its article asks for. */
public class NewsListItemStyleAdaptor extends NewsListItemBaseAdaptor {
    protected PlayClickListener playClickListener;

    public NewsListItemStyleAdaptor(Context context, CatalogItem catalogItem) {
        super(context, catalogItem);
    }

    /** For a list page that plays videos in its rows (playClickListener: the page). */
    public NewsListItemStyleAdaptor(Context context, PlayClickListener playClickListener) {
        super(context);
        this.playClickListener = playClickListener;
    }
}
