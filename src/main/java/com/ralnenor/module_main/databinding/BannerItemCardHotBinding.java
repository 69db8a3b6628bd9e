/*
 * Exposes the two text views of the banner_item_card_hot layout as final fields. Inflate creates
 * the views from that layout, and bind attaches to views already built from it. Both funnel into
 * ViewDataBinding helpers keyed by the layout id, which construct the implementing class that
 * supplies the views to this constructor.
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
 * Binding for banner_item_card_hot.
 */
public abstract class BannerItemCardHotBinding extends ViewDataBinding {
    /**
     * Filled from the view that the implementing class finds under id tv_index.
     */
    @NonNull
    public final android.widget.TextView tvIndex;
    @NonNull
    public final android.widget.TextView tvTitle;

    protected BannerItemCardHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvIndex
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIndex = tvIndex;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static BannerItemCardHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default binding component, so this behaves like the four-argument form
        // called with that default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerItemCardHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree becomes a child of root. With false, root only
        // lends layout parameters and may be null.
        return ViewDataBinding.<BannerItemCardHotBinding>inflateInternal(inflater, R.layout.banner_item_card_hot, root, attachToRoot, component);
    }

    @NonNull
    public static BannerItemCardHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerItemCardHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BannerItemCardHotBinding>inflateInternal(inflater, R.layout.banner_item_card_hot, null, false, component);
    }

    public static BannerItemCardHotBinding bind(@NonNull View view) {
        // Wraps an existing view tree with the default component instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerItemCardHotBinding bind(@NonNull View view, @Nullable Object component) {
        return (BannerItemCardHotBinding)bind(component, view, R.layout.banner_item_card_hot);
    }
}
