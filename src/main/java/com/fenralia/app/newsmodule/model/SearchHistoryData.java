package com.fenralia.app.newsmodule.model;

import java.util.ArrayList;
import java.util.List;

/** The words searched before, oldest first, as the search history keeps them. */
public class SearchHistoryData {
    private List<String> data = new ArrayList<>();

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = new ArrayList<>(data);
    }
}
