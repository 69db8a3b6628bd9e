package com.fenralia.app.newsmodule.guanzhu;

import java.util.ArrayList;
import java.util.List;

/** The accounts recommended to follow (data.pageRecords), a page of them. */
public class GuanZhuModel {
    public boolean state;
    public Data data = new Data();

    public static class Data {
        public List<PageRecords> pageRecords = new ArrayList<>();

        public List<PageRecords> getPageRecords() {
            return pageRecords;
        }
    }
}
