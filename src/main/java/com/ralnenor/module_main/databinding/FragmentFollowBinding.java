/*
 * Declares the view fields of the fragment_follow layout and the static ways to create or attach
 * its binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_follow. Every bind overload ends in ViewDataBinding.bind with that same layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The protected
 * constructor receives the six views already resolved by a subclass and keeps them in public final
 * fields, so callers reach them without findViewById.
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
 * Binding for fragment_follow.
 */
public abstract class FragmentFollowBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and cannot change afterwards.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFollowBg;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFollowList;
    /**
     * Typed as ShimmerRecyclerView rather than a plain RecyclerView, so callers get that library's
     * API directly.
     */
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rvMainList;
    @NonNull
    public final android.widget.TextView tvMore;

    /**
     * Views must arrive in the same order as the parameters; the count goes unchanged to
     * ViewDataBinding.
     */
    protected FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.constraintlayout.widget.ConstraintLayout clFollowBg
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rvFollowList
        , com.cooltechworks.views.shimmer.ShimmerRecyclerView rvMainList
        , android.widget.TextView tvMore) {
        // The superclass must be set up before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.clFollowBg = clFollowBg;
        this.refresh = refresh;
        this.rvFollowList = rvFollowList;
        this.rvMainList = rvMainList;
        this.tvMore = tvMore;
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id picks what gets inflated, and the cast assumes that layout maps to this
        // binding type.
        return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the result has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached view whose layout parameters come
        // from no container.
        return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, null, false, component);
    }

    public static FragmentFollowBinding bind(@NonNull View view) {
        // The view is expected to be the root of a fragment_follow layout, because that is the
        // layout id passed on.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // If the lookup yields a binding of another type, this cast throws ClassCastException.
        return (FragmentFollowBinding)bind(component, view, R.layout.fragment_follow);
    }
}
