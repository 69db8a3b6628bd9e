/*
 * Gives typed access to the refresh container and shimmer list of the fragment_nested_feed layout.
 * Every inflate and bind overload ends in a ViewDataBinding helper called with this layout's
 * resource id. Overloads without a component use DataBindingUtil's default one. A concrete
 * subclass locates both views and hands them to the protected constructor.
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
 * Binding for fragment_nested_feed.
 */
public abstract class FragmentNestedFeedBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rv;

    /**
     * Takes the two views already found in the tree. The local field count goes to the base class
     * for its observable-field slots.
     */
    protected FragmentNestedFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , com.cooltechworks.views.shimmer.ShimmerRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rv = rv;
    }

    @NonNull
    public static FragmentNestedFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component. The root joins the parent only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNestedFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_nested_feed under the given parent and returns its binding. The type
        // argument only fixes the return type.
        return ViewDataBinding.<FragmentNestedFeedBinding>inflateInternal(inflater, R.layout.fragment_nested_feed, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNestedFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNestedFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves LayoutInflater without a parent from which to build layout
        // parameters for the root.
        return ViewDataBinding.<FragmentNestedFeedBinding>inflateInternal(inflater, R.layout.fragment_nested_feed, null, false, component);
    }

    public static FragmentNestedFeedBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNestedFeedBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for the view by this layout's id and casts it to this class.
        return (FragmentNestedFeedBinding)bind(component, view, R.layout.fragment_nested_feed);
    }
}
