package com.fenralia.app.newsmodule.model;

/** Which page of the reading history to ask (page, prePage entries a page). */
public class HistoryListParamsBean {
    public int page = 1;
    public int prePage = 20;
}
