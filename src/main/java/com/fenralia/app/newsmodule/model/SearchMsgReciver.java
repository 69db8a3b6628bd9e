/*
 * Turns the news search's answer into SearchNewsItem entries, each carrying the parsed ArticleItem
 * and its type, and records whether the server reports a later page. Subclasses call readFromJson
 * first and then read their own fields from the same data object. haveMore returns the flag stored
 * by the last parse.
 */
package com.fenralia.app.newsmodule.model;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.BaseMessageReciver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The news search's answer: the articles found (data.meta) and whether a later page exists (data.paging). */
public class SearchMsgReciver extends BaseMessageReciver {
    public List<SearchNewsItem> searchNewsItems = new ArrayList<>();

    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        super.readFromJson(object);
        // A fresh list is made on each parse, so a reused receiver does not carry earlier results.
        searchNewsItems = new ArrayList<>();
        JSONObject data = object.optJSONObject("data");
        if (data == null) return;
        JSONArray meta = data.optJSONArray("meta");
        for (int i = 0; meta != null && i < meta.length(); i++) {
            JSONObject o = meta.optJSONObject(i);
            if (o == null) continue;
            SearchNewsItem item = new SearchNewsItem();
            item.articleItem = ArticleItem.parse(o);
            item.type = item.articleItem.getType();
            searchNewsItems.add(item);
        }
        JSONObject paging = data.optJSONObject("paging");
        // Missing page numbers default to 1, so an absent or partial paging gives false. With
        // lastPage 3 and currentPage 2, more is true.
        more = paging != null && paging.optInt("lastPage", 1) > paging.optInt("currentPage", 1);
    }

    public boolean haveMore() {
        return more;
    }
}
