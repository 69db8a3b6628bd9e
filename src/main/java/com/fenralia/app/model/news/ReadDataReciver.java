package com.fenralia.app.model.news;

import org.json.JSONException;
import org.json.JSONObject;

/** An article's reads: its count (data.reads) and the number the CMS adds on top (data.virtualIncrement). */
public class ReadDataReciver extends BaseMessageReciver {
    public long reads;
    public long virtualIncrement;
    /** What the caller tags the answer with, to tell it is its own. */
    public Object otherData;

    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        super.readFromJson(object);
        JSONObject data = object.optJSONObject("data");
        if (data == null) return;
        reads = data.optLong("reads");
        virtualIncrement = data.optLong("virtualIncrement");
    }
}
