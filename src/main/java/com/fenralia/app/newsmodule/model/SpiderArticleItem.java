package com.fenralia.app.newsmodule.model;

/**
 * An article of a self-media account found by the search (api/search/spiderArticle, data.meta): the article, and its
 * account with whether the user follows it.
 */
public class SpiderArticleItem {
    public long id;
    public int type;
    public String title;
    public String url;
    public String logo;
    public int image_counts;
    public String publishDate_format;
    public String authorId;
    public SpiderInfo spiderInfo;

    /** The account that published the article. */
    public static class SpiderInfo {
        public String userId;
        public String userNickName;
        public String userImage;
        public String description;
        public boolean attention;
    }
}
