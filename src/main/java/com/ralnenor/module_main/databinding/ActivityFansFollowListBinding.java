/*
 * Gives typed access to the two id-bearing views of the activity_fans_follow_list layout, a
 * SmartRefreshLayout and a RecyclerView named rvFansList. Static factories either inflate the
 * layout or wrap an existing view inflated from it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Inflation therefore
 * always ends in inflateInternal, and wrapping in the base bind, both keyed on the
 * activity_fans_follow_list layout id.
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
 * Binding for activity_fans_follow_list.
 */
public abstract class ActivityFansFollowListBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFansList;

    protected ActivityFansFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rvFansList) {
        // The base constructor runs first; the views arrive already looked up, so the fields only
        // keep references and never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rvFansList = rvFansList;
    }

    @NonNull
    public static ActivityFansFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFansFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params, and the caller must add the
        // returned root view to a parent.
        return ViewDataBinding.<ActivityFansFollowListBinding>inflateInternal(inflater, R.layout.activity_fans_follow_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFansFollowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFansFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent leaves the inflated root without layout params from any container.
        return ViewDataBinding.<ActivityFansFollowListBinding>inflateInternal(inflater, R.layout.activity_fans_follow_list, null, false, component);
    }

    public static ActivityFansFollowListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFansFollowListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFansFollowListBinding)bind(component, view, R.layout.activity_fans_follow_list);
    }
}
