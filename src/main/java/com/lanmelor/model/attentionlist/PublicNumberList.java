/*
 * Holds one page of an account list as read from a server answer: state and message sit beside
 * data, whose meta list and paging start empty and at page 1 of 1, so a reply lacking them still
 * gives an empty list and a single page.
 */
package com.lanmelor.model.attentionlist;

import java.util.ArrayList;
import java.util.List;

/** A page of accounts: data.meta and data.paging, as the account lists answer. */
public class PublicNumberList {
    public boolean state;
    public String message;
    private Data data;

    /**
     * Returns null when data was never filled in, because the field has no default.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private List<PublicNumber> meta = new ArrayList<>();
        private Paging paging = new Paging();

        public List<PublicNumber> getMeta() {
            return meta;
        }

        public Paging getPaging() {
            return paging;
        }
    }

    public static class Paging {
        private int currentPage = 1;
        private int lastPage = 1;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }
    }
}
