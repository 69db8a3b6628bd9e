/*
 * Holds typed references to nine views of the fragment_leader_message layout: a Banner, a
 * SmartRefreshLayout, a RecyclerView, a TabLayout, a LinearLayout and four TextViews. Static
 * factories create the binding by inflating that layout or look it up for an existing view. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_leader_message,
 * and both bind overloads end in the base bind. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass fills all nine final fields through the
 * constructor, so once a binding exists each field refers to its view for the binding's lifetime.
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
 * Binding for fragment_leader_message.
 */
public abstract class FragmentLeaderMessageBinding extends ViewDataBinding {
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvCategorySelect;
    @NonNull
    public final android.widget.TextView tvFieldSelect;
    @NonNull
    public final android.widget.TextView tvLeaderSelect;
    @NonNull
    public final android.widget.TextView tvProgressSearch;

    /**
     * The nine views must arrive in exactly this order. A subclass passes them as it casts them
     * from its mapped array, and each is stored once in a final field.
     */
    protected FragmentLeaderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , android.widget.LinearLayout layoutContent
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView tvCategorySelect
        , android.widget.TextView tvFieldSelect
        , android.widget.TextView tvLeaderSelect
        , android.widget.TextView tvProgressSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.layoutContent = layoutContent;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.tabLayout = tabLayout;
        this.tvCategorySelect = tvCategorySelect;
        this.tvFieldSelect = tvFieldSelect;
        this.tvLeaderSelect = tvLeaderSelect;
        this.tvProgressSearch = tvProgressSearch;
    }

    @NonNull
    public static FragmentLeaderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the tree is added to root at once. With false, root only supplies
        // layout parameters, and the caller, usually a fragment, attaches the view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeaderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // This deprecated form takes an explicit component, and the three-argument overload ends
        // here.
        return ViewDataBinding.<FragmentLeaderMessageBinding>inflateInternal(inflater, R.layout.fragment_leader_message, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLeaderMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeaderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and nothing is attached, so the returned root has no container layout
        // parameters until it is placed.
        return ViewDataBinding.<FragmentLeaderMessageBinding>inflateInternal(inflater, R.layout.fragment_leader_message, null, false, component);
    }

    public static FragmentLeaderMessageBinding bind(@NonNull View view) {
        // Uses the default component and ends in the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLeaderMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for view, and the cast narrows
        // it. view must come from fragment_leader_message.
        return (FragmentLeaderMessageBinding)bind(component, view, R.layout.fragment_leader_message);
    }
}
