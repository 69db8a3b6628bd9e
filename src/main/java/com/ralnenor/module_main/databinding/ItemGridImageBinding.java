/*
 * Holds four views of item_grid_image: three ImageViews (ivClear, ivItem, ivPlay) and a TextView,
 * tvDuration. They are set once through the protected constructor by a subclass that has mapped
 * the tree. The inflate overloads create the layout through ViewDataBinding.inflateInternal with
 * R.layout.item_grid_image, and the bind overloads wrap a view that is already inflated. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for item_grid_image.
 */
public abstract class ItemGridImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.ImageView ivItem;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.TextView tvDuration;

    /**
     * The arguments map one-to-one onto the fields in order. Because three of them are ImageViews,
     * the caller must keep them in order, since the types would not catch a swap.
     */
    protected ItemGridImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClear
        , android.widget.ImageView ivItem
        , android.widget.ImageView ivPlay
        , android.widget.TextView tvDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClear = ivClear;
        this.ivItem = ivItem;
        this.ivPlay = ivPlay;
        this.tvDuration = tvDuration;
    }

    @NonNull
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component and otherwise behaves as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new root to root, and false uses root only for layout params.
        return ViewDataBinding.<ItemGridImageBinding>inflateInternal(inflater, R.layout.item_grid_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root.
        return ViewDataBinding.<ItemGridImageBinding>inflateInternal(inflater, R.layout.item_grid_image, null, false, component);
    }

    public static ItemGridImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGridImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds with the item_grid_image layout id and casts the result, so the view should be
        // that layout's root.
        return (ItemGridImageBinding)bind(component, view, R.layout.item_grid_image);
    }
}
