/*
 * Exposes the tab layout and view pager of the fragment_mine_pulish layout as public final fields.
 * The inflate overloads and bind overloads all end in ViewDataBinding helpers called with this
 * layout's resource id. Overloads without a component use DataBindingUtil's default one. A
 * concrete subclass finds the two views and passes them to the protected constructor.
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
 * Binding for fragment_mine_pulish.
 */
public abstract class FragmentMinePulishBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Receives the two views already found in the tree. The local field count is given to the base
     * class for its observable-field slots.
     */
    protected FragmentMinePulishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMinePulishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component. The root is attached to the given parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMinePulishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_mine_pulish and returns the binding built for it. The type argument
        // only fixes the return type.
        return ViewDataBinding.<FragmentMinePulishBinding>inflateInternal(inflater, R.layout.fragment_mine_pulish, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMinePulishBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMinePulishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater has no parent to build the root's layout parameters
        // from.
        return ViewDataBinding.<FragmentMinePulishBinding>inflateInternal(inflater, R.layout.fragment_mine_pulish, null, false, component);
    }

    public static FragmentMinePulishBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMinePulishBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for the view by this layout's id and casts it to this class.
        return (FragmentMinePulishBinding)bind(component, view, R.layout.fragment_mine_pulish);
    }
}
