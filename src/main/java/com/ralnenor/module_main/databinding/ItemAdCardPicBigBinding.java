/*
 * Typed handle for item_ad_card_pic_big that exposes no view fields, only creation and attachment.
 * Its inflate overloads all end in inflateInternal with R.layout.item_ad_card_pic_big, and its
 * bind overloads in the library's bind with that same id; overloads without a component pass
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
 * Binding for item_ad_card_pic_big.
 */
public abstract class ItemAdCardPicBigBinding extends ViewDataBinding {

    /**
     * Hands everything to ViewDataBinding; there are no view fields here.
     */
    protected ItemAdCardPicBigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemAdCardPicBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component and forwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdCardPicBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
        return ViewDataBinding.<ItemAdCardPicBigBinding>inflateInternal(inflater, R.layout.item_ad_card_pic_big, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAdCardPicBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdCardPicBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<ItemAdCardPicBigBinding>inflateInternal(inflater, R.layout.item_ad_card_pic_big, null, false, component);
    }

    public static ItemAdCardPicBigBinding bind(@NonNull View view) {
        // Attaches to an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdCardPicBigBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from item_ad_card_pic_big; the cast depends on it.
        return (ItemAdCardPicBigBinding)bind(component, view, R.layout.item_ad_card_pic_big);
    }
}
