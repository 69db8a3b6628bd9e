/*
 * Exposes the views of item_ad_pic_big as public fields and offers static ways to get a binding
 * for that layout. Every inflate overload ends in inflateInternal with R.layout.item_ad_pic_big,
 * and both bind overloads reach ViewDataBinding's bind with the same id, so a subclass instance
 * comes back cast to this type. The overloads without a component argument fill in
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
 * Binding for item_ad_pic_big.
 */
public abstract class ItemAdPicBigBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View clDesc;
    @NonNull
    public final android.widget.ImageView newsPic;
    /**
     * Typed as plain View, like clDesc and tvAdGet, so only View methods are reachable without a
     * cast.
     */
    @NonNull
    public final android.view.View newsPlay;
    @NonNull
    public final android.widget.TextView newsSubtitle;
    @NonNull
    public final android.widget.TextView newsTitle;
    @NonNull
    public final android.widget.TextView tvAdDesc;
    @NonNull
    public final android.view.View tvAdGet;
    @NonNull
    public final android.widget.TextView tvAdToDetail;

    /**
     * Fields are assigned by argument position; several arguments share a type, so a subclass
     * passing them in the wrong order would still compile but wire the wrong views.
     */
    protected ItemAdPicBigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View clDesc
        , android.widget.ImageView newsPic
        , android.view.View newsPlay
        , android.widget.TextView newsSubtitle
        , android.widget.TextView newsTitle
        , android.widget.TextView tvAdDesc
        , android.view.View tvAdGet
        , android.widget.TextView tvAdToDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDesc = clDesc;
        this.newsPic = newsPic;
        this.newsPlay = newsPlay;
        this.newsSubtitle = newsSubtitle;
        this.newsTitle = newsTitle;
        this.tvAdDesc = tvAdDesc;
        this.tvAdGet = tvAdGet;
        this.tvAdToDetail = tvAdToDetail;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the returned view is not added
     * to it.
     */
    @NonNull
    public static ItemAdPicBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdPicBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAdPicBigBinding>inflateInternal(inflater, R.layout.item_ad_pic_big, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAdPicBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the view comes back detached.
     */
    @NonNull
    @Deprecated
    public static ItemAdPicBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAdPicBigBinding>inflateInternal(inflater, R.layout.item_ad_pic_big, null, false, component);
    }

    public static ItemAdPicBigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from item_ad_pic_big.
     */
    @Deprecated
    public static ItemAdPicBigBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAdPicBigBinding)bind(component, view, R.layout.item_ad_pic_big);
    }
}
