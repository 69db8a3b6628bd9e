/*
 * Gives typed access to the two views of the fragment_news layout: a SmartRefreshLayout and the
 * ShimmerRecyclerView it holds. Creation goes through static calls only. The inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.fragment_news, and the bind overloads end in
 * the base class bind with the same id. The shorter overloads pass DataBindingUtil's default
 * component to the deprecated ones that take a component.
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
 * Binding for fragment_news.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
    /**
     * Pull-to-refresh container from the layout; the subclass constructor sets it once.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    /**
     * Shimmer-capable list view from the layout; the subclass constructor sets it once.
     */
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rv;

    /**
     * Protected because only the Impl subclass builds it, after mapping the views out of the
     * inflated tree.
     */
    protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , com.cooltechworks.views.shimmer.ShimmerRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rv = rv;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component may be null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters; with true, the inflated view
        // is added to root.
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so nothing is attached and parent-based layout parameters are not
        // resolved.
        return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
    }

    public static FragmentNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the existing binding if the view already has one; otherwise the view must have
        // been inflated from fragment_news for the cast to hold.
        return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
    }
}
