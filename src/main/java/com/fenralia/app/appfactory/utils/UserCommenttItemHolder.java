package com.fenralia.app.appfactory.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenralia.app.newsmodule.model.UserCommentitem;

import cn.priromex.R;

/** A row of my comments: the comment, the article it is on, when it was written. */
public class UserCommenttItemHolder {
    private final TextView content;
    private final TextView title;
    private final TextView time;

    public UserCommenttItemHolder(View row) {
        content = row.findViewById(R.id.commentContentText);
        title = row.findViewById(R.id.commentArticleTitle);
        time = row.findViewById(R.id.commentTime);
    }

    public void setItemHolderData(UserCommentitem item, Context context) {
        content.setText(item.content);
        title.setText(item.articleTitle);
        time.setText(item.addtime);
    }
}
