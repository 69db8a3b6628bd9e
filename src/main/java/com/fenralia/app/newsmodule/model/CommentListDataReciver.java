/*
 * Reads one comment page from a JSON answer after the base class has read its own fields. Each
 * entry of data.meta is parsed into a NewsCommentItem with Gson. The paging block sets the
 * inherited more flag.
 */
package com.fenralia.app.newsmodule.model;

import com.fenralia.app.model.news.BaseMessageReciver;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A page of an article's comments (data.meta), their total (data.total) and whether a later page exists. */
public class CommentListDataReciver extends BaseMessageReciver {
    public List<NewsCommentItem> commentList;
    public int total;

    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        super.readFromJson(object);
        JSONObject data = object.optJSONObject("data");
        // Without a data object, commentList stays as it was and total and more keep their earlier
        // values.
        if (data == null) return;
        total = data.optInt("total");
        commentList = new ArrayList<>();
        JSONArray meta = data.optJSONArray("meta");
        Gson gson = new Gson();
        // A missing meta array leaves an empty list rather than null.
        for (int i = 0; meta != null && i < meta.length(); i++) {
            commentList.add(gson.fromJson(meta.optJSONObject(i).toString(), NewsCommentItem.class));
        }
        JSONObject paging = data.optJSONObject("paging");
        // more is true only when lastPage exceeds currentPage. For example, currentPage 2 and
        // lastPage 3 give true. A missing paging block, or missing keys that both default to 1,
        // give false.
        more = paging != null && paging.optInt("lastPage", 1) > paging.optInt("currentPage", 1);
    }
}
