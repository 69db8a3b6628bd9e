/*
 * Wraps the view_recommend_bottom layout, whose one id-bearing view is a RecyclerView, and exposes
 * that view as rvData. The inflate overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * inflateInternal with this layout id. bind casts the binding ViewDataBinding.bind finds for an
 * existing root view. The concrete subclass fills rvData through the protected constructor.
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
 * Binding for view_recommend_bottom.
 */
public abstract class ViewRecommendBottomBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor. The adapter and layout manager are left for
     * callers to set.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvData;

    /**
     * _localFieldCount passes straight to ViewDataBinding. The concrete subclass gives 0.
     */
    protected ViewRecommendBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvData = rvData;
    }

    /**
     * attachToRoot true adds the inflated view to root. False uses root only for layout
     * parameters.
     */
    @NonNull
    public static ViewRecommendBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRecommendBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRecommendBottomBinding>inflateInternal(inflater, R.layout.view_recommend_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRecommendBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewRecommendBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller adds the returned root to a container itself.
        return ViewDataBinding.<ViewRecommendBottomBinding>inflateInternal(inflater, R.layout.view_recommend_bottom, null, false, component);
    }

    public static ViewRecommendBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRecommendBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of this layout, since the binding is looked up by this layout id.
        return (ViewRecommendBottomBinding)bind(component, view, R.layout.view_recommend_bottom);
    }
}
