package com.fenralia.app.newsmodule.model;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;

/** An article found by the news search, with the channel it opens in. */
public class SearchNewsItem {
    public ArticleItem articleItem;
    public CatalogItem catalogItem = new CatalogItem();
    public Object spiderInfo;
    public int type;
}
