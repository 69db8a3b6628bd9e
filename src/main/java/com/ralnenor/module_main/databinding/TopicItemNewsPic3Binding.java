/*
 * Gives typed access to six views of topic_item_news_pic_3: three ImageViews named newsPic,
 * newsPic2 and newsPic3, and the comment, likes and share TextViews. The constructor passes
 * component, root and local field count to ViewDataBinding, then keeps the six views from a
 * subclass in public final fields. Instances come from inflate, which builds a new tree from
 * R.layout.topic_item_news_pic_3, or from bind, which wraps an existing one. Overloads without a
 * component fill in DataBindingUtil's default and forward to the deprecated ones.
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
 * Binding for topic_item_news_pic_3.
 */
public abstract class TopicItemNewsPic3Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView newsPic;
    @NonNull
    public final android.widget.ImageView newsPic2;
    @NonNull
    public final android.widget.ImageView newsPic3;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvLikes;
    @NonNull
    public final android.widget.TextView tvShare;

    /**
     * Arguments follow field order: three ImageViews, then comment, likes, share; values of the
     * same type can be swapped without a compile error.
     */
    protected TopicItemNewsPic3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView newsPic
        , android.widget.ImageView newsPic2
        , android.widget.ImageView newsPic3
        , android.widget.TextView tvComment
        , android.widget.TextView tvLikes
        , android.widget.TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsPic = newsPic;
        this.newsPic2 = newsPic2;
        this.newsPic3 = newsPic3;
        this.tvComment = tvComment;
        this.tvLikes = tvLikes;
        this.tvShare = tvShare;
    }

    @NonNull
    public static TopicItemNewsPic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; true also adds the tree
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicItemNewsPic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TopicItemNewsPic3Binding>inflateInternal(inflater, R.layout.topic_item_news_pic_3, root, attachToRoot, component);
    }

    @NonNull
    public static TopicItemNewsPic3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicItemNewsPic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TopicItemNewsPic3Binding>inflateInternal(inflater, R.layout.topic_item_news_pic_3, null, false, component);
    }

    public static TopicItemNewsPic3Binding bind(@NonNull View view) {
        // Wraps a view tree that already exists instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicItemNewsPic3Binding bind(@NonNull View view, @Nullable Object component) {
        return (TopicItemNewsPic3Binding)bind(component, view, R.layout.topic_item_news_pic_3);
    }
}
