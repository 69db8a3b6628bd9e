/*
 * Declares typed handles to five views of activity_ddmedia_identification_activity and the static
 * ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id, and both bind overloads end in the library's bind lookup for the same id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass assigns the final view fields once, through the protected constructor, before any
 * caller can see them.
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
 * Binding for activity_ddmedia_identification_activity.
 */
public abstract class ActivityDdmediaIdentificationActivityBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etJobName;

    @NonNull
    public final android.widget.EditText etCode;

    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView rvSelectImage;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox cbAgreement;

    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments are positional, so a
     * subclass must pass them in exactly this order.
     */
    protected ActivityDdmediaIdentificationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etJobName, android.widget.EditText etCode, com.ralnenor.module_main.view.CurrencySelectView rvSelectImage, com.google.android.material.checkbox.MaterialCheckBox cbAgreement, android.widget.TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etJobName = etJobName;
        this.etCode = etCode;
        this.rvSelectImage = rvSelectImage;
        this.cbAgreement = cbAgreement;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityDdmediaIdentificationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root may be null; the inflated view is added to it only when attachToRoot is true, and
        // the default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdmediaIdentificationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdmediaIdentificationActivityBinding>inflateInternal(inflater, R.layout.activity_ddmedia_identification_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDdmediaIdentificationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view in a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdmediaIdentificationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdmediaIdentificationActivityBinding>inflateInternal(inflater, R.layout.activity_ddmedia_identification_activity, null, false, component);
    }

    public static ActivityDdmediaIdentificationActivityBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the lookup is made with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDdmediaIdentificationActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDdmediaIdentificationActivityBinding)bind(component, view, R.layout.activity_ddmedia_identification_activity);
    }
}
