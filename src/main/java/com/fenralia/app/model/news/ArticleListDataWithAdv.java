/*
 * Adds ads to article-list parsing. After the parent fills articleList, each "ad" entry becomes an
 * item of type 1001011 whose id is position_id. That item is inserted into articleList and also
 * recorded in adlist.
 */
package com.fenralia.app.model.news;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListDataWithAdv extends ArticleListData {
    public ArrayList<ArticleItem> adlist = new ArrayList<ArticleItem>();

    @Override
    public void readFromJson(JSONObject responseJson) throws JSONException {
        // adlist is cleared before the state check, so a failed answer empties it while the parent
        // lists stay as they were.
        adlist.clear();
        super.readFromJson(responseJson);
        if (state == false) {
            return;
        }
        JSONObject _data = responseJson.optJSONObject("data");
        if (null == _data) {
            return;
        }
        JSONArray ad = _data.optJSONArray("ad");
        for (int i = 0; ad != null && i < ad.length(); i++) {
            JSONObject advobj = ad.optJSONObject(i);
            int index = advobj.optInt("index");
            long position_id = advobj.optLong("position_id");
            ArticleItem item = new ArticleItem();
            item.setType(1001011);
            item.setId(position_id);

            // Adding i makes up for the ads already inserted; clamping to the size keeps add in
            // range. Example: with 5 articles and ad indexes 2 and 4, the ads land at 2 and then
            // 5. An index of 9 with 6 items appends at 6.
            int tmpadvindex = index + i;
            int maxsize = articleList.size();
            if (tmpadvindex > maxsize) {
                tmpadvindex = maxsize;
            }
            articleList.add(tmpadvindex, item);
            adlist.add(item);
        }
    }
}
