/*
 * Holds typed references to the eight id-carrying views of the
 * activity_confirm_withdrawal_of_income layout, among them a Material check box, an amount edit
 * field, an icon, a clickable row container and four text views. Static factories inflate the
 * layout or wrap an already inflated tree, and each one goes through ViewDataBinding, which
 * creates the concrete subclass for this layout id; that subclass fills the final fields via the
 * protected constructor, so screen code reads the views from the fields rather than looking them
 * up by id.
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
 * Binding for activity_confirm_withdrawal_of_income.
 */
public abstract class ActivityConfirmWithdrawalOfIncomeBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox cbAgreement;
    @NonNull
    public final android.widget.EditText etMoney;
    @NonNull
    public final android.widget.ImageView ivBankIcon;
    @NonNull
    public final android.widget.LinearLayout llBank;
    @NonNull
    public final android.widget.TextView tvAllMoneyHint;
    @NonNull
    public final android.widget.TextView tvBank;
    @NonNull
    public final android.widget.TextView tvCrash;
    @NonNull
    public final android.widget.TextView tvCrashAllMoney;

    /**
     * Receives the eight views in the order the subclass passes them from its slots and stores
     * them in final fields, so the references stay fixed for the binding's whole life.
     */
    protected ActivityConfirmWithdrawalOfIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.checkbox.MaterialCheckBox cbAgreement
        , android.widget.EditText etMoney
        , android.widget.ImageView ivBankIcon
        , android.widget.LinearLayout llBank
        , android.widget.TextView tvAllMoneyHint
        , android.widget.TextView tvBank
        , android.widget.TextView tvCrash
        , android.widget.TextView tvCrashAllMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.etMoney = etMoney;
        this.ivBankIcon = ivBankIcon;
        this.llBank = llBank;
        this.tvAllMoneyHint = tvAllMoneyHint;
        this.tvBank = tvBank;
        this.tvCrash = tvCrash;
        this.tvCrashAllMoney = tvCrashAllMoney;
    }

    @NonNull
    public static ActivityConfirmWithdrawalOfIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which is null unless one was
        // set with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfirmWithdrawalOfIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root, when not null, supplies layout parameters for the inflated top view; attachToRoot
        // true also adds the tree to root.
        return ViewDataBinding.<ActivityConfirmWithdrawalOfIncomeBinding>inflateInternal(inflater, R.layout.activity_confirm_withdrawal_of_income, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConfirmWithdrawalOfIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself, typically
        // through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfirmWithdrawalOfIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument inflate called with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityConfirmWithdrawalOfIncomeBinding>inflateInternal(inflater, R.layout.activity_confirm_withdrawal_of_income, null, false, component);
    }

    /**
     * Wraps a tree inflated earlier from this layout; the view passed must be that layout's root.
     */
    public static ActivityConfirmWithdrawalOfIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfirmWithdrawalOfIncomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here selects this binding class, which is why the cast is valid.
        return (ActivityConfirmWithdrawalOfIncomeBinding)bind(component, view, R.layout.activity_confirm_withdrawal_of_income);
    }
}
