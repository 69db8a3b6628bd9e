/*
 * Holds the four views of the activity_activities_square layout: a plain View, a TabLayout, a
 * TextView and a ViewPager. Static inflate and bind factories create the binding or attach it to
 * an existing tree, each through a ViewDataBinding call keyed by
 * R.layout.activity_activities_square.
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
 * Binding for activity_activities_square.
 */
public abstract class ActivityActivitiesSquareBinding extends ViewDataBinding {
    /**
     * goCommunityActivity is typed as a plain View, so callers can use only View methods on it
     * without casting.
     */
    @NonNull
    public final android.view.View goCommunityActivity;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Views arrive in this fixed order, and the assignments below must keep the same order.
     */
    protected ActivityActivitiesSquareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View goCommunityActivity
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView tvSearch
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goCommunityActivity = goCommunityActivity;
        this.tabLayout = tabLayout;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityActivitiesSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Substitutes DataBindingUtil's default component, which stays null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityActivitiesSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root may be null; if it is given, attachToRoot decides whether the inflated tree is
        // added to it or only uses its layout parameters.
        return ViewDataBinding.<ActivityActivitiesSquareBinding>inflateInternal(inflater, R.layout.activity_activities_square, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityActivitiesSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityActivitiesSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the tree
        // goes.
        return ViewDataBinding.<ActivityActivitiesSquareBinding>inflateInternal(inflater, R.layout.activity_activities_square, null, false, component);
    }

    public static ActivityActivitiesSquareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityActivitiesSquareBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_activities_square tree for the cast to hold.
        return (ActivityActivitiesSquareBinding)bind(component, view, R.layout.activity_activities_square);
    }
}
