package com.fenralia.app.newsmodule.model;

import java.util.ArrayList;
import java.util.List;

/** The self-media article search's answer (data.meta). */
public class SearchByesItemResult {
    public boolean state;
    public Data data = new Data();

    public static class Data {
        public List<Object> meta = new ArrayList<>();
    }
}
