/*
 * Exposes the TabLayout, Toolbar and ViewPager of the fragment_square_activity layout as final
 * fields. Static factories produce an instance either by inflating the layout through
 * ViewDataBinding.inflateInternal or by wrapping an existing view through the inherited static
 * bind. Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its deprecated counterpart. A subclass supplies the views to the protected constructor and
 * decides which view fills which field.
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
 * Binding for fragment_square_activity.
 */
public abstract class FragmentSquareActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Arguments follow the field order tabLayout, toolbar, viewPager; each is stored once.
     */
    protected FragmentSquareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentSquareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards to the component-taking overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSquareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentSquareActivityBinding>inflateInternal(inflater, R.layout.fragment_square_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSquareActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSquareActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller gets a detached root view.
        return ViewDataBinding.<FragmentSquareActivityBinding>inflateInternal(inflater, R.layout.fragment_square_activity, null, false, component);
    }

    public static FragmentSquareActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSquareActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from fragment_square_activity.
        return (FragmentSquareActivityBinding)bind(component, view, R.layout.fragment_square_activity);
    }
}
