package com.fenralia.app.model.news;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of an article call: the article of its "data" (or of "data.meta" when wrapped).
 */
public class ArticleItemReciver extends BaseMessageReciver {
    public ArticleItem articleItem;

    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        super.readFromJson(object);
        if (!state) return;
        JSONObject data = object.optJSONObject("data");
        if (data == null) return;
        JSONObject meta = data.optJSONObject("meta");
        articleItem = ArticleItem.parse(meta != null ? meta : data);
    }
}
