/*
 * Gives typed access to the comment, likes and share TextViews of topic_item_news_pic_0 through
 * public final fields. The constructor stores the three views a subclass passes, after handing
 * component, root and local field count to ViewDataBinding. Callers get an instance from inflate,
 * which builds a new tree with or without a parent, or from bind, which wraps an existing tree.
 * The overloads without a component supply DataBindingUtil's default and forward to the deprecated
 * ones holding R.layout.topic_item_news_pic_0.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Binding for topic_item_news_pic_0.
 */
public abstract class TopicItemNewsPic0Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvLikes;
    @NonNull
    public final android.widget.TextView tvShare;

    /**
     * All three arguments are TextViews, so only the caller keeps their order: comment, then
     * likes, then share.
     */
    protected TopicItemNewsPic0Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvComment
        , android.widget.TextView tvLikes
        , android.widget.TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvComment = tvComment;
        this.tvLikes = tvLikes;
        this.tvShare = tvShare;
    }

    @NonNull
    public static TopicItemNewsPic0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true adds the new tree to root; false only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicItemNewsPic0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TopicItemNewsPic0Binding>inflateInternal(inflater, R.layout.topic_item_news_pic_0, root, attachToRoot, component);
    }

    @NonNull
    public static TopicItemNewsPic0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicItemNewsPic0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TopicItemNewsPic0Binding>inflateInternal(inflater, R.layout.topic_item_news_pic_0, null, false, component);
    }

    public static TopicItemNewsPic0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicItemNewsPic0Binding bind(@NonNull View view, @Nullable Object component) {
        return (TopicItemNewsPic0Binding)bind(component, view, R.layout.topic_item_news_pic_0);
    }
}
