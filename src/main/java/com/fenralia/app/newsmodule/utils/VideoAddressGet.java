package com.fenralia.app.newsmodule.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/** The play addresses of a video or audio of an article: its "PC" lines (each with "url" and "title"), or null. */
public class VideoAddressGet {
    public static JSONArray getAddress(JSONObject media) {
        if (media == null) return null;
        JSONArray lines = media.optJSONArray("PC");
        return lines != null ? lines : media.optJSONArray("address");
    }
}
