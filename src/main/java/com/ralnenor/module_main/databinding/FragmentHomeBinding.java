/*
 * Declares the eight views of the fragment_home layout as public final fields, two of them typed
 * as this module's own VerticalTextSwitcher and AdFloatingView. A subclass resolves the views and
 * hands them to the protected constructor in field order. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads attach to an existing
 * view through ViewDataBinding.bind. All of them use R.layout.fragment_home, and those without a
 * component supply DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivChannelManage;
    @NonNull
    public final android.widget.LinearLayout llTop;
    /**
     * This module's own view type, so its methods are usable without a cast.
     */
    @NonNull
    public final com.ralnenor.module_main.view.VerticalTextSwitcher switcherSearch;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvPublish;
    /**
     * Another module-specific view, reached through this field instead of a lookup.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.AdFloatingView viewAdFloat;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * A plain View, so only View methods apply here.
     */
    @NonNull
    public final android.view.View viewStatus;

    /**
     * All eight views must arrive in this parameter order; each is stored once below.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivChannelManage
        , android.widget.LinearLayout llTop
        , com.ralnenor.module_main.view.VerticalTextSwitcher switcherSearch
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView tvPublish
        , com.ralnenor.module_main.widget.AdFloatingView viewAdFloat
        , androidx.viewpager.widget.ViewPager viewPager
        , android.view.View viewStatus) {
        // The base class is set up before any view field is written.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChannelManage = ivChannelManage;
        this.llTop = llTop;
        this.switcherSearch = switcherSearch;
        this.tabLayout = tabLayout;
        this.tvPublish = tvPublish;
        this.viewAdFloat = viewAdFloat;
        this.viewPager = viewPager;
        this.viewStatus = viewStatus;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, the parent only shapes layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // R.layout.fragment_home decides what is inflated, and the cast expects that layout's
        // binding type.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload with no parent, so the view comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false yield a detached root without parent-derived layout parameters.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // The view should be the root of a fragment_home layout, because that is the id passed on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // A mismatched binding type makes this cast throw ClassCastException.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
