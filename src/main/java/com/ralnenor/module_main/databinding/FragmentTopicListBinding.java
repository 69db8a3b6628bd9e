/*
 * Exposes the refresh container and the ShimmerRecyclerView of the fragment_topic_list layout as
 * public fields, and offers static factories for creating or attaching the binding. Each inflate
 * overload reaches inflateInternal with R.layout.fragment_topic_list. The bind overloads cast the
 * result of ViewDataBinding's bind for that id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent. A subclass fills the fields through the protected
 * constructor, and they stay fixed afterwards.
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
 * Binding for fragment_topic_list.
 */
public abstract class FragmentTopicListBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; callers need no null check.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rlvCommunity;

    /**
     * _localFieldCount gives the superclass the number of observable fields the subclass watches.
     */
    protected FragmentTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , com.cooltechworks.views.shimmer.ShimmerRecyclerView rlvCommunity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rlvCommunity = rlvCommunity;
    }

    @NonNull
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only shapes the new view's layout
        // parameters.
        return ViewDataBinding.<FragmentTopicListBinding>inflateInternal(inflater, R.layout.fragment_topic_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent means the inflater ignores the layout parameters on the layout's outer
        // element.
        return ViewDataBinding.<FragmentTopicListBinding>inflateInternal(inflater, R.layout.fragment_topic_list, null, false, component);
    }

    public static FragmentTopicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTopicListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_topic_list layout.
        return (FragmentTopicListBinding)bind(component, view, R.layout.fragment_topic_list);
    }
}
