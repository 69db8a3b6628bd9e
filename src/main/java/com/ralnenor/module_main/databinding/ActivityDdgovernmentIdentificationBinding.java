/*
 * Exposes the six views with ids in the activity_ddgovernment_identification layout as final
 * public fields. Static factories either inflate that layout or attach to a view already inflated
 * from it. Each factory without a component argument calls its deprecated twin with
 * DataBindingUtil's default component. Those twins pass the layout id to ViewDataBinding, which
 * builds the concrete binding and fills the fields through the protected constructor.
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
 * Binding for activity_ddgovernment_identification.
 */
public abstract class ActivityDdgovernmentIdentificationBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox cbAgreement;
    @NonNull
    public final android.widget.EditText etJobName;
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView rvSelectImage;
    @NonNull
    public final android.widget.TextView tvLAHint;
    @NonNull
    public final android.widget.TextView tvLAHint2;
    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * Views are stored in parameter order; three TextViews sit side by side, so a caller that
     * swapped two of them would still compile but wire the wrong view to a field.
     */
    protected ActivityDdgovernmentIdentificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.checkbox.MaterialCheckBox cbAgreement
        , android.widget.EditText etJobName
        , com.ralnenor.module_main.view.CurrencySelectView rvSelectImage
        , android.widget.TextView tvLAHint
        , android.widget.TextView tvLAHint2
        , android.widget.TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.etJobName = etJobName;
        this.rvSelectImage = rvSelectImage;
        this.tvLAHint = tvLAHint;
        this.tvLAHint2 = tvLAHint2;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityDdgovernmentIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the parent only supplies layout params and
        // the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdgovernmentIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdgovernmentIdentificationBinding>inflateInternal(inflater, R.layout.activity_ddgovernment_identification, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDdgovernmentIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdgovernmentIdentificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the returned root has no parent layout params, and the
        // caller must add it to a hierarchy itself.
        return ViewDataBinding.<ActivityDdgovernmentIdentificationBinding>inflateInternal(inflater, R.layout.activity_ddgovernment_identification, null, false, component);
    }

    public static ActivityDdgovernmentIdentificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDdgovernmentIdentificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this same layout.
        return (ActivityDdgovernmentIdentificationBinding)bind(component, view, R.layout.activity_ddgovernment_identification);
    }
}
