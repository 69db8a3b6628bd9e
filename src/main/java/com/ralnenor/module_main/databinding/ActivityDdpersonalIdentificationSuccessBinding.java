/*
 * Public face of the activity_ddpersonal_identification_success binding. Six final fields expose
 * the views that carry ids, and static factories either inflate the layout or attach to a root
 * view that already exists. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one, which calls into
 * ViewDataBinding. A subclass builds the object through the protected constructor, passing in the
 * views it found.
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
 * Binding for activity_ddpersonal_identification_success.
 */
public abstract class ActivityDdpersonalIdentificationSuccessBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and stays non-null for the binding's
     * lifetime. The order of the constructor parameters must match the order in which the subclass
     * passes its views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLoading;
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView rvSelectImage;
    @NonNull
    public final android.widget.TextView tvCancelApply;
    @NonNull
    public final android.widget.TextView tvEditCer;
    @NonNull
    public final android.widget.TextView tvJobName;
    @NonNull
    public final android.widget.TextView tvJobType;

    protected ActivityDdpersonalIdentificationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clLoading
        , com.ralnenor.module_main.view.CurrencySelectView rvSelectImage
        , android.widget.TextView tvCancelApply
        , android.widget.TextView tvEditCer
        , android.widget.TextView tvJobName
        , android.widget.TextView tvJobType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLoading = clLoading;
        this.rvSelectImage = rvSelectImage;
        this.tvCancelApply = tvCancelApply;
        this.tvEditCer = tvEditCer;
        this.tvJobName = tvJobName;
        this.tvJobType = tvJobType;
    }

    @NonNull
    public static ActivityDdpersonalIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdpersonalIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given parent. With attachToRoot false the
        // parent only supplies layout parameters; with true the new view is also added to the
        // parent.
        return ViewDataBinding.<ActivityDdpersonalIdentificationSuccessBinding>inflateInternal(inflater, R.layout.activity_ddpersonal_identification_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDdpersonalIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdpersonalIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root is left unattached and gets no layout
        // parameters until it is added to a container.
        return ViewDataBinding.<ActivityDdpersonalIdentificationSuccessBinding>inflateInternal(inflater, R.layout.activity_ddpersonal_identification_success, null, false, component);
    }

    public static ActivityDdpersonalIdentificationSuccessBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating one. The view must be the root of
        // activity_ddpersonal_identification_success for the cast below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDdpersonalIdentificationSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDdpersonalIdentificationSuccessBinding)bind(component, view, R.layout.activity_ddpersonal_identification_success);
    }
}
