/*
 * Declares typed handles for six views of activity_ddpersonal_identification, with static inflate
 * and bind entry points. The views are a MaterialCheckBox, a CurrencySelectView and four TextView.
 * Inflate overloads resolve to ViewDataBinding.inflateInternal and bind overloads to the library's
 * bind lookup, both using R.layout.activity_ddpersonal_identification. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The final fields are filled once by the
 * protected constructor that a concrete subclass calls.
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
 * Binding for activity_ddpersonal_identification.
 */
public abstract class ActivityDdpersonalIdentificationBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox cbAgreement;
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView rvSelectImage;
    @NonNull
    public final android.widget.TextView tvJobName;
    @NonNull
    public final android.widget.TextView tvJobType;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final android.widget.TextView tvUploadFileHint;

    /**
     * The four TextView parameters are interchangeable to the compiler. A subclass must pass them
     * in this exact order, or fields end up pointing at the wrong views.
     */
    protected ActivityDdpersonalIdentificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.checkbox.MaterialCheckBox cbAgreement
        , com.ralnenor.module_main.view.CurrencySelectView rvSelectImage
        , android.widget.TextView tvJobName
        , android.widget.TextView tvJobType
        , android.widget.TextView tvSubmit
        , android.widget.TextView tvUploadFileHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.rvSelectImage = rvSelectImage;
        this.tvJobName = tvJobName;
        this.tvJobType = tvJobType;
        this.tvSubmit = tvSubmit;
        this.tvUploadFileHint = tvUploadFileHint;
    }

    @NonNull
    public static ActivityDdpersonalIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root may be null; the tree joins it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdpersonalIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdpersonalIdentificationBinding>inflateInternal(inflater, R.layout.activity_ddpersonal_identification, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDdpersonalIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller places the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdpersonalIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdpersonalIdentificationBinding>inflateInternal(inflater, R.layout.activity_ddpersonal_identification, null, false, component);
    }

    public static ActivityDdpersonalIdentificationBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDdpersonalIdentificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout id and casts it to this type.
        return (ActivityDdpersonalIdentificationBinding)bind(component, view, R.layout.activity_ddpersonal_identification);
    }
}
