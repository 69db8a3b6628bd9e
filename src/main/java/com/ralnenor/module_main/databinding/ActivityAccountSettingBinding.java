/*
 * Holds direct references to the eleven TextViews of the activity_account_setting layout, and
 * offers static factories that either inflate that layout or attach to a view tree that is already
 * inflated. Every factory ends in a ViewDataBinding call keyed by
 * R.layout.activity_account_setting. A concrete subclass fills the fields once, through the
 * protected constructor.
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
 * Binding for activity_account_setting.
 */
public abstract class ActivityAccountSettingBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned only in the constructor, so a binding keeps
     * pointing at the same view objects for its whole life.
     */
    @NonNull
    public final android.widget.TextView tvChangePhone;
    @NonNull
    public final android.widget.TextView tvDeleteAccount;
    @NonNull
    public final android.widget.TextView tvPassword;
    @NonNull
    public final android.widget.TextView tvPhoneNumber;
    @NonNull
    public final android.widget.TextView tvQQ;
    @NonNull
    public final android.widget.TextView tvSetPassword;
    @NonNull
    public final android.widget.TextView tvSetQQ;
    @NonNull
    public final android.widget.TextView tvSetSina;
    @NonNull
    public final android.widget.TextView tvSetWx;
    @NonNull
    public final android.widget.TextView tvSina;
    @NonNull
    public final android.widget.TextView tvWx;

    /**
     * Subclasses must pass the views in exactly this order, so the parameter list and the field
     * list have to change together whenever the layout gains or loses an id.
     */
    protected ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvChangePhone
        , android.widget.TextView tvDeleteAccount
        , android.widget.TextView tvPassword
        , android.widget.TextView tvPhoneNumber
        , android.widget.TextView tvQQ
        , android.widget.TextView tvSetPassword
        , android.widget.TextView tvSetQQ
        , android.widget.TextView tvSetSina
        , android.widget.TextView tvSetWx
        , android.widget.TextView tvSina
        , android.widget.TextView tvWx) {
        // _localFieldCount is the number of observable slots the base class tracks; the subclass
        // in this document passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvChangePhone = tvChangePhone;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvPassword = tvPassword;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvQQ = tvQQ;
        this.tvSetPassword = tvSetPassword;
        this.tvSetQQ = tvSetQQ;
        this.tvSetSina = tvSetSina;
        this.tvSetWx = tvSetWx;
        this.tvSina = tvSina;
        this.tvWx = tvWx;
    }

    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the process-wide default component from DataBindingUtil, which is null unless
        // one was set with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the inflated tree is
        // returned without being added to it.
        return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned tree is unattached and
        // gets no parent-derived layout parameters.
        return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, null, false, component);
    }

    public static ActivityAccountSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_account_setting tree, because the
        // layout id decides which binding the library builds.
        return (ActivityAccountSettingBinding)bind(component, view, R.layout.activity_account_setting);
    }
}
