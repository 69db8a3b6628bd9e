/*
 * Exposes the StaggeredRecyclerView and the TextView of the fragment_staggered layout as final
 * fields. Static factories build an instance by inflating the layout through
 * ViewDataBinding.inflateInternal or by binding an existing view through the inherited static
 * bind. The overloads that take no component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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
 * Binding for fragment_staggered.
 */
public abstract class FragmentStaggeredBinding extends ViewDataBinding {
    @NonNull
    public final com.ralnenor.module_main.widget.staggered.StaggeredRecyclerView staggeredView;
    @NonNull
    public final android.widget.TextView tvRecommendTip;

    /**
     * The views are stored in the order staggeredView, then tvRecommendTip, and never reassigned.
     */
    protected FragmentStaggeredBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnenor.module_main.widget.staggered.StaggeredRecyclerView staggeredView
        , android.widget.TextView tvRecommendTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.staggeredView = staggeredView;
        this.tvRecommendTip = tvRecommendTip;
    }

    @NonNull
    public static FragmentStaggeredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStaggeredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters for the inflated view.
        return ViewDataBinding.<FragmentStaggeredBinding>inflateInternal(inflater, R.layout.fragment_staggered, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStaggeredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must place the returned root itself.
        return ViewDataBinding.<FragmentStaggeredBinding>inflateInternal(inflater, R.layout.fragment_staggered, null, false, component);
    }

    public static FragmentStaggeredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStaggeredBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_staggered.
        return (FragmentStaggeredBinding)bind(component, view, R.layout.fragment_staggered);
    }
}
