/*
 * Declares typed handles for seven views of activity_ddother_organs_identification, together with
 * static inflate and bind methods. The views are a MaterialCheckBox, an EditText, two
 * CurrencySelectView and three TextView. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in the library's bind lookup, all with
 * R.layout.activity_ddother_organs_identification. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The final fields are set only by the protected
 * constructor.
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
 * Binding for activity_ddother_organs_identification.
 */
public abstract class ActivityDdotherOrgansIdentificationBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox cbAgreement;
    @NonNull
    public final android.widget.EditText etJobName;
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView rvSelectImage;
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView selectIvLA;
    @NonNull
    public final android.widget.TextView tvLAHint;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final android.widget.TextView tvUploadFileHint;

    /**
     * The two CurrencySelectView parameters and the three TextView parameters are interchangeable
     * to the compiler. A subclass must keep this order to put each view in the right field.
     */
    protected ActivityDdotherOrgansIdentificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.checkbox.MaterialCheckBox cbAgreement
        , android.widget.EditText etJobName
        , com.ralnenor.module_main.view.CurrencySelectView rvSelectImage
        , com.ralnenor.module_main.view.CurrencySelectView selectIvLA
        , android.widget.TextView tvLAHint
        , android.widget.TextView tvSubmit
        , android.widget.TextView tvUploadFileHint) {
        // _localFieldCount passes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.etJobName = etJobName;
        this.rvSelectImage = rvSelectImage;
        this.selectIvLA = selectIvLA;
        this.tvLAHint = tvLAHint;
        this.tvSubmit = tvSubmit;
        this.tvUploadFileHint = tvUploadFileHint;
    }

    @NonNull
    public static ActivityDdotherOrgansIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // A null root is allowed; the tree joins it only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdotherOrgansIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdotherOrgansIdentificationBinding>inflateInternal(inflater, R.layout.activity_ddother_organs_identification, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDdotherOrgansIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without parent or attachment; the caller adds the root view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdotherOrgansIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdotherOrgansIdentificationBinding>inflateInternal(inflater, R.layout.activity_ddother_organs_identification, null, false, component);
    }

    public static ActivityDdotherOrgansIdentificationBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, bound with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDdotherOrgansIdentificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup uses this layout's id, and the result is cast to this binding type.
        return (ActivityDdotherOrgansIdentificationBinding)bind(component, view, R.layout.activity_ddother_organs_identification);
    }
}
