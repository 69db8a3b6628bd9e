/*
 * Holds typed references to the region selector and the location TextView of the activity_province
 * layout, and offers static factories that inflate or bind that layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout, and the overloads without a component
 * argument fill in DataBindingUtil's default component. bind does the same through
 * ViewDataBinding.bind and casts the result. A subclass hands the already-found views to the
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
 * Binding for activity_province.
 */
public abstract class ActivityProvinceBinding extends ViewDataBinding {
    @NonNull
    public final com.ralnenor.module_main.widget.RegionSelectView regionView;
    @NonNull
    public final android.widget.TextView tvLocation;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the views arrive already looked up and
     * cast, so this constructor only stores them.
     */
    protected ActivityProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnenor.module_main.widget.RegionSelectView regionView
        , android.widget.TextView tvLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regionView = regionView;
        this.tvLocation = tvLocation;
    }

    @NonNull
    public static ActivityProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityProvinceBinding>inflateInternal(inflater, R.layout.activity_province, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root stays detached and the
        // caller must add it to a view tree itself.
        return ViewDataBinding.<ActivityProvinceBinding>inflateInternal(inflater, R.layout.activity_province, null, false, component);
    }

    public static ActivityProvinceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProvinceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProvinceBinding)bind(component, view, R.layout.activity_province);
    }
}
