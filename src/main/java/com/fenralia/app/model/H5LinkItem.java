package com.fenralia.app.model;

/** A link entry of the user centre's list: its title, its icon (an address, or a JSON array of them) and its link. */
public class H5LinkItem {
    private String title;
    private String icon;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
