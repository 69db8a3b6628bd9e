/*
 * Holds one past search word, set at construction and read back through getData.
 */
package com.fenralia.app.newsmodule.model;

/** A word searched before. */
public class SearchHistoryItem {
    private final String data;

    public SearchHistoryItem(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
