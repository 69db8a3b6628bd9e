/*
 * Gives typed access to the three views of the activity_subscribe layout, a SmartRefreshLayout, a
 * RecyclerView and a TextView. It also offers static ways to inflate that layout or bind an
 * existing view of it. The component-free overloads fetch DataBindingUtil's default component and
 * delegate, and the deprecated ones call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_subscribe.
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
 * Binding for activity_subscribe.
 */
public abstract class ActivitySubscribeBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvSubs;

    /**
     * Called by the concrete subclass with views already cast from the inflated tree; each final
     * field is assigned exactly once here.
     */
    protected ActivitySubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvSubs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rv = rv;
        this.tvSubs = tvSubs;
    }

    /**
     * attachToRoot true adds the inflated root to root; false uses root only for layout
     * parameters.
     */
    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so the root view comes back detached.
     */
    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_subscribe layout.
     */
    public static ActivitySubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubscribeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySubscribeBinding)bind(component, view, R.layout.activity_subscribe);
    }
}
