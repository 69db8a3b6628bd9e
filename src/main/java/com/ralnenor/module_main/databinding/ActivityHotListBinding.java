/*
 * Provides final, typed fields for three id-bearing views of the activity_hot_list layout: an
 * ImageView, a RecyclerView and a TabLayout. Static factories inflate the layout or wrap a view
 * already inflated from it. Each overload without a component argument uses
 * DataBindingUtil.getDefaultComponent() and calls its deprecated twin. Inflation therefore ends in
 * inflateInternal, and wrapping in the base bind, both with the activity_hot_list layout id.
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
 * Binding for activity_hot_list.
 */
public abstract class ActivityHotListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    protected ActivityHotListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.google.android.material.tabs.TabLayout tabLayout) {
        // The base constructor must run before the fields are assigned. The views come in already
        // looked up and are kept unchanged for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only lends layout params, and the caller must add the
        // returned root view.
        return ViewDataBinding.<ActivityHotListBinding>inflateInternal(inflater, R.layout.activity_hot_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHotListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent, so the inflated root has no layout params from any container.
        return ViewDataBinding.<ActivityHotListBinding>inflateInternal(inflater, R.layout.activity_hot_list, null, false, component);
    }

    public static ActivityHotListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHotListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHotListBinding)bind(component, view, R.layout.activity_hot_list);
    }
}
