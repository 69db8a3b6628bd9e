package com.fenralia.app.answer.entity;

/**
 * The "data" block of a list answer: the items (meta) and the page they are, as "page" or "paging".
 */
public class DataModel<T> {

    public T meta;
    public Page page;
    public Page paging;

    public T getMeta() {
        return meta;
    }

    public Page getPage() {
        return page;
    }

    public Page getPaging() {
        return paging;
    }

    public static class Page {
        public int currentPage;
        public int lastPage;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }
    }
}
