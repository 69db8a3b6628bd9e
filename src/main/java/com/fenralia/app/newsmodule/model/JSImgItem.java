package com.fenralia.app.newsmodule.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A picture of an article's text: its address and caption, as the picture viewer gets them. */
public class JSImgItem {
    public String src;
    public String info;

    public JSONObject toJsonObject() {
        JSONObject o = new JSONObject();
        try {
            o.put("src", src);
            o.put("info", info);
        } catch (JSONException ignored) {
        }
        return o;
    }
}
