/*
 * Exposes four views of item_live_banner for callers to fill directly: the ivCover ImageView and
 * the tvSubscribe, tvTime and tvTitle TextViews. Static inflate overloads create a new tree
 * through ViewDataBinding.inflateInternal, and bind overloads wrap an existing one through
 * ViewDataBinding.bind. Both always use this layout id and, unless one is given,
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for item_live_banner.
 */
public abstract class ItemLiveBannerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.TextView tvSubscribe;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;

    protected ItemLiveBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.TextView tvSubscribe
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle) {
        // The parameter order matches the subclass's casts from slots 1 to 4; swapping two
        // TextView parameters would still compile but assign the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvSubscribe = tvSubscribe;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The deprecated form still does the work; the newer overloads call it with the default
        // component.
        return ViewDataBinding.<ItemLiveBannerBinding>inflateInternal(inflater, R.layout.item_live_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, the same as passing a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLiveBannerBinding>inflateInternal(inflater, R.layout.item_live_banner, null, false, component);
    }

    public static ItemLiveBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiveBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from item_live_banner; the result is typed to this class.
        return (ItemLiveBannerBinding)bind(component, view, R.layout.item_live_banner);
    }
}
