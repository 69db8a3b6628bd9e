/*
 * Declares handles for the item_one_step_service layout: a RecyclerView, rvItem, and a TextView,
 * sortTitle. It also offers static ways to inflate or bind that layout. Overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads,
 * which pass R.layout.item_one_step_service to the library to build the concrete binding.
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
 * Binding for item_one_step_service.
 */
public abstract class ItemOneStepServiceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvItem;

    @NonNull
    public final android.widget.TextView sortTitle;

    /**
     * Parameter order is RecyclerView first, then TextView. The concrete binding passes its cast
     * slots in that order, and the order of the two assignments has no effect.
     */
    protected ItemOneStepServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvItem
        , android.widget.TextView sortTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortTitle = sortTitle;
        this.rvItem = rvItem;
    }

    /**
     * With a parent and attachToRoot false, LayoutInflater applies the parent's layout params
     * without adding the view.
     */
    @NonNull
    public static ItemOneStepServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOneStepServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id given here picks which concrete binding the library returns.
        return ViewDataBinding.<ItemOneStepServiceBinding>inflateInternal(inflater, R.layout.item_one_step_service, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOneStepServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOneStepServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the root gets no container layout params from inflation.
        return ViewDataBinding.<ItemOneStepServiceBinding>inflateInternal(inflater, R.layout.item_one_step_service, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_one_step_service; for any other view the
     * library throws.
     */
    public static ItemOneStepServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOneStepServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOneStepServiceBinding)bind(component, view, R.layout.item_one_step_service);
    }
}
