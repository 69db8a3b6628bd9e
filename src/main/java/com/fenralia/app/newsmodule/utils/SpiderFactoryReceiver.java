package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.news.BaseMessageReciver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of the account-server calls (follow, sign-in to the account server): its access token and, for
 * lists, its page of records.
 */
public class SpiderFactoryReceiver extends BaseMessageReciver {
    public String access_token;
    public Object pageRecords;

    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        super.readFromJson(object);
        JSONObject data = object.optJSONObject("data");
        if (data != null) {
            access_token = data.optString("access_token", null);
            pageRecords = data.opt("pageRecords");
        }
    }
}
