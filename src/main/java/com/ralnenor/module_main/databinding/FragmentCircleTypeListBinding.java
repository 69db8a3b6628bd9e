/*
 * Holds the result list and toolbar of fragment_circle_type_list, plus static factories that build
 * the binding by inflating that layout or by wrapping a view already inflated from it. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_circle_type_list.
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
 * Binding for fragment_circle_type_list.
 */
public abstract class FragmentCircleTypeListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvResult;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The order rvResult then toolbar matches the subclass passing bindings[1] then bindings[2];
     * swapping the parameters needs the same swap there.
     */
    protected FragmentCircleTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvResult
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvResult = rvResult;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentCircleTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When root is given but attachToRoot is false, root only provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCircleTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCircleTypeListBinding>inflateInternal(inflater, R.layout.fragment_circle_type_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCircleTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCircleTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCircleTypeListBinding>inflateInternal(inflater, R.layout.fragment_circle_type_list, null, false, component);
    }

    public static FragmentCircleTypeListBinding bind(@NonNull View view) {
        // Wraps an already-inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCircleTypeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_circle_type_list.
        return (FragmentCircleTypeListBinding)bind(component, view, R.layout.fragment_circle_type_list);
    }
}
