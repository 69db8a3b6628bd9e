/*
 * Declares typed handles for six views of activity_ddother_organs_identification_success and the
 * static methods that inflate or bind that layout. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through the library's bind lookup, both keyed by
 * R.layout.activity_ddother_organs_identification_success. The overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views once
 * through the protected constructor, and after that the final fields never change.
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
 * Binding for activity_ddother_organs_identification_success.
 */
public abstract class ActivityDdotherOrgansIdentificationSuccessBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLoading;
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView ivLA;
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView rvSelectImage;
    @NonNull
    public final android.widget.TextView tvCancelApply;
    @NonNull
    public final android.widget.TextView tvEditCer;
    @NonNull
    public final android.widget.TextView tvJobName;

    /**
     * ivLA and rvSelectImage share a type, as do the three TextView parameters, so the compiler
     * cannot catch a swap; callers must keep this order.
     */
    protected ActivityDdotherOrgansIdentificationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clLoading
        , com.ralnenor.module_main.view.CurrencySelectView ivLA
        , com.ralnenor.module_main.view.CurrencySelectView rvSelectImage
        , android.widget.TextView tvCancelApply
        , android.widget.TextView tvEditCer
        , android.widget.TextView tvJobName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLoading = clLoading;
        this.ivLA = ivLA;
        this.rvSelectImage = rvSelectImage;
        this.tvCancelApply = tvCancelApply;
        this.tvEditCer = tvEditCer;
        this.tvJobName = tvJobName;
    }

    @NonNull
    public static ActivityDdotherOrgansIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdotherOrgansIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdotherOrgansIdentificationSuccessBinding>inflateInternal(inflater, R.layout.activity_ddother_organs_identification_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDdotherOrgansIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; placing the returned root is left to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdotherOrgansIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdotherOrgansIdentificationSuccessBinding>inflateInternal(inflater, R.layout.activity_ddother_organs_identification_success, null, false, component);
    }

    public static ActivityDdotherOrgansIdentificationSuccessBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDdotherOrgansIdentificationSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The library result for this layout id is cast to this binding type.
        return (ActivityDdotherOrgansIdentificationSuccessBinding)bind(component, view, R.layout.activity_ddother_organs_identification_success);
    }
}
