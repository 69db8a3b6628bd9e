/*
 * Declares the identification form's view handles: an agreement checkbox, two text inputs, two
 * CurrencySelectView fields and four TextViews, each public and final. A subclass resolves these
 * views and passes them to the protected constructor, which only stores them. Callers obtain an
 * instance through the static inflate and bind overloads; the short forms supply DataBindingUtil's
 * default component and forward, and the longest forms give the activity_mcn_identify layout id to
 * the library.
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
 * Binding for activity_mcn_identify.
 */
public abstract class ActivityMcnIdentifyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox cbAgreement;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etJobName;
    /**
     * rvAuth and rvSelectImage share the CurrencySelectView type, so a swapped argument in the
     * constructor would still compile; only the slot order keeps them apart.
     */
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView rvAuth;
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView rvSelectImage;
    @NonNull
    public final android.widget.TextView tvApply;
    @NonNull
    public final android.widget.TextView tvLAHint;
    @NonNull
    public final android.widget.TextView tvPre;
    @NonNull
    public final android.widget.TextView tvUploadFileHint;

    /**
     * Views are assigned in the order received, so a subclass must pass them in exactly this
     * parameter order.
     */
    protected ActivityMcnIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbAgreement
        , android.widget.EditText etCode
        , android.widget.EditText etJobName
        , com.ralnenor.module_main.view.CurrencySelectView rvAuth
        , com.ralnenor.module_main.view.CurrencySelectView rvSelectImage
        , android.widget.TextView tvApply
        , android.widget.TextView tvLAHint
        , android.widget.TextView tvPre
        , android.widget.TextView tvUploadFileHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.etCode = etCode;
        this.etJobName = etJobName;
        this.rvAuth = rvAuth;
        this.rvSelectImage = rvSelectImage;
        this.tvApply = tvApply;
        this.tvLAHint = tvLAHint;
        this.tvPre = tvPre;
        this.tvUploadFileHint = tvUploadFileHint;
    }

    @NonNull
    public static ActivityMcnIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is true the layout is added to root, so root must then be a real
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMcnIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The component is typed Object and passed through unchanged to inflateInternal with the
        // activity_mcn_identify layout id.
        return ViewDataBinding.<ActivityMcnIdentifyBinding>inflateInternal(inflater, R.layout.activity_mcn_identify, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMcnIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload below with the default component, which inflates without a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMcnIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
        // returned root itself.
        return ViewDataBinding.<ActivityMcnIdentifyBinding>inflateInternal(inflater, R.layout.activity_mcn_identify, null, false, component);
    }

    public static ActivityMcnIdentifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMcnIdentifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an inflated activity_mcn_identify layout.
        return (ActivityMcnIdentifyBinding)bind(component, view, R.layout.activity_mcn_identify);
    }
}
