package com.fenralia.app.model.news;

import android.content.Context;

import com.fenralia.app.assembly.interfaces.IJsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The envelope of a CMS answer, {"state": true|false, "message": "...", "data": {...}}; subclasses read "data".
 */
public class BaseMessageReciver implements IJsonParsable {
    public boolean state;
    public String message;
    public transient JSONObject orginData;
    public transient Object meta;
    /** Not kept when the answer is cached as JSON. */
    public transient Context context;
    /** Lists: whether a later page exists, and the paging block of the answer. */
    public boolean more;
    public com.fenralia.app.model.Paging paging;

    public void readFromJson(JSONObject object) throws JSONException {
        orginData = object;
        state = object.optBoolean("state");
        message = object.optString("message");
        JSONObject data = object.optJSONObject("data");
        meta = data == null ? null : data.opt("meta");
    }
}
