/*
 * Gives typed access to the fragment_activities layout. The class exposes no child views, only the
 * root that ViewDataBinding holds. The static inflate methods create the tree and the bind methods
 * recover a binding from an existing root. The overloads without a component argument add the
 * default binding component and forward to the deprecated versions, which call into
 * ViewDataBinding.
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
 * Binding for fragment_activities.
 */
public abstract class FragmentActivitiesBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because the layout has no child views with ids. _localFieldCount is
     * the number of observable fields tracked.
     */
    protected FragmentActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the tree is not added
        // to it.
        return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the result is a detached tree without parent layout params.
        return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, null, false, component);
    }

    /**
     * Recovers the binding for a view that has to be the root of fragment_activities.
     */
    public static FragmentActivitiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentActivitiesBinding)bind(component, view, R.layout.fragment_activities);
    }
}
