package com.fenralia.app.newsmodule.activity;

import android.os.Bundle;

import com.fenralia.app.model.activity.BaseBackActivity;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.fragment.comment.NewsCommentFragment;

/**
 * The full-screen comments of an article (extra "data", the article; "type", "isSpider", "access_token" as the
 * article screen gives them): the comment list with its "write a comment" bar.
 */
public class CommentActivity extends BaseBackActivity {
    @Override
    public int getLayoutResID() {
        return R.layout.activity_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.comment_title);
        if (savedInstanceState != null) return;
        ArticleItem article = getIntent().getParcelableExtra("data");
        Bundle args = new Bundle();
        args.putParcelable("data", article);
        args.putBoolean("tag", true);
        args.putInt("type", getIntent().getIntExtra("type", 0));
        args.putBoolean("isSpider", getIntent().getBooleanExtra("isSpider", false));
        args.putString("access_token", getIntent().getStringExtra("access_token"));
        NewsCommentFragment fragment = new NewsCommentFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.commentContent, fragment).commit();
    }
}
