package com.fenralia.app.style.qh.data;

/**
 * A channel chosen in the live-stream list's channel switcher (the component in the list's first place, widget
 * 999933): the live item's article id, the catalog its list is read from and whether the default news show.
 * FenraLiaLiveStreamFragment receives it on the bus keyed by its tag and reloads its list with these ids.
 */
public class Cpt23SwitchData {
    private final String articleId;
    private final String show_default_news;
    private final String catalog_id;

    public Cpt23SwitchData(String articleId, String show_default_news, String catalog_id) {
        this.articleId = articleId;
        this.show_default_news = show_default_news;
        this.catalog_id = catalog_id;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getShow_default_news() {
        return show_default_news;
    }

    public String getCatalog_id() {
        return catalog_id;
    }
}
