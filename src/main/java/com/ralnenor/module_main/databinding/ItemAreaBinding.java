/*
 * Exposes the tvAreaName text view of item_area, along with static helpers that produce a binding
 * for that layout, all of them passing R.layout.item_area down to ViewDataBinding. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Binding for item_area.
 */
public abstract class ItemAreaBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and non-null for the binding's lifetime.
     */
    @NonNull
    public final android.widget.TextView tvAreaName;

    /**
     * The subclass supplies tvAreaName already looked up from the inflated tree.
     */
    protected ItemAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAreaName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAreaName = tvAreaName;
    }

    /**
     * Adds the inflated view to root only when attachToRoot is true.
     */
    @NonNull
    public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAreaBinding>inflateInternal(inflater, R.layout.item_area, root, attachToRoot, component);
    }

    /**
     * Returns a view with no parent.
     */
    @NonNull
    public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAreaBinding>inflateInternal(inflater, R.layout.item_area, null, false, component);
    }

    public static ItemAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to ItemAreaBinding, so the view must have been inflated from item_area.
     */
    @Deprecated
    public static ItemAreaBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAreaBinding)bind(component, view, R.layout.item_area);
    }
}
