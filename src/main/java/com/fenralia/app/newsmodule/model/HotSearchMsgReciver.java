/*
 * Reads the search page's answer. The parent first fills the found articles and the paging flag,
 * then this class reads the hot words and hot articles from the same data object into its own two
 * lists. Each hot article is parsed into an ArticleItem, and its title is copied out for display.
 */
package com.fenralia.app.newsmodule.model;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.BaseMessageReciver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The search page's hot words (data.hotwords) and hot articles (data.hotarticles). */
public class HotSearchMsgReciver extends SearchMsgReciver {
    public List<SearchHotWordItem> hotwordes = new ArrayList<>();
    public List<SearchHotArticleItem> hotArticles = new ArrayList<>();

    @Override
    public void readFromJson(JSONObject object) throws JSONException {
        // The parent's article list and paging are read before the hot fields. A missing data
        // object ends both parses without adding anything.
        super.readFromJson(object);
        JSONObject data = object.optJSONObject("data");
        if (data == null) return;
        JSONArray words = data.optJSONArray("hotwords");
        // Each index adds one word, read with optString, so entries that are not strings become
        // their string form.
        for (int i = 0; words != null && i < words.length(); i++) hotwordes.add(new SearchHotWordItem(words.optString(i)));
        JSONArray articles = data.optJSONArray("hotarticles");
        for (int i = 0; articles != null && i < articles.length(); i++) {
            JSONObject o = articles.optJSONObject(i);
            // Array entries that are not objects are skipped rather than parsed.
            if (o == null) continue;
            SearchHotArticleItem item = new SearchHotArticleItem();
            item.articleItem = ArticleItem.parse(o);
            item.title = item.articleItem.getTitle();
            hotArticles.add(item);
        }
    }
}
