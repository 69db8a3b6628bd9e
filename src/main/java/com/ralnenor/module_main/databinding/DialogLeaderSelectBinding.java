/*
 * Provides typed fields for the five views of the dialog_leader_select layout, including a
 * TabLayout and a ViewPager2. It also offers factories that inflate the layout or bind to a tree
 * already built from it. Each factory passes the layout id to a ViewDataBinding helper that
 * creates the implementing class, and that class supplies the views to the constructor here.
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
 * Binding for dialog_leader_select.
 */
public abstract class DialogLeaderSelectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCancel;
    /**
     * Typed as a plain View, so callers get only View methods from it without a cast.
     */
    @NonNull
    public final android.view.View llRoot;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Parameters follow slots 1 to 5 of the implementing class: cancel image, root view, tabs,
     * confirm text and pager.
     */
    protected DialogLeaderSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCancel
        , android.view.View llRoot
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView tvConfirm
        , androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCancel = ivCancel;
        this.llRoot = llRoot;
        this.tabLayout = tabLayout;
        this.tvConfirm = tvConfirm;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DialogLeaderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLeaderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added under root. Root may be null, and then nothing
        // is attached.
        return ViewDataBinding.<DialogLeaderSelectBinding>inflateInternal(inflater, R.layout.dialog_leader_select, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLeaderSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLeaderSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<DialogLeaderSelectBinding>inflateInternal(inflater, R.layout.dialog_leader_select, null, false, component);
    }

    public static DialogLeaderSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLeaderSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the superclass for the binding of an existing dialog_leader_select view and casts
        // it to this type.
        return (DialogLeaderSelectBinding)bind(component, view, R.layout.dialog_leader_select);
    }
}
