/*
 * Declares the typed view fields of topic_item_news_video and the static entry points that produce
 * a binding for that layout. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload of the same shape.
 * That overload passes R.layout.topic_item_news_video to the ViewDataBinding helpers. All four
 * view fields are final and filled once by the constructor, so a subclass must supply every one of
 * them at construction.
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
 * Binding for topic_item_news_video.
 */
public abstract class TopicItemNewsVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivThumb;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvLikes;
    @NonNull
    public final android.widget.TextView tvShare;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields;
     * TopicItemNewsVideoBindingImpl passes 0.
     */
    protected TopicItemNewsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static TopicItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters and may be null.
        return ViewDataBinding.<TopicItemNewsVideoBinding>inflateInternal(inflater, R.layout.topic_item_news_video, root, attachToRoot, component);
    }

    @NonNull
    public static TopicItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned
        // binding's root to a view hierarchy itself.
        return ViewDataBinding.<TopicItemNewsVideoBinding>inflateInternal(inflater, R.layout.topic_item_news_video, null, false, component);
    }

    public static TopicItemNewsVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicItemNewsVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (TopicItemNewsVideoBinding)bind(component, view, R.layout.topic_item_news_video);
    }
}
