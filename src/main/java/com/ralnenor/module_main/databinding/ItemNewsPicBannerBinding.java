/*
 * Holds a typed reference to the Banner view of item_news_pic_banner. Its static factories create
 * this binding by inflating that layout or by wrapping an already inflated root. Overloads without
 * a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 * Those forms call ViewDataBinding with R.layout.item_news_pic_banner.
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
 * Binding for item_news_pic_banner.
 */
public abstract class ItemNewsPicBannerBinding extends ViewDataBinding {
    @NonNull
    public final com.youth.banner.Banner banner;

    /**
     * The Banner arrives already found and cast by the Impl subclass from its slot 1.
     */
    protected ItemNewsPicBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    /**
     * A non-null parent supplies layout params for the root. attachToRoot also adds the view to
     * that parent.
     */
    @NonNull
    public static ItemNewsPicBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsPicBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNewsPicBannerBinding>inflateInternal(inflater, R.layout.item_news_pic_banner, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller places the returned root.
     */
    @NonNull
    public static ItemNewsPicBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNewsPicBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemNewsPicBannerBinding>inflateInternal(inflater, R.layout.item_news_pic_banner, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_news_pic_banner.
     */
    public static ItemNewsPicBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNewsPicBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewsPicBannerBinding)bind(component, view, R.layout.item_news_pic_banner);
    }
}
