/*
 * Gives typed access to the views of the fragment_result_user layout: a SmartRefreshLayout and a
 * ShimmerRecyclerView named for a fans list. Instances come only from the static calls. The
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_result_user, and
 * the bind overloads end in the base class bind with that id. The overloads without a component
 * argument supply DataBindingUtil's default component and delegate to the deprecated ones.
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
 * Binding for fragment_result_user.
 */
public abstract class FragmentResultUserBinding extends ViewDataBinding {
    /**
     * Pull-to-refresh container from the layout, assigned once by the subclass constructor.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    /**
     * Shimmer list view from the layout, assigned once by the subclass constructor.
     */
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvFansList;

    /**
     * Only the Impl subclass calls this, passing the views it pulled out of the inflated tree.
     */
    protected FragmentResultUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , com.cooltechworks.views.shimmer.ShimmerRecyclerView rvFansList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rvFansList = rvFansList;
    }

    @NonNull
    public static FragmentResultUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentResultUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false means root only supplies layout parameters; true adds the inflated
        // view to root.
        return ViewDataBinding.<FragmentResultUserBinding>inflateInternal(inflater, R.layout.fragment_result_user, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentResultUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentResultUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the view is created detached and its root layout parameters are not resolved
        // against a parent.
        return ViewDataBinding.<FragmentResultUserBinding>inflateInternal(inflater, R.layout.fragment_result_user, null, false, component);
    }

    public static FragmentResultUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentResultUserBinding bind(@NonNull View view, @Nullable Object component) {
        // A view that already has a binding gets that binding back; otherwise it must have been
        // inflated from fragment_result_user for the cast to hold.
        return (FragmentResultUserBinding)bind(component, view, R.layout.fragment_result_user);
    }
}
