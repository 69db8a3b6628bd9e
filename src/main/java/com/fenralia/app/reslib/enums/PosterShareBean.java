package com.fenralia.app.reslib.enums;

import org.json.JSONObject;

/**
 * Whether articles can be shared as a poster, and the poster's background image.
 */
public class PosterShareBean {
    public int is_poster;
    public String back_img;

    public static PosterShareBean parse(JSONObject o) {
        PosterShareBean b = new PosterShareBean();
        if (o != null) {
            b.is_poster = o.optInt("is_poster");
            b.back_img = o.optString("back_img", null);
        }
        return b;
    }
}
