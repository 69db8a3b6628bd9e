/*
 * Wraps one hot search word, given at construction and read back through getHotName.
 */
package com.fenralia.app.newsmodule.model;

/** A hot search word. */
public class SearchHotWordItem {
    private String hotName;

    public SearchHotWordItem(String hotName) {
        this.hotName = hotName;
    }

    public String getHotName() {
        return hotName;
    }
}
