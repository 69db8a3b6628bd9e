package com.dralania.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;

/**
 * The page of a question to the government ("ask the government"), opened from a list by NewsItemClickUtils:
 * the article screen, which reads the article the list hands it and shows its content.
 */
public class PoliticsItemDetailActivity extends com.fenralia.app.newsmodule.activity.ImageTextDetailActivity {

    /** Opens the question id (its page at url) of the channel; fromMine: opened from the user's own questions. */
    public static void startActivity(Long id, Context context, boolean fromMine, String url, CatalogItem catalogItem) {
        ArticleItem item = new ArticleItem();
        if (id != null) item.setId(id);
        item.setUrl(url);
        Intent intent = new Intent(context, PoliticsItemDetailActivity.class);
        intent.putExtra("data", item);
        intent.putExtra("catalog", catalogItem);
        intent.putExtra("fromMine", fromMine);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
