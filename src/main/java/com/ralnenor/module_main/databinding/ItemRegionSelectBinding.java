/*
 * Abstract base class for item_region_select that exposes two ImageViews and a TextView as public
 * final fields, along with static ways to obtain a binding. Each inflate or bind overload without
 * a component argument supplies DataBindingUtil.getDefaultComponent(). The overloads that take a
 * component pass R.layout.item_region_select to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The protected constructor just records the views that its subclass hands
 * over.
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
 * Binding for item_region_select.
 */
public abstract class ItemRegionSelectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivEnter;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.TextView tvRegion;

    /**
     * The two ImageView parameters have the same type, so a caller that swaps them still compiles
     * but assigns the wrong views; the order ivEnter, ivSelect, tvRegion must be kept.
     */
    protected ItemRegionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivEnter
        , android.widget.ImageView ivSelect
        , android.widget.TextView tvRegion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEnter = ivEnter;
        this.ivSelect = ivSelect;
        this.tvRegion = tvRegion;
    }

    @NonNull
    public static ItemRegionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRegionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies the root view's layout params, and attachToRoot decides whether
        // the tree is also added to it.
        return ViewDataBinding.<ItemRegionSelectBinding>inflateInternal(inflater, R.layout.item_region_select, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRegionSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRegionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller places the returned tree in a container
        // itself.
        return ViewDataBinding.<ItemRegionSelectBinding>inflateInternal(inflater, R.layout.item_region_select, null, false, component);
    }

    public static ItemRegionSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRegionSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result because the generic bind returns a plain ViewDataBinding.
        return (ItemRegionSelectBinding)bind(component, view, R.layout.item_region_select);
    }
}
