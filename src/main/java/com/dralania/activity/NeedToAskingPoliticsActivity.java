/*
 * Builds the asking screen: startActivity puts title, id, navigate_id and catalog into the intent,
 * and onCreate sets the screen title. On a first creation only, onCreate builds the form fragment
 * from its class name and puts it into the container. The fragment gets its channel id and catalog
 * through arguments.
 */
package com.dralania.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.util.ModuleReferenceConfig;

/**
 * The "ask the government" page opened from a component or a channel: the asking form
 * (ModuleReferenceConfig.NeedToAskingPoliticsFragment) under the title given, for the channel given.
 */
public class NeedToAskingPoliticsActivity extends BaseBackActivity {
    public static void startActivity(Context context, String title, String catid, String navigateId, CatalogItem catalog) {
        Intent intent = new Intent(context, NeedToAskingPoliticsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", catid);
        intent.putExtra("navigate_id", navigateId);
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
        setTitle(getIntent().getStringExtra("title"));
        // After a recreation the fragment manager restores the fragment already there, so
        // returning here keeps a second form out of the container.
        if (savedInstanceState != null) return;
        // The class is named by a string in ModuleReferenceConfig and built by the fragment
        // factory, so this module needs no compile-time link to it.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), ModuleReferenceConfig.NeedToAskingPoliticsFragment);
        // Only id and catalog reach the fragment; the title stays with the activity.
        Bundle args = new Bundle();
        args.putString("id", getIntent().getStringExtra("id"));
        args.putParcelable("catalog", getIntent().getParcelableExtra("catalog"));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }
}
