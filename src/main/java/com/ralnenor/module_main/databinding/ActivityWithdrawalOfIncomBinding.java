/*
 * Holds typed references to the four id-bearing views of activity_withdrawal_of_incom (an
 * ImageView, a Material TabLayout, a ViewPager and a plain View) and provides static factories to
 * inflate that layout or bind an existing view of it. A subclass locates the views and assigns
 * them through the protected constructor. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the shorter overloads fill in the default
 * component.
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
 * Binding for activity_withdrawal_of_incom.
 */
public abstract class ActivityWithdrawalOfIncomBinding extends ViewDataBinding {
    /**
     * Field types come from the layout, so changing a view's class there changes the type seen by
     * callers here.
     */
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.view.View viewStatus;

    /**
     * The four view parameters must be in the order the subclass casts them from its bindings
     * array; swapping two would make a cast fail at runtime.
     */
    protected ActivityWithdrawalOfIncomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , android.view.View viewStatus) {
        // The base call comes first; the subclass passes zero observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.viewStatus = viewStatus;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent(), which is null unless one was set; attachToRoot
     * decides whether the root is added to the parent.
     */
    @NonNull
    public static ActivityWithdrawalOfIncomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWithdrawalOfIncomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWithdrawalOfIncomBinding>inflateInternal(inflater, R.layout.activity_withdrawal_of_incom, root, attachToRoot, component);
    }

    /**
     * With no parent, the returned root is detached, and the caller must add it to a hierarchy.
     */
    @NonNull
    public static ActivityWithdrawalOfIncomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWithdrawalOfIncomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWithdrawalOfIncomBinding>inflateInternal(inflater, R.layout.activity_withdrawal_of_incom, null, false, component);
    }

    /**
     * Expects the root of an activity_withdrawal_of_incom inflation, since the layout id below
     * picks the binding class.
     */
    public static ActivityWithdrawalOfIncomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithdrawalOfIncomBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWithdrawalOfIncomBinding)bind(component, view, R.layout.activity_withdrawal_of_incom);
    }
}
