package com.fenralia.app.newsmodule.adaptor;

import android.content.Context;
import android.widget.ListView;

import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.adaptor.basenews.BaseNewsListStyleItemAdaptor;

/** A channel list's adaptor that knows its list view (for the list's own rows, such as a playing video). */
public class NewsListItemBaseAdaptor extends BaseNewsListStyleItemAdaptor {
    public ListView listView;

    public NewsListItemBaseAdaptor(Context context) {
        super(context);
    }

    public NewsListItemBaseAdaptor(Context context, CatalogItem catalogItem) {
        super(context, catalogItem);
    }
}
