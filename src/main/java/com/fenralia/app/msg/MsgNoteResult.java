package com.fenralia.app.msg;

import java.util.List;

/** A page of the user's notifications (data.meta), and whether another page follows (paging). */
public class MsgNoteResult {
    public boolean state;
    public String message;
    public Data data = new Data();
    public Paging paging = new Paging();

    public boolean haveMore() {
        return paging != null && paging.currentPage < paging.lastPage;
    }

    public static class Data {
        public List<MsgNoteItem> meta = new java.util.ArrayList<>();

        public List<MsgNoteItem> getMeta() {
            return meta;
        }
    }

    public static class Paging {
        public int currentPage = 1;
        public int lastPage = 1;
    }
}
