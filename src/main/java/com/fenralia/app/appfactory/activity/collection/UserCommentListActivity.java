/*
 * Hosts a UserCommentListFragment and passes it the "data" parcelable from the launching intent
 * plus a "tag" flag set to true, then titles the page with the comment string.
 */
package com.fenralia.app.appfactory.activity.collection;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.priromex.R;

import com.fenralia.app.appfactory.fragment.collection.UserCommentListFragment;
import com.fenralia.app.model.activity.BaseBackActivity4NoDetail;

public class UserCommentListActivity extends BaseBackActivity4NoDetail {
    /**
     * Despite the Activity in its name, this field holds the fragment instance.
     */
    private UserCommentListFragment userCommentListActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userCommentListActivity = new UserCommentListFragment();

        Bundle args = new Bundle();
        // If the intent lacks the extra, null is stored under "data" as is.
        args.putParcelable("data", getIntent().getParcelableExtra("data"));
        args.putBoolean("tag", true);
        userCommentListActivity.setArguments(args);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.commentContent, userCommentListActivity);
        transaction.show(userCommentListActivity);
        // Committed synchronously, so the fragment is already added when the title is set below.
        transaction.commitNowAllowingStateLoss();

        setTitle(R.string.comment);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_activity_comment;
    }
}
