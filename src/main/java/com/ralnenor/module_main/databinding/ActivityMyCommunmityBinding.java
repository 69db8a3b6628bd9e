/*
 * Wraps the back ImageView, TabLayout, title TextView and ViewPager of activity_my_communmity as
 * typed fields, and supplies static inflate and bind factories for that layout. Inflation goes
 * through ViewDataBinding.inflateInternal with R.layout.activity_my_communmity, and binding an
 * existing view goes through ViewDataBinding.bind. Overloads that omit a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_my_communmity.
 */
public abstract class ActivityMyCommunmityBinding extends ViewDataBinding {
    /**
     * The four views are assigned once, in the order imgBack, tabLayout, tvTitle, viewPager, which
     * matches slots 1 to 4 of the subclass's bindings array.
     */
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * _localFieldCount is forwarded to the base class for observable-field tracking; the subclass
     * passes 0.
     */
    protected ActivityMyCommunmityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView tvTitle
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * As with LayoutInflater, root lends layout parameters and receives the inflated view only
     * when attachToRoot is true.
     */
    @NonNull
    public static ActivityMyCommunmityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCommunmityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyCommunmityBinding>inflateInternal(inflater, R.layout.activity_my_communmity, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyCommunmityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The one-argument inflate delegates here. The null parent leaves the result unattached.
     */
    @NonNull
    @Deprecated
    public static ActivityMyCommunmityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyCommunmityBinding>inflateInternal(inflater, R.layout.activity_my_communmity, null, false, component);
    }

    public static ActivityMyCommunmityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when view is the root of an activity_my_communmity inflated through data
     * binding.
     */
    @Deprecated
    public static ActivityMyCommunmityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyCommunmityBinding)bind(component, view, R.layout.activity_my_communmity);
    }
}
