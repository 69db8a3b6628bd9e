/*
 * Lets callers inflate the layout_auth_activity layout, or bind to a view already inflated from
 * it, through static factories that return a typed binding. The concrete subclass from the data
 * binding layer walks the tree. Only the root is exposed, through getRoot().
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
 * Binding for layout_auth_activity.
 */
public abstract class LayoutAuthActivityBinding extends ViewDataBinding {

    /**
     * Passes the arguments through to ViewDataBinding; the subclass calls it with an
     * observed-field count of 0.
     */
    protected LayoutAuthActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutAuthActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component, which is null unless
        // DataBindingUtil.setDefaultComponent was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAuthActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // LayoutInflater ignores the XML root's layout params when root is null; attachToRoot
        // false leaves the view for the caller to add.
        return ViewDataBinding.<LayoutAuthActivityBinding>inflateInternal(inflater, R.layout.layout_auth_activity, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAuthActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent passed, the root returns detached and without its XML layout params.
        return ViewDataBinding.<LayoutAuthActivityBinding>inflateInternal(inflater, R.layout.layout_auth_activity, null, false, component);
    }

    public static LayoutAuthActivityBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAuthActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for views inflated from layout_auth_activity, since the subclass is
        // selected by that layout id.
        return (LayoutAuthActivityBinding)bind(component, view, R.layout.layout_auth_activity);
    }
}
