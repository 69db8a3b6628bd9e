/*
 * Exposes the one region selector of the activity_region layout and provides static factories to
 * inflate or bind that layout. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * this layout, and the non-deprecated ones supply DataBindingUtil's default component. bind goes
 * through ViewDataBinding.bind and casts the result to this type. The protected constructor only
 * stores the view a subclass has already found.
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
 * Binding for activity_region.
 */
public abstract class ActivityRegionBinding extends ViewDataBinding {
    @NonNull
    public final com.ralnenor.module_main.widget.RegionSelectView regionView;

    protected ActivityRegionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnenor.module_main.widget.RegionSelectView regionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regionView = regionView;
    }

    /**
     * Fills in the default component so callers need not pass one or use the deprecated overload.
     */
    @NonNull
    public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegionBinding>inflateInternal(inflater, R.layout.activity_region, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false: the root comes back detached, and the caller
        // places it.
        return ViewDataBinding.<ActivityRegionBinding>inflateInternal(inflater, R.layout.activity_region, null, false, component);
    }

    public static ActivityRegionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegionBinding)bind(component, view, R.layout.activity_region);
    }
}
