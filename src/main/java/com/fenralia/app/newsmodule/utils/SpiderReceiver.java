package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.assembly.interfaces.IJsonParsable;

import org.json.JSONObject;

/** Whether the user follows an account: the answer's code (200 when it could tell) and the follow state. */
public class SpiderReceiver implements IJsonParsable {
    public int state;
    public boolean isAttentend;

    @Override
    public void readFromJson(JSONObject object) {
        state = object.optBoolean("state") ? 200 : 500;
        JSONObject data = object.optJSONObject("data");
        JSONObject meta = data == null ? null : data.optJSONObject("meta");
        isAttentend = meta != null && meta.optInt("attention") == 1;
    }
}
