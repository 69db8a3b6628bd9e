/*
 * Gives the fragment_hot_comments layout a binding type that exposes no view fields, only the root
 * inherited from ViewDataBinding. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing root through
 * ViewDataBinding.bind. Both use R.layout.fragment_hot_comments. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_hot_comments.
 */
public abstract class FragmentHotCommentsBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, because the layout has no views with ids.
     */
    protected FragmentHotCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentHotCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is false, the parent lends only layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHotCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id selects what is inflated, and the cast expects this binding type back.
        return ViewDataBinding.<FragmentHotCommentsBinding>inflateInternal(inflater, R.layout.fragment_hot_comments, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHotCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHotCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false mean the root's layout parameters are not resolved from any
        // container.
        return ViewDataBinding.<FragmentHotCommentsBinding>inflateInternal(inflater, R.layout.fragment_hot_comments, null, false, component);
    }

    public static FragmentHotCommentsBinding bind(@NonNull View view) {
        // The view should be the root of a fragment_hot_comments layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHotCommentsBinding bind(@NonNull View view, @Nullable Object component) {
        // A binding of another type makes this cast fail.
        return (FragmentHotCommentsBinding)bind(component, view, R.layout.fragment_hot_comments);
    }
}
