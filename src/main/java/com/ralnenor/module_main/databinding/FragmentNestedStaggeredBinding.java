/*
 * Gives typed access to the views of the fragment_nested_staggered layout, plus the static calls
 * that create this binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and every bind overload ends in the base class bind with the same id. Either way
 * the caller gets a concrete subclass instance that already holds the laid-out views. The shorter
 * overloads pass DataBindingUtil's default component on to the deprecated overloads that take a
 * component explicitly.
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
 * Binding for fragment_nested_staggered.
 */
public abstract class FragmentNestedStaggeredBinding extends ViewDataBinding {
    /**
     * Staggered list view from the layout; the subclass constructor hands it in and it is never
     * reassigned.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.staggered.StaggeredRecyclerView staggeredView;

    /**
     * Only subclasses call this; _localFieldCount tells the base class how many observable fields
     * it tracks.
     */
    protected FragmentNestedStaggeredBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnenor.module_main.widget.staggered.StaggeredRecyclerView staggeredView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.staggeredView = staggeredView;
    }

    @NonNull
    public static FragmentNestedStaggeredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes whatever component was set through DataBindingUtil.setDefaultComponent, which may
        // be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNestedStaggeredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the new root view
        // is not added to it.
        return ViewDataBinding.<FragmentNestedStaggeredBinding>inflateInternal(inflater, R.layout.fragment_nested_staggered, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNestedStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNestedStaggeredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the layout's root parameters have no parent ViewGroup to be
        // checked against.
        return ViewDataBinding.<FragmentNestedStaggeredBinding>inflateInternal(inflater, R.layout.fragment_nested_staggered, null, false, component);
    }

    public static FragmentNestedStaggeredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNestedStaggeredBinding bind(@NonNull View view, @Nullable Object component) {
        // If the view already carries a binding, DataBindingUtil returns that one; the cast relies
        // on the view having come from this layout.
        return (FragmentNestedStaggeredBinding)bind(component, view, R.layout.fragment_nested_staggered);
    }
}
