/*
 * Holds typed references to the five TextViews of the activity_pay_manager layout. Its static
 * factories inflate that layout or attach to a view already inflated from it. All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_pay_manager.
 * Overloads lacking a component argument use DataBindingUtil.getDefaultComponent(). The final
 * fields are assigned once by the protected constructor, which ActivityPayManagerBindingImpl calls
 * with the views it finds.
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
 * Binding for activity_pay_manager.
 */
public abstract class ActivityPayManagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvBank;
    /**
     * tvIDHint and tvIDVer correspond to the resource ids tv_idhint and tv_idver in
     * ActivityPayManagerBindingImpl.
     */
    @NonNull
    public final android.widget.TextView tvIDHint;
    @NonNull
    public final android.widget.TextView tvIDVer;
    @NonNull
    public final android.widget.TextView tvMyAppreciation;
    @NonNull
    public final android.widget.TextView tvTransactions;

    /**
     * _localFieldCount sizes the base class's observed-object table; the Impl subclass passes 0.
     */
    protected ActivityPayManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvBank
        , android.widget.TextView tvIDHint
        , android.widget.TextView tvIDVer
        , android.widget.TextView tvMyAppreciation
        , android.widget.TextView tvTransactions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBank = tvBank;
        this.tvIDHint = tvIDHint;
        this.tvIDVer = tvIDVer;
        this.tvMyAppreciation = tvMyAppreciation;
        this.tvTransactions = tvTransactions;
    }

    @NonNull
    public static ActivityPayManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component from DataBindingUtil and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, receives the inflated
        // tree as a child.
        return ViewDataBinding.<ActivityPayManagerBinding>inflateInternal(inflater, R.layout.activity_pay_manager, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPayManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPayManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ActivityPayManagerBinding>inflateInternal(inflater, R.layout.activity_pay_manager, null, false, component);
    }

    public static ActivityPayManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from activity_pay_manager, because that
        // layout id selects the binding class.
        return (ActivityPayManagerBinding)bind(component, view, R.layout.activity_pay_manager);
    }
}
