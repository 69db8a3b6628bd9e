/*
 * Exposes the cover image and text view of item_article_cover as fields, with static helpers that
 * inflate or bind that layout by passing R.layout.item_article_cover to ViewDataBinding. The
 * helpers without a component fall back to DataBindingUtil.getDefaultComponent().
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
 * Binding for item_article_cover.
 */
public abstract class ItemArticleCoverBinding extends ViewDataBinding {
    /**
     * Both views are set only by the constructor and are non-null.
     */
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.TextView tv;

    /**
     * Arguments map to fields by position: ivCover first, then tv.
     */
    protected ItemArticleCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tv = tv;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; root may be null.
     */
    @NonNull
    public static ItemArticleCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemArticleCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemArticleCoverBinding>inflateInternal(inflater, R.layout.item_article_cover, root, attachToRoot, component);
    }

    /**
     * Uses no parent and the default component.
     */
    @NonNull
    public static ItemArticleCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemArticleCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemArticleCoverBinding>inflateInternal(inflater, R.layout.item_article_cover, null, false, component);
    }

    /**
     * Uses the default component; the view must come from item_article_cover.
     */
    public static ItemArticleCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemArticleCoverBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemArticleCoverBinding)bind(component, view, R.layout.item_article_cover);
    }
}
