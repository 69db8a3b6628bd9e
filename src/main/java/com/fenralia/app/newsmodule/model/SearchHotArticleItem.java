package com.fenralia.app.newsmodule.model;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;

/** A hot article of the search page: its title and the article it opens. */
public class SearchHotArticleItem {
    public String title;
    public ArticleItem articleItem;
    public CatalogItem catalogItem = new CatalogItem();
}
