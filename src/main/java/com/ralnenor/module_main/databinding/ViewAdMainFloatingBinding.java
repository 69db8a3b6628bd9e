/*
 * Holds the single ImageView ivAd from view_ad_main_floating and offers static inflate and bind
 * entry points for that layout. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads name
 * R.layout.view_ad_main_floating when calling ViewDataBinding.inflateInternal or bind.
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
 * Binding for view_ad_main_floating.
 */
public abstract class ViewAdMainFloatingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAd;

    protected ViewAdMainFloatingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAd) {
        super(_bindingComponent, _root, _localFieldCount);
        // ivAd is final and assigned only here, so it always refers to the view the subclass cast
        // from its bindings array.
        this.ivAd = ivAd;
    }

    @NonNull
    public static ViewAdMainFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewAdMainFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewAdMainFloatingBinding>inflateInternal(inflater, R.layout.view_ad_main_floating, root, attachToRoot, component);
    }

    @NonNull
    public static ViewAdMainFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes no parent, so it reaches inflateInternal with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewAdMainFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewAdMainFloatingBinding>inflateInternal(inflater, R.layout.view_ad_main_floating, null, false, component);
    }

    public static ViewAdMainFloatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAdMainFloatingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout rather than inflating a new one.
        return (ViewAdMainFloatingBinding)bind(component, view, R.layout.view_ad_main_floating);
    }
}
