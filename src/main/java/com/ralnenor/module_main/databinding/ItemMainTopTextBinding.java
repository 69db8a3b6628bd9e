/*
 * Provides the binding type for item_main_top_text, a layout whose root is its only held view, so
 * no view fields are exposed. The component-less factories add DataBindingUtil's default component
 * and forward to the component-taking versions. Those call inflateInternal or bind with
 * R.layout.item_main_top_text, and a subclass supplies the constructor arguments.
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
 * Binding for item_main_top_text.
 */
public abstract class ItemMainTopTextBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because no child views are exposed; only the root is reachable,
     * through the base class.
     */
    protected ItemMainTopTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemMainTopTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passing a parent with attachToRoot false applies the parent's layout parameters to the
        // root without adding it to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMainTopTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMainTopTextBinding>inflateInternal(inflater, R.layout.item_main_top_text, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMainTopTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMainTopTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root leaves the root's layout attributes unresolved, so the caller must set
        // layout params when adding the returned view.
        return ViewDataBinding.<ItemMainTopTextBinding>inflateInternal(inflater, R.layout.item_main_top_text, null, false, component);
    }

    public static ItemMainTopTextBinding bind(@NonNull View view) {
        // Uses the default component, the same as every component-less overload here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMainTopTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of an item_main_top_text layout.
        return (ItemMainTopTextBinding)bind(component, view, R.layout.item_main_top_text);
    }
}
