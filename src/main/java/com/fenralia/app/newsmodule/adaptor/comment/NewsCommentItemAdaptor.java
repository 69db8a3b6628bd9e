/*
 * Fills each comment row from a NewsCommentItem (author, time, text and its replies folded into
 * one view) and wires the row's reply button to the OnReplyListener given through
 * setOnReplyListener. Rows are recycled, with a CommentItemHolder kept in each view's tag, so the
 * lookups by id run once per inflated view.
 */
package com.fenralia.app.newsmodule.adaptor.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenralia.app.model.adaptor.BaseAdaptor;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.fragment.comment.ShareViewHolder;
import com.fenralia.app.newsmodule.model.NewsCommentItem;

/** The list of an article's comments; a row's reply button tells the OnReplyListener. */
public class NewsCommentItemAdaptor extends BaseAdaptor<NewsCommentItem> {
    public boolean isSpider;
    public int type = 1;
    public int show_type;
    public int detailComponentType;
    public String mShareUrl;
    public String newsTitle;
    private CommentItemHolder.OnReplyListener onReplyListener;
    private ShareViewHolder shareViewHolder;

    /** The live page's comments (shown the same way). */
    public boolean micro;

    public NewsCommentItemAdaptor(Context context) {
        super(context);
    }

    public NewsCommentItemAdaptor(Context context, boolean micro) {
        super(context);
        this.micro = micro;
    }

    /**
     * The field is read at click time, so a listener set after rows are bound still gets their
     * clicks; with none set, a click does nothing.
     */
    public void setOnReplyListener(CommentItemHolder.OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    public void setShareViewHolder(ShareViewHolder shareViewHolder) {
        this.shareViewHolder = shareViewHolder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentItemHolder holder;
        // A fresh row is inflated and its holder stored as the tag; a recycled row gives back the
        // holder stored when it was inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.news_comment_item, parent, false);
            holder = new CommentItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentItemHolder) convertView.getTag();
        }
        final NewsCommentItem item = getItem(position);
        // A null item returns the row without setting any of its texts.
        if (item == null) return convertView;
        holder.name.setText(item.getNickname() == null ? "" : item.getNickname());
        holder.time.setText(item.getAddtime() == null ? "" : item.getAddtime());
        holder.content.setText(item.getContent() == null ? "" : item.getContent());
        // Each reply becomes "nickname: content" on its own line, with null parts taken as empty:
        // replies A "hi" and B "ok" give "A: hi\nB: ok".
        StringBuilder replies = new StringBuilder();
        if (item.getReply() != null) {
            for (NewsCommentItem r : item.getReply()) {
                if (replies.length() > 0) replies.append('\n');
                replies.append(r.getNickname() == null ? "" : r.getNickname()).append(": ").append(r.getContent() == null ? "" : r.getContent());
            }
        }
        holder.replies.setText(replies);
        // Hidden when the text is empty, as it is for a null or empty reply list.
        holder.replies.setVisibility(replies.length() > 0 ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind so a recycled row answers for the comment it now
        // shows; it passes the top comment, not one of its replies.
        holder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyListener != null) onReplyListener.onReplys(item);
            }
        });
        return convertView;
    }
}
