/*
 * Typed handle for item_ad_card_pic_1, whose binding maps no child views, so the class exposes no
 * view fields and only creation entry points. The inflate overloads end in inflateInternal with
 * R.layout.item_ad_card_pic_1 and the bind overloads in the library's bind with the same id; the
 * short forms fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for item_ad_card_pic_1.
 */
public abstract class ItemAdCardPic1Binding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding, as there are no view fields to store.
     */
    protected ItemAdCardPic1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemAdCardPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdCardPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ItemAdCardPic1Binding>inflateInternal(inflater, R.layout.item_ad_card_pic_1, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAdCardPic1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAdCardPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemAdCardPic1Binding>inflateInternal(inflater, R.layout.item_ad_card_pic_1, null, false, component);
    }

    public static ItemAdCardPic1Binding bind(@NonNull View view) {
        // Wraps an existing view from this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdCardPic1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_ad_card_pic_1.
        return (ItemAdCardPic1Binding)bind(component, view, R.layout.item_ad_card_pic_1);
    }
}
