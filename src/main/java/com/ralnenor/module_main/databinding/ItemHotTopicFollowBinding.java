/*
 * Gives typed access to the four id-bearing views of the item_hot_topic_follow layout, a CheckBox,
 * an ImageView and two TextViews, and holds the static entry points that create a binding for it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every
 * bind overload ends in ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). ItemHotTopicFollowBindingImpl supplies the view
 * references through the protected constructor.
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
 * Binding for item_hot_topic_follow.
 */
public abstract class ItemHotTopicFollowBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor, so each keeps pointing at the
     * view found at creation.
     */
    @NonNull
    public final android.widget.CheckBox cbFollow;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * ItemHotTopicFollowBindingImpl passes the views by position, cbFollow from slot 1 through
     * tvName from slot 4, so the order must match those casts; _localFieldCount is 0 from that
     * subclass.
     */
    protected ItemHotTopicFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbFollow
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvDesc
        , android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbFollow = cbFollow;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemHotTopicFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the
        // returned root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHotTopicFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHotTopicFollowBinding>inflateInternal(inflater, R.layout.item_hot_topic_follow, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHotTopicFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHotTopicFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the root gets no parent layout params until
        // it is added somewhere.
        return ViewDataBinding.<ItemHotTopicFollowBinding>inflateInternal(inflater, R.layout.item_hot_topic_follow, null, false, component);
    }

    public static ItemHotTopicFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotTopicFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from item_hot_topic_follow, and the cast assumes the
        // binding found for that layout id is this type.
        return (ItemHotTopicFollowBinding)bind(component, view, R.layout.item_hot_topic_follow);
    }
}
