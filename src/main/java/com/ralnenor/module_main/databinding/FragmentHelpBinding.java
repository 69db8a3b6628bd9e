/*
 * Declares the single view of the fragment_help layout, viewStatus, as a public final plain View.
 * The static inflate and bind overloads all pass R.layout.fragment_help, either to
 * ViewDataBinding.inflateInternal or to ViewDataBinding.bind. Those without a component fill in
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
 * Binding for fragment_help.
 */
public abstract class FragmentHelpBinding extends ViewDataBinding {
    /**
     * Held as a plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final android.view.View viewStatus;

    /**
     * A subclass resolves viewStatus and passes it in; the local field count goes to
     * ViewDataBinding as is.
     */
    protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View viewStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewStatus = viewStatus;
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent plus false means the root's layout parameters are not built from any
        // container.
        return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, component);
    }

    public static FragmentHelpBinding bind(@NonNull View view) {
        // The view should be the root of a fragment_help layout, matching the layout id passed on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // A binding of any other type here would fail the cast.
        return (FragmentHelpBinding)bind(component, view, R.layout.fragment_help);
    }
}
