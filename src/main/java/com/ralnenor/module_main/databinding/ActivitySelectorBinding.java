/*
 * Binding for activity_selector with no view fields, so it only lets callers inflate or bind the
 * layout and get a typed handle. Each static factory ends in ViewDataBinding with
 * R.layout.activity_selector, and the overloads without a component pass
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
 * Binding for activity_selector.
 */
public abstract class ActivitySelectorBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, since no child view is exposed as a field. The subclass only
     * forwards the root and the count of local fields.
     */
    protected ActivitySelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // If attachToRoot is true the tree is added to root. If false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id here is the only thing that makes this factory build activity_selector.
        return ViewDataBinding.<ActivitySelectorBinding>inflateInternal(inflater, R.layout.activity_selector, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The caller gets a detached root and must give it layout parameters when adding it.
        return ViewDataBinding.<ActivitySelectorBinding>inflateInternal(inflater, R.layout.activity_selector, null, false, component);
    }

    public static ActivitySelectorBinding bind(@NonNull View view) {
        // For a view already inflated from activity_selector by other means.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view came from a different layout.
        return (ActivitySelectorBinding)bind(component, view, R.layout.activity_selector);
    }
}
