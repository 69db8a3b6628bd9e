/*
 * Public face of the activity_draft_list binding. It exposes a SmartRefreshLayout and a
 * ShimmerRecyclerView as final fields and offers static factories that inflate the layout or bind
 * an existing root. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the deprecated overloads, which call ViewDataBinding.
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
 * Binding for activity_draft_list.
 */
public abstract class ActivityDraftListBinding extends ViewDataBinding {
    /**
     * Both view fields are filled once by the subclass constructor, in the same order as the
     * constructor parameters, and are non-null afterwards.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rv;

    protected ActivityDraftListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.cooltechworks.views.shimmer.ShimmerRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @NonNull
    public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated view is also added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDraftListBinding>inflateInternal(inflater, R.layout.activity_draft_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is detached and has no layout parameters.
        return ViewDataBinding.<ActivityDraftListBinding>inflateInternal(inflater, R.layout.activity_draft_list, null, false, component);
    }

    public static ActivityDraftListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDraftListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; it must be the root of activity_draft_list for
        // the cast to hold.
        return (ActivityDraftListBinding)bind(component, view, R.layout.activity_draft_list);
    }
}
