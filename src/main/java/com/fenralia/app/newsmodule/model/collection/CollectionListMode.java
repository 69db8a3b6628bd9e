/*
 * A bean for one page of the user's collections, filled through its setters on top of BaseMode's
 * state and message. The list sits at data.meta, and paging sits beside data at the top level.
 * Comparing page with lastPage tells whether a later page exists.
 */
package com.fenralia.app.newsmodule.model.collection;

import java.util.List;

/** A page of the user's collections (data.meta) and where the pages end (paging). */
public class CollectionListMode extends BaseMode {
    private Data data;
    private Paging paging;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    public static class Data {
        /**
         * Nothing here gives this a default, so it is null when never set.
         */
        private List<CollectionMeta> meta;

        public List<CollectionMeta> getMeta() {
            return meta;
        }

        public void setMeta(List<CollectionMeta> meta) {
            this.meta = meta;
        }
    }

    public static class Paging {
        private int page;
        /**
         * When never set this is 0, the same as an unset page, so the two compare equal.
         */
        private int lastPage;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }
    }
}
