/*
 * Shows a CollectionListFragment inside this activity's layout and takes the page title from the
 * launching intent. onCreate puts a new fragment into the container and commits immediately. It
 * then uses the "title" extra if that is non-empty, otherwise the collection string resource.
 */
package com.fenralia.app.appfactory.activity.collection;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.priromex.R;

import com.fenralia.app.appfactory.fragment.collection.CollectionListFragment;
import com.fenralia.app.model.activity.BaseBackActivity;

/**
 * 我收藏的新闻
 */
public class UserCollectionListActivity extends BaseBackActivity {
    protected CollectionListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new CollectionListFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.newsContentFragment, fragment);
        transaction.show(fragment);
        // Commits synchronously, so the fragment is attached before onCreate continues. It does
        // not throw if the activity state was already saved.
        transaction.commitNowAllowingStateLoss();
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle(R.string.collection);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_collectionlistactivity;
    }


    @Override
    protected boolean whenOfflineFinishPage() {
        return true;
    }
}
