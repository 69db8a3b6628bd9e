/*
 * Gives typed access to the tvItem TextView and ivSelect ImageView of item_linkage_only_one.
 * Static inflate and bind helpers pass this layout id to ViewDataBinding and cast the result. The
 * short overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones
 * that take a component.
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
 * Binding for item_linkage_only_one.
 */
public abstract class ItemLinkageOnlyOneBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvItem;
    @NonNull
    public final android.widget.ImageView ivSelect;

    protected ItemLinkageOnlyOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvItem
        , android.widget.ImageView ivSelect) {
        // The parent constructor gets the local field count; the two views are stored after it and
        // stay fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItem = tvItem;
        this.ivSelect = ivSelect;
    }

    @NonNull
    public static ItemLinkageOnlyOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinkageOnlyOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true the view is added to root; otherwise root
        // only supplies layout params, or is ignored when null.
        return ViewDataBinding.<ItemLinkageOnlyOneBinding>inflateInternal(inflater, R.layout.item_linkage_only_one, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLinkageOnlyOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinkageOnlyOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLinkageOnlyOneBinding>inflateInternal(inflater, R.layout.item_linkage_only_one, null, false, component);
    }

    public static ItemLinkageOnlyOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLinkageOnlyOneBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an item_linkage_only_one layout; the returned object is
        // typed to this abstract class.
        return (ItemLinkageOnlyOneBinding)bind(component, view, R.layout.item_linkage_only_one);
    }
}
