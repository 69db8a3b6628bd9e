/*
 * Gives typed access to the four id-bearing views of activity_my_produce and provides the static
 * factories that create or attach a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload ends in ViewDataBinding.bind. Both
 * always pass R.layout.activity_my_produce, so that id must stay the same across every factory.
 * The concrete subclass fills the view fields through the protected constructor.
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
 * Binding for activity_my_produce.
 */
public abstract class ActivityMyProduceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.view.View parent;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The subclass passes the views in the order ivBack, parent, tabLayout, viewPager, and its
     * casts from the bindings array must follow that same order.
     */
    protected ActivityMyProduceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.view.View parent
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.parent = parent;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMyProduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyProduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyProduceBinding>inflateInternal(inflater, R.layout.activity_my_produce, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyProduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyProduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view comes back unattached and gets
        // no layout parameters from a parent.
        return ViewDataBinding.<ActivityMyProduceBinding>inflateInternal(inflater, R.layout.activity_my_produce, null, false, component);
    }

    public static ActivityMyProduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyProduceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that was already inflated from this layout, keyed by layout id,
        // instead of inflating a new tree.
        return (ActivityMyProduceBinding)bind(component, view, R.layout.activity_my_produce);
    }
}
