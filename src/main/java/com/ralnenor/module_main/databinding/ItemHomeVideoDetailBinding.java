/*
 * Provides final references to the cover image, video RecyclerView, and more and title text views
 * of item_home_video_detail. Callers obtain the binding through the static inflate overloads for
 * new views, or through bind for an existing one. Each overload ends in a ViewDataBinding call
 * with R.layout.item_home_video_detail and uses the default binding component when none is given.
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
 * Binding for item_home_video_detail.
 */
public abstract class ItemHomeVideoDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvVideo;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Four views, stored in the order ItemHomeVideoDetailBindingImpl passes them; that class also
     * passes 0 for _localFieldCount.
     */
    protected ItemHomeVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , androidx.recyclerview.widget.RecyclerView rvVideo
        , android.widget.TextView tvMore
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.rvVideo = rvVideo;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    /**
     * Delegates to the four-argument overload with the default component; attachToRoot decides
     * whether the view is added to root.
     */
    @NonNull
    public static ItemHomeVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeVideoDetailBinding>inflateInternal(inflater, R.layout.item_home_video_detail, root, attachToRoot, component);
    }

    /**
     * Same as passing a null root and attachToRoot false.
     */
    @NonNull
    public static ItemHomeVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit component, which may be null.
     */
    @NonNull
    @Deprecated
    public static ItemHomeVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeVideoDetailBinding>inflateInternal(inflater, R.layout.item_home_video_detail, null, false, component);
    }

    /**
     * Requires a view inflated from this layout, because the result is cast to
     * ItemHomeVideoDetailBinding.
     */
    public static ItemHomeVideoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeVideoDetailBinding)bind(component, view, R.layout.item_home_video_detail);
    }
}
