/*
 * Gives activity_open_pdf a binding type that has no view fields, only the static inflate and bind
 * factories. The overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated overloads. Those pass R.layout.activity_open_pdf to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
 * Binding for activity_open_pdf.
 */
public abstract class ActivityOpenPdfBinding extends ViewDataBinding {

    /**
     * The layout exposes no id-bearing views, so the constructor takes nothing beyond what
     * ViewDataBinding needs.
     */
    protected ActivityOpenPdfBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityOpenPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOpenPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOpenPdfBinding>inflateInternal(inflater, R.layout.activity_open_pdf, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOpenPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOpenPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned unattached.
        return ViewDataBinding.<ActivityOpenPdfBinding>inflateInternal(inflater, R.layout.activity_open_pdf, null, false, component);
    }

    public static ActivityOpenPdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenPdfBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing tree by layout id instead of inflating a new one.
        return (ActivityOpenPdfBinding)bind(component, view, R.layout.activity_open_pdf);
    }
}
