/*
 * Opens a screen on the shared fragment-container layout and titles it from the intent.
 * startActivity packs title, id, mine and catalog as extras, and onCreate reads the title back by
 * the same key.
 */
package com.dralania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralania.controller.MyPoliticsListController;
import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;

/** The list of questions asked to the government (the user's own, with MyPoliticsListController) of a channel. */
public class PoliticsListActivity extends BaseBackActivity {
    /**
     * Only title, id, mine and catalog travel in the intent, under the keys title, id, mine and
     * catalog.
     */
    public static void startActivity(Context context, String title, String catid, String navigateId, boolean mine,
                                     MyPoliticsListController controller, CatalogItem catalog) {
        Intent intent = new Intent(context, PoliticsListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", catid);
        intent.putExtra("mine", mine);
        intent.putExtra("catalog", catalog);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the title extra is absent, getStringExtra gives null.
        setTitle(getIntent().getStringExtra("title"));
    }
}
