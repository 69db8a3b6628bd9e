/*
 * Wraps the six views of the activity_leader_data layout in a binding whose static factories
 * inflate that layout or bind to an existing copy of it. Each factory passes the fixed
 * R.layout.activity_leader_data into the library's inflateInternal or bind. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent(). A concrete subclass resolves the views
 * and hands them to the protected constructor, which copies them into public final fields that
 * hold for the binding's lifetime.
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
 * Binding for activity_leader_data.
 */
public abstract class ActivityLeaderDataBinding extends ViewDataBinding {
    /**
     * These fields are final and annotated non-null. Their values come only from the constructor
     * arguments, so they are set before any factory returns the binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvMessageNum;
    @NonNull
    public final android.widget.TextView tvReplyNum;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Argument order must match the subclass exactly. tvMessageNum and tvReplyNum share the
     * TextView type, so swapping them would compile and show each value in the other's view.
     */
    protected ActivityLeaderDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clLayout
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvMessageNum
        , android.widget.TextView tvReplyNum
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLayout = clLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvMessageNum = tvMessageNum;
        this.tvReplyNum = tvReplyNum;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityLeaderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component. root provides layout parameters, and attachToRoot decides
        // whether the new view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Delegates to the library with this layout's id, so the returned binding always describes
        // activity_leader_data.
        return ViewDataBinding.<ActivityLeaderDataBinding>inflateInternal(inflater, R.layout.activity_leader_data, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLeaderDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaderDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attachment, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ActivityLeaderDataBinding>inflateInternal(inflater, R.layout.activity_leader_data, null, false, component);
    }

    public static ActivityLeaderDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLeaderDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's general result to this binding type, because the layout
        // id chosen here is always activity_leader_data.
        return (ActivityLeaderDataBinding)bind(component, view, R.layout.activity_leader_data);
    }
}
