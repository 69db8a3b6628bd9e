/*
 * Exposes the thumbnail ImageView and the comment, likes and share TextViews of
 * topic_item_news_pic_1 as public final fields. A subclass passes the four views to the
 * constructor, which first gives component, root and local field count to ViewDataBinding. New
 * trees come from the inflate overloads and existing ones from bind. Each overload that omits the
 * component supplies DataBindingUtil's default and forwards to a deprecated overload that names
 * R.layout.topic_item_news_pic_1.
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
 * Binding for topic_item_news_pic_1.
 */
public abstract class TopicItemNewsPic1Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivThumb;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvLikes;
    @NonNull
    public final android.widget.TextView tvShare;

    /**
     * Order is the ImageView first, then comment, likes and share; the three TextViews share a
     * type, so a wrong order still compiles.
     */
    protected TopicItemNewsPic1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivThumb
        , android.widget.TextView tvComment
        , android.widget.TextView tvLikes
        , android.widget.TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumb = ivThumb;
        this.tvComment = tvComment;
        this.tvLikes = tvLikes;
        this.tvShare = tvShare;
    }

    @NonNull
    public static TopicItemNewsPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicItemNewsPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TopicItemNewsPic1Binding>inflateInternal(inflater, R.layout.topic_item_news_pic_1, root, attachToRoot, component);
    }

    @NonNull
    public static TopicItemNewsPic1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicItemNewsPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree: no parent and no attach.
        return ViewDataBinding.<TopicItemNewsPic1Binding>inflateInternal(inflater, R.layout.topic_item_news_pic_1, null, false, component);
    }

    public static TopicItemNewsPic1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicItemNewsPic1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the binding for this layout id being a TopicItemNewsPic1Binding.
        return (TopicItemNewsPic1Binding)bind(component, view, R.layout.topic_item_news_pic_1);
    }
}
