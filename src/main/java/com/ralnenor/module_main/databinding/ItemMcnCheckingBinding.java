/*
 * Exposes the status image and name text of item_mcn_checking as final fields, with static
 * factories that inflate that layout or attach to a view already inflated from it. Component-less
 * overloads fill in DataBindingUtil's default component and forward to versions that call
 * inflateInternal or bind with R.layout.item_mcn_checking. A subclass locates the two views and
 * passes them to the constructor.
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
 * Binding for item_mcn_checking.
 */
public abstract class ItemMcnCheckingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivStatus;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Views are stored in parameter order, ivStatus then tvName, matching bindings slots 1 and 2
     * in the subclass.
     */
    protected ItemMcnCheckingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivStatus
        , android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatus = ivStatus;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemMcnCheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // A parent with attachToRoot false lets its layout parameters apply to the item root while
        // leaving attachment to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMcnCheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMcnCheckingBinding>inflateInternal(inflater, R.layout.item_mcn_checking, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMcnCheckingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMcnCheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root the root's layout attributes are not resolved, so layout params must be
        // supplied when the view is added.
        return ViewDataBinding.<ItemMcnCheckingBinding>inflateInternal(inflater, R.layout.item_mcn_checking, null, false, component);
    }

    public static ItemMcnCheckingBinding bind(@NonNull View view) {
        // Forwards with the default component, like the other component-less overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMcnCheckingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root view of an item_mcn_checking layout.
        return (ItemMcnCheckingBinding)bind(component, view, R.layout.item_mcn_checking);
    }
}
