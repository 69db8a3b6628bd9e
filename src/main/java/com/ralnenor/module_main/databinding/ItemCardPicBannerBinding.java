/*
 * Gives typed entry points for the item_card_pic_banner layout. Each inflate overload ends in
 * inflateInternal with that layout id, and each bind overload ends in the base bind with the same
 * id, so a caller gets a binding object either by inflating afresh or by wrapping an existing root
 * view. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated variant that takes one as a plain Object.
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
 * Binding for item_card_pic_banner.
 */
public abstract class ItemCardPicBannerBinding extends ViewDataBinding {

    /**
     * The layout exposes no child views as fields, so the constructor only forwards the component,
     * the root view and the count of observed local fields to the base class.
     */
    protected ItemCardPicBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemCardPicBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardPicBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardPicBannerBinding>inflateInternal(inflater, R.layout.item_card_pic_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCardPicBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardPicBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated view stays unattached, and its root layout
        // parameters are not resolved against any parent.
        return ViewDataBinding.<ItemCardPicBannerBinding>inflateInternal(inflater, R.layout.item_card_pic_banner, null, false, component);
    }

    public static ItemCardPicBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardPicBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCardPicBannerBinding)bind(component, view, R.layout.item_card_pic_banner);
    }
}
