/*
 * Exposes item_card_hot's banner and tvMore views as fields, along with static helpers that
 * inflate or bind that layout by passing R.layout.item_card_hot to ViewDataBinding. Helpers
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for item_card_hot.
 */
public abstract class ItemCardHotBinding extends ViewDataBinding {
    /**
     * Typed as the com.youth.banner library's Banner class rather than a platform view.
     */
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.TextView tvMore;

    /**
     * banner comes before tvMore; a subclass must keep that order.
     */
    protected ItemCardHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , android.widget.TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.tvMore = tvMore;
    }

    /**
     * When attachToRoot is true, the view is also added to root.
     */
    @NonNull
    public static ItemCardHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardHotBinding>inflateInternal(inflater, R.layout.item_card_hot, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, using the default component.
     */
    @NonNull
    public static ItemCardHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCardHotBinding>inflateInternal(inflater, R.layout.item_card_hot, null, false, component);
    }

    public static ItemCardHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from item_card_hot for the cast to hold.
     */
    @Deprecated
    public static ItemCardHotBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCardHotBinding)bind(component, view, R.layout.item_card_hot);
    }
}
