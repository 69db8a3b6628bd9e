/*
 * Exposes eight views of item_home_follow_news: two plain Views (clCommenTop and line), two
 * ImageViews, a RecyclerView named newsRv and three TextViews. They are held in public final
 * fields that a subclass assigns once through the protected constructor. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.item_home_follow_news, and the bind
 * overloads wrap an already inflated root. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). No binding variables are declared, so callers fill the
 * views directly.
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
 * Binding for item_home_follow_news.
 */
public abstract class ItemHomeFollowNewsBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View clCommenTop;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivCert;
    @NonNull
    public final android.view.View line;
    /**
     * Only the RecyclerView reference is exposed, and this class sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView newsRv;
    @NonNull
    public final android.widget.TextView tvExpandSurplus;
    @NonNull
    public final android.widget.TextView tvSendNewsName;
    @NonNull
    public final android.widget.TextView tvSendTimeAndOfficial;

    /**
     * ItemHomeFollowNewsBindingImpl passes slots 1 to 8 of its mapped array in this order, with a
     * local field count of 0. Because clCommenTop and line share the View type, the compiler would
     * not catch a swap.
     */
    protected ItemHomeFollowNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View clCommenTop
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivCert
        , android.view.View line
        , androidx.recyclerview.widget.RecyclerView newsRv
        , android.widget.TextView tvExpandSurplus
        , android.widget.TextView tvSendNewsName
        , android.widget.TextView tvSendTimeAndOfficial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCommenTop = clCommenTop;
        this.ivAvatar = ivAvatar;
        this.ivCert = ivCert;
        this.line = line;
        this.newsRv = newsRv;
        this.tvExpandSurplus = tvExpandSurplus;
        this.tvSendNewsName = tvSendNewsName;
        this.tvSendTimeAndOfficial = tvSendTimeAndOfficial;
    }

    @NonNull
    public static ItemHomeFollowNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default component, so this is the usual entry point from an adapter's
        // view-holder creation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeFollowNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false with a non-null root gives layout params from the parent but leaves
        // attaching to the caller.
        return ViewDataBinding.<ItemHomeFollowNewsBinding>inflateInternal(inflater, R.layout.item_home_follow_news, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeFollowNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeFollowNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root keeps no layout params from a container.
        return ViewDataBinding.<ItemHomeFollowNewsBinding>inflateInternal(inflater, R.layout.item_home_follow_news, null, false, component);
    }

    public static ItemHomeFollowNewsBinding bind(@NonNull View view) {
        // The view passed in should be the root of item_home_follow_news, because the deprecated
        // overload binds it with that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeFollowNewsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeFollowNewsBinding)bind(component, view, R.layout.item_home_follow_news);
    }
}
