/*
 * Gives typed access to the follow_item_news_pic_1 layout, which holds one thumbnail ImageView.
 * The static inflate and bind methods either build a new view tree or recover the binding of an
 * existing one. The subclass constructor fills in the thumbnail reference once. The overloads
 * without a component argument pass the default binding component to their deprecated twins, and
 * those twins do the work through ViewDataBinding.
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
 * Binding for follow_item_news_pic_1.
 */
public abstract class FollowItemNewsPic1Binding extends ViewDataBinding {
    /**
     * Thumbnail view, found in the layout by its ivThumb id. It is marked non-null, so the layout
     * has to keep a view with that id.
     */
    @NonNull
    public final android.widget.ImageView ivThumb;

    /**
     * Only the implementing subclass calls this, after it has located the views itself.
     * _localFieldCount is the number of observable fields the binding tracks.
     */
    protected FollowItemNewsPic1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumb = ivThumb;
    }

    @NonNull
    public static FollowItemNewsPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowItemNewsPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the inflated tree is
        // not added to it.
        return ViewDataBinding.<FollowItemNewsPic1Binding>inflateInternal(inflater, R.layout.follow_item_news_pic_1, root, attachToRoot, component);
    }

    @NonNull
    public static FollowItemNewsPic1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowItemNewsPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the result is a detached tree that gets no layout params
        // from any parent.
        return ViewDataBinding.<FollowItemNewsPic1Binding>inflateInternal(inflater, R.layout.follow_item_news_pic_1, null, false, component);
    }

    /**
     * Recovers the binding for an already-inflated view. The view has to be the root of
     * follow_item_news_pic_1.
     */
    public static FollowItemNewsPic1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowItemNewsPic1Binding bind(@NonNull View view, @Nullable Object component) {
        return (FollowItemNewsPic1Binding)bind(component, view, R.layout.follow_item_news_pic_1);
    }
}
