package com.fenralia.app.newsmodule.fragment.cebian;

import java.util.List;

/** The answer of the side navigation (getSecondNav): a state flag and the sub-channels. */
public class NavigateBean {
    public boolean state;
    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String name;
        /** The channel's kind (catalog_type) for the content fragment. */
        public int category;
        /** The entry shown as chosen in the side list. */
        public boolean isSelected;
    }
}
