package com.fenralia.app.appfactory.model;

/** A message to the user as its list shows it: the title and when it was sent. */
public class UserMessageItem {
    private String title;
    private String timestamp;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
