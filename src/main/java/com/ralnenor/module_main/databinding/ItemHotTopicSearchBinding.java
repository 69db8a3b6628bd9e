/*
 * Gives typed access to the four id-bearing views of the item_hot_topic_search layout, an
 * ImageView and three TextViews including tvAddTopic, and holds the static entry points that
 * create a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and every bind overload ends in ViewDataBinding.bind. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). ItemHotTopicSearchBindingImpl supplies the
 * views through the constructor.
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
 * Binding for item_hot_topic_search.
 */
public abstract class ItemHotTopicSearchBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor, so each keeps referring to the
     * view found at creation.
     */
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvAddTopic;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * ItemHotTopicSearchBindingImpl passes the views by position, ivIcon from slot 1 through
     * tvName from slot 4, so the order must match those casts; it passes 0 for _localFieldCount.
     */
    protected ItemHotTopicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvAddTopic
        , android.widget.TextView tvDesc
        , android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvAddTopic = tvAddTopic;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemHotTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the
        // returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHotTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHotTopicSearchBinding>inflateInternal(inflater, R.layout.item_hot_topic_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHotTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHotTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the root gets no parent layout params until
        // it is placed in a container.
        return ViewDataBinding.<ItemHotTopicSearchBinding>inflateInternal(inflater, R.layout.item_hot_topic_search, null, false, component);
    }

    public static ItemHotTopicSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotTopicSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_hot_topic_search; the cast assumes the binding found
        // for that layout id is this type.
        return (ItemHotTopicSearchBinding)bind(component, view, R.layout.item_hot_topic_search);
    }
}
