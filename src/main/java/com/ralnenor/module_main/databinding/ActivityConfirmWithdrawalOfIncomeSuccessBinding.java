/*
 * Holds typed references to the three TextViews of the
 * activity_confirm_withdrawal_of_income_success layout as public final fields, so screen code can
 * read them directly instead of searching the view tree. The static inflate methods build the view
 * tree from that layout. The bind methods attach to a tree that is already inflated. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. The constructor is protected, so objects come from these factories, and
 * ActivityConfirmWithdrawalOfIncomeSuccessBindingImpl supplies the views.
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
 * Binding for activity_confirm_withdrawal_of_income_success.
 */
public abstract class ActivityConfirmWithdrawalOfIncomeSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCrashBank;
    @NonNull
    public final android.widget.TextView tvCrashMoney;
    @NonNull
    public final android.widget.TextView tvFinish;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The subclass passes 0
     * because nothing in this layout is observed. The views are stored once in final fields, so
     * they point at the same widgets for the life of the binding.
     */
    protected ActivityConfirmWithdrawalOfIncomeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCrashBank
        , android.widget.TextView tvCrashMoney
        , android.widget.TextView tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCrashBank = tvCrashBank;
        this.tvCrashMoney = tvCrashMoney;
        this.tvFinish = tvFinish;
    }

    @NonNull
    public static ActivityConfirmWithdrawalOfIncomeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfirmWithdrawalOfIncomeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned root view to a parent itself.
        return ViewDataBinding.<ActivityConfirmWithdrawalOfIncomeSuccessBinding>inflateInternal(inflater, R.layout.activity_confirm_withdrawal_of_income_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConfirmWithdrawalOfIncomeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfirmWithdrawalOfIncomeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the inflated root gets no layout parameters from a parent
        // container.
        return ViewDataBinding.<ActivityConfirmWithdrawalOfIncomeSuccessBinding>inflateInternal(inflater, R.layout.activity_confirm_withdrawal_of_income_success, null, false, component);
    }

    public static ActivityConfirmWithdrawalOfIncomeSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfirmWithdrawalOfIncomeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the lookup which binding to build for the view. The view should
        // therefore be the root of a tree inflated from this same layout.
        return (ActivityConfirmWithdrawalOfIncomeSuccessBinding)bind(component, view, R.layout.activity_confirm_withdrawal_of_income_success);
    }
}
