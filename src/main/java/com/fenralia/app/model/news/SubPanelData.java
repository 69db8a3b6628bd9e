package com.fenralia.app.model.news;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of the accounts offered to subscribe to after sign-in (the subscription panel's data). */
public class SubPanelData implements Serializable {
    public List<SubSingleData> pageRecords = new ArrayList<>();
    public boolean hasNextPage;

    public List<SubSingleData> getPageRecords() {
        return pageRecords;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /** One account of the panel. */
    public static class SubSingleData implements Serializable {
        public String id;
        public String name;
    }
}
