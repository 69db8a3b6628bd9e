package com.fenralia.app.newsmodule.model;

import java.util.List;

/** A page of the user's reading history: each entry the article read (id, title, picture, address, type) and when. */
public class HistoryBeanResult {
    public boolean state;
    public String message;
    public Data data;

    public static class Data {
        public List<Item> meta;
        public com.fenralia.app.model.Paging paging;
    }

    public static class Item {
        public String id;
        public String article_id;
        public String title;
        public String logo;
        public String url;
        public String type;
        public String created_at;
    }
}
