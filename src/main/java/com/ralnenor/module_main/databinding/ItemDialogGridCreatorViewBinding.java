/*
 * Declares the typed handle for the item_dialog_grid_creator_view layout, holding an ImageView
 * ivIcon and a TextView tvName that a subclass constructor sets once. Static factories inflate or
 * bind that layout and return the handle. Each one ends in a ViewDataBinding helper called with
 * R.layout.item_dialog_grid_creator_view, and the overloads without a component pass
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
 * Binding for item_dialog_grid_creator_view.
 */
public abstract class ItemDialogGridCreatorViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Stores ivIcon then tvName in the order the subclass passes slot 1 and slot 2.
     */
    protected ItemDialogGridCreatorViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    /**
     * root provides layout parameters, and the view is attached to it only if attachToRoot is
     * true.
     */
    @NonNull
    public static ItemDialogGridCreatorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null. Both parent-aware overloads end here.
     */
    @NonNull
    @Deprecated
    public static ItemDialogGridCreatorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDialogGridCreatorViewBinding>inflateInternal(inflater, R.layout.item_dialog_grid_creator_view, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent, so the view is not attached.
     */
    @NonNull
    public static ItemDialogGridCreatorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDialogGridCreatorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDialogGridCreatorViewBinding>inflateInternal(inflater, R.layout.item_dialog_grid_creator_view, null, false, component);
    }

    /**
     * Binds an existing root view of item_dialog_grid_creator_view without inflating.
     */
    public static ItemDialogGridCreatorViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The returned handle is cast to this type, so the view must come from this layout.
     */
    @Deprecated
    public static ItemDialogGridCreatorViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDialogGridCreatorViewBinding)bind(component, view, R.layout.item_dialog_grid_creator_view);
    }
}
