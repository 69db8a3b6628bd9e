/*
 * Builds the string map of article fields used for data collection; a null article yields an empty
 * map. Title and URL become "" when empty, and catalogName is always "". The numeric id and
 * catalog id are turned into strings, while resourceId and the author are copied as they are.
 */
package com.fenralia.app.newsmodule.utils;

import android.text.TextUtils;

import com.fenralia.app.model.news.ArticleItem;

import java.util.HashMap;
import java.util.Map;

public class HQYDataCollectUtils {

    public static Map<String, String> buildDataCollectParamsMap(ArticleItem articleItem) {
        Map<String,String> params = new HashMap<>();
        if (articleItem == null) {
            return params;
        }
        params.put("resourceId", articleItem.getReferSourceID());
        params.put("resourceTitle", articleItem.getAuthor());
        params.put("articleId",articleItem.getId() + "");

        params.put("articleTitle", checkEmpty(articleItem.getTitle()));
        params.put("articleUrl", checkEmpty(articleItem.getUrl()));
        params.put("catalogId",articleItem.getCatalogId() + "");
        params.put("catalogName", "");
        return params;
    }

    private static String checkEmpty(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }


}
