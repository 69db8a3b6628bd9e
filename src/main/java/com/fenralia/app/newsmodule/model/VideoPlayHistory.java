package com.fenralia.app.newsmodule.model;

import org.json.JSONObject;

/** Where a video was left: the date it was watched and the position (ms); kept in the article's extendField. */
public class VideoPlayHistory {
    public String date;
    public long time;

    public static VideoPlayHistory parse(String json) {
        VideoPlayHistory h = new VideoPlayHistory();
        try {
            JSONObject o = new JSONObject(json);
            h.date = o.optString("date", null);
            h.time = o.optLong("time");
        } catch (Exception e) {
            // not a history: a fresh one
        }
        return h;
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        try {
            o.put("date", date);
            o.put("time", time);
        } catch (Exception ignored) {
        }
        return o.toString();
    }
}
