package com.fenralia.app.reslib.enums;

import org.json.JSONObject;

/**
 * One entry of the app's navigation (a tab, a channel): its id, names and category. The server configuration's
 * "navigates" list holds them.
 */
public class Navigate implements java.io.Serializable {
    public String id;
    public String catid;
    public String name;
    public String sname;
    public String category;
    public int is_top_bar;

    public static Navigate parse(JSONObject o) {
        Navigate n = new Navigate();
        n.id = o.optString("id");
        n.catid = o.optString("catid", n.id);
        n.name = o.optString("name");
        n.sname = o.optString("sname", n.name);
        n.category = o.optString("category");
        n.is_top_bar = o.optInt("is_top_bar");
        return n;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
