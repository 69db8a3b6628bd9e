/*
 * Holds typed references to four views of the fragment_leader_data layout, a TabLayout, a
 * ViewPager and two TextViews. It also offers factories that build the binding by inflation or
 * find it for an existing view. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_leader_data, and both bind overloads end in the base bind. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_leader_data.
 */
public abstract class FragmentLeaderDataBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvSelectTime;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The subclass passes the views in this parameter order, and each is written once into its
     * final field.
     */
    protected FragmentLeaderDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView tvSelectTime
        , android.widget.TextView tvTime
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.tvSelectTime = tvSelectTime;
        this.tvTime = tvTime;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentLeaderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true attaches the inflated tree to root. False, which a fragment normally
        // passes, only borrows root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeaderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLeaderDataBinding>inflateInternal(inflater, R.layout.fragment_leader_data, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLeaderDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeaderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the returned root carries no container layout parameters.
        return ViewDataBinding.<FragmentLeaderDataBinding>inflateInternal(inflater, R.layout.fragment_leader_data, null, false, component);
    }

    public static FragmentLeaderDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLeaderDataBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated fragment_leader_data tree, and the result
        // of the base bind is cast to this type.
        return (FragmentLeaderDataBinding)bind(component, view, R.layout.fragment_leader_data);
    }
}
