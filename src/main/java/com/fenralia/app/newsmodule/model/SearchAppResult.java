package com.fenralia.app.newsmodule.model;

import java.util.ArrayList;
import java.util.List;

/** The app (function) search's answer: data.meta and its paging. */
public class SearchAppResult {
    public boolean state;
    public Data data = new Data();

    public boolean haveMore() {
        return data.paging != null && data.paging.lastPage > data.paging.currentPage;
    }

    public static class Data {
        public List<AppItem> meta = new ArrayList<>();
        public Paging paging;

        public List<AppItem> getMeta() {
            return meta;
        }
    }

    public static class Paging {
        public int currentPage = 1;
        public int lastPage = 1;
    }

    /** A function of the app found by its name. */
    public static class AppItem {
        public String name;
        public String url;
        public String logo;
    }
}
