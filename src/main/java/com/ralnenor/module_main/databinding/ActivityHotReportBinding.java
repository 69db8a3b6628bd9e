/*
 * Exposes the two id-bearing views of the activity_hot_report layout, a TabLayout and a ViewPager,
 * as final fields. Static factories inflate the layout or wrap a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins. Every path thus reaches inflateInternal or the base bind with the
 * activity_hot_report layout id.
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
 * Binding for activity_hot_report.
 */
public abstract class ActivityHotReportBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected ActivityHotReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager) {
        // The base constructor runs before the fields are set; the views are looked up by the
        // caller and kept as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityHotReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHotReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ActivityHotReportBinding>inflateInternal(inflater, R.layout.activity_hot_report, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHotReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHotReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent, so the inflated root carries no container layout params.
        return ViewDataBinding.<ActivityHotReportBinding>inflateInternal(inflater, R.layout.activity_hot_report, null, false, component);
    }

    public static ActivityHotReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHotReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHotReportBinding)bind(component, view, R.layout.activity_hot_report);
    }
}
