package com.fenralia.app.newsmodule.model;

/** An entry of the user's reading history: what was read (kind, id) and how it shows (title, summary, picture, link). */
public class AddHistoryParamsData {
    public int source;
    public long source_id;
    public String title;
    public String summary;
    public String type;
    public String url;
    public String logo;
    public String other;
}
