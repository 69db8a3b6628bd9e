/*
 * Gives typed access to the views of the fragment_result_video layout: a SmartRefreshLayout and a
 * ShimmerRecyclerView. Instances come only from the static calls. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_result_video, and the bind overloads end
 * in the base class bind with the same id. The component-less overloads pass DataBindingUtil's
 * default component to the deprecated variants, so both paths share one implementation.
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
 * Binding for fragment_result_video.
 */
public abstract class FragmentResultVideoBinding extends ViewDataBinding {
    /**
     * Pull-to-refresh container from the layout, set once in the constructor.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    /**
     * Shimmer list view from the layout, set once in the constructor.
     */
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rv;

    /**
     * Protected so that only the Impl subclass, after mapping the views, can build an instance.
     */
    protected FragmentResultVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , com.cooltechworks.views.shimmer.ShimmerRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rv = rv;
    }

    @NonNull
    public static FragmentResultVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the registered default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentResultVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the returned root
        // view stays detached.
        return ViewDataBinding.<FragmentResultVideoBinding>inflateInternal(inflater, R.layout.fragment_result_video, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentResultVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentResultVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Created with no parent at all, so no attachment happens and parent layout parameters are
        // not resolved.
        return ViewDataBinding.<FragmentResultVideoBinding>inflateInternal(inflater, R.layout.fragment_result_video, null, false, component);
    }

    public static FragmentResultVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentResultVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already stored on the view if there is one; otherwise the view must
        // come from fragment_result_video for the cast to work.
        return (FragmentResultVideoBinding)bind(component, view, R.layout.fragment_result_video);
    }
}
