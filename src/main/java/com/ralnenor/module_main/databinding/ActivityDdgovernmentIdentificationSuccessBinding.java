/*
 * Exposes five views with ids in the activity_ddgovernment_identification_success layout as final
 * public fields: a ConstraintLayout, a CurrencySelectView and three TextViews. Static factories
 * without a component argument forward DataBindingUtil's default component to their deprecated
 * twins. Those twins hand this layout's id to ViewDataBinding. The resulting concrete binding
 * fills the fields through the protected constructor, so each field is set once and never changes.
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
 * Binding for activity_ddgovernment_identification_success.
 */
public abstract class ActivityDdgovernmentIdentificationSuccessBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLoading;
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView ivLA;
    @NonNull
    public final android.widget.TextView tvCancelApply;
    @NonNull
    public final android.widget.TextView tvEditCer;
    @NonNull
    public final android.widget.TextView tvJobName;

    /**
     * Parameter order fixes which view lands in which field; tvCancelApply, tvEditCer and
     * tvJobName share a type, so an order slip would not be caught by the compiler.
     */
    protected ActivityDdgovernmentIdentificationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clLoading
        , com.ralnenor.module_main.view.CurrencySelectView ivLA
        , android.widget.TextView tvCancelApply
        , android.widget.TextView tvEditCer
        , android.widget.TextView tvJobName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLoading = clLoading;
        this.ivLA = ivLA;
        this.tvCancelApply = tvCancelApply;
        this.tvEditCer = tvEditCer;
        this.tvJobName = tvJobName;
    }

    @NonNull
    public static ActivityDdgovernmentIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Keeps attachToRoot as given; when it is false, root only lends its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdgovernmentIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdgovernmentIdentificationSuccessBinding>inflateInternal(inflater, R.layout.activity_ddgovernment_identification_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDdgovernmentIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdgovernmentIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdgovernmentIdentificationSuccessBinding>inflateInternal(inflater, R.layout.activity_ddgovernment_identification_success, null, false, component);
    }

    public static ActivityDdgovernmentIdentificationSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDdgovernmentIdentificationSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // bind reuses an existing view hierarchy instead of inflating a new one; the cast assumes
        // that hierarchy came from this layout.
        return (ActivityDdgovernmentIdentificationSuccessBinding)bind(component, view, R.layout.activity_ddgovernment_identification_success);
    }
}
