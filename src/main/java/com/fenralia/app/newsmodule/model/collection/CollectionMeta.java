/*
 * A plain bean for one collected item, set and read through getters and setters. Source and
 * source_id identify the collected content, and type goes with them. Title, summary, logo and url
 * are the fields a list row can show and open.
 */
package com.fenralia.app.newsmodule.model.collection;

/** One of the user's collections: what was collected (source, source_id, type) as the list shows and opens it. */
public class CollectionMeta {
    /**
     * This is the collection record's own id, which is separate from source_id, the id of the
     * collected content.
     */
    private int id;
    private int source;
    /**
     * This is a long, unlike id, so content ids beyond the int range still fit.
     */
    private long source_id;
    private int type;
    private String logo;
    private String title;
    private String summary;
    private String url;
    /**
     * The server's text is kept as it is; no date parsing happens here.
     */
    private String created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public long getSource_id() {
        return source_id;
    }

    public void setSource_id(long source_id) {
        this.source_id = source_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
