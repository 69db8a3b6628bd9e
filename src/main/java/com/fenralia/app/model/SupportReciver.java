/*
 * Reads an article's like state from a CMS answer, after the base class has read the common
 * fields.
 */
package com.fenralia.app.model;

import com.fenralia.app.model.news.BaseMessageReciver;

import org.json.JSONException;
import org.json.JSONObject;

/** Whether the user likes an article (data.isSupport 1). */
public class SupportReciver extends BaseMessageReciver {
    public int isSupport;

    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        super.readFromJson(object);
        JSONObject data = object.optJSONObject("data");
        // A missing data object, or a missing key, gives 0.
        isSupport = data == null ? 0 : data.optInt("isSupport");
    }
}
