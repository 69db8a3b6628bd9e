/*
 * Holds the navigation-tag response parsed in ApiInvoker.getNavigateTag: a state flag and a data
 * object whose meta list gives each tag's id, app_id, name, icon and timestamps.
 */
package com.fenralia.app.newsmodule.fragment.cebian;

import java.util.List;

public class NavigateTagBean {
    public boolean state;
    public DataBean data;

    public static class DataBean {
        public List<MetaBean> meta;

        public static class MetaBean {
            public int id;
            public int app_id;
            public String name;
            public String icon;
            public String created_at;
            public String updated_at;
        }
    }
}
