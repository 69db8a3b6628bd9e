package com.fenralia.app.model.news;

import com.fenralia.app.assembly.interfaces.IJsonParsable;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of the subscription page call: state 200 when it has the page (data), and the token of the
 * self-media server (authorization_spider) when it gives one.
 */
public class SubUserReceiver implements IJsonParsable {
    public int state;
    public String authorization_spider;
    public SubPanelData data;

    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        state = object.optBoolean("state") ? 200 : object.optInt("code");
        authorization_spider = object.optString("authorization_spider", null);
        JSONObject d = object.optJSONObject("data");
        data = d == null ? new SubPanelData() : new Gson().fromJson(d.toString(), SubPanelData.class);
    }
}
