package com.fenralia.app.newsmodule.adaptor.comment;

import android.view.View;
import android.widget.TextView;

import com.fenralia.app.newsmodule.R;

import org.json.JSONObject;

/** A row of an article's comments: author, time, text, the replies under it and the reply button. */
public class CommentItemHolder {
    /** Told when the user wants to answer a comment (from the list, or from a web page's script). */
    public interface OnReplyListener {
        void onReplys(com.fenralia.app.newsmodule.model.NewsCommentItem newsCommentItem);

        void onComment(JSONObject replyData);
    }

    final TextView name, time, content, replies, replyButton;

    CommentItemHolder(View v) {
        name = v.findViewById(R.id.comment_item_name);
        time = v.findViewById(R.id.comment_item_time);
        content = v.findViewById(R.id.comment_item_content);
        replies = v.findViewById(R.id.comment_item_replies);
        replyButton = v.findViewById(R.id.comment_item_reply);
    }
}
