/*
 * Gives typed access to the three named views of the activity_creative_crash_list layout: a plain
 * View, a RecyclerView and a SmartRefreshLayout. The static inflate methods create the tree from
 * that layout, and the bind methods wrap a tree that is already inflated. Each short overload
 * supplies DataBindingUtil.getDefaultComponent() and delegates to the overload that takes a
 * component. ActivityCreativeCrashListBindingImpl builds the objects and passes the views to the
 * protected constructor.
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
 * Binding for activity_creative_crash_list.
 */
public abstract class ActivityCreativeCrashListBinding extends ViewDataBinding {
    /**
     * Declared as a plain View, so the layout may use any widget type under this id.
     */
    @NonNull
    public final android.view.View emptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * The parameter order must match the slots the subclass casts: emptyView, then recyclerView,
     * then smartRefreshLayout.
     */
    protected ActivityCreativeCrashListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View emptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout) {
        // _localFieldCount is 0 from the subclass, since nothing in the layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static ActivityCreativeCrashListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default component. root may be null when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreativeCrashListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCreativeCrashListBinding>inflateInternal(inflater, R.layout.activity_creative_crash_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreativeCrashListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreativeCrashListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller places the returned root view itself.
        return ViewDataBinding.<ActivityCreativeCrashListBinding>inflateInternal(inflater, R.layout.activity_creative_crash_list, null, false, component);
    }

    public static ActivityCreativeCrashListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreativeCrashListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_creative_crash_list; the id tells the lookup which
        // binding to build.
        return (ActivityCreativeCrashListBinding)bind(component, view, R.layout.activity_creative_crash_list);
    }
}
