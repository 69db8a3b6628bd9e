/*
 * Exposes the item_feed_top layout's two text views and its RecyclerView as typed fields, with
 * static factories that inflate or bind that layout. Each factory passes R.layout.item_feed_top to
 * ViewDataBinding. The versions without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and then call the deprecated variants.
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
 * Binding for item_feed_top.
 */
public abstract class ItemFeedTopBinding extends ViewDataBinding {
    /**
     * The three view fields are final and are set only in the constructor, from views the concrete
     * subclass has located.
     */
    @NonNull
    public final android.widget.TextView newsSubtitle;
    @NonNull
    public final android.widget.TextView newsTitle;
    /**
     * The list view is exposed directly, so the binding holds no adapter or data of its own for
     * it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * The order is newsSubtitle, newsTitle, recyclerView. The two TextViews share a type, so
     * swapping them would compile but would bind the wrong text views.
     */
    protected ItemFeedTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView newsSubtitle
        , android.widget.TextView newsTitle
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsSubtitle = newsSubtitle;
        this.newsTitle = newsTitle;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemFeedTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFeedTopBinding>inflateInternal(inflater, R.layout.item_feed_top, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFeedTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFeedTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent, so the caller receives a detached view.
        return ViewDataBinding.<ItemFeedTopBinding>inflateInternal(inflater, R.layout.item_feed_top, null, false, component);
    }

    public static ItemFeedTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFeedTopBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an item_feed_top layout.
        return (ItemFeedTopBinding)bind(component, view, R.layout.item_feed_top);
    }
}
