/*
 * Exposes nine id-bearing views of common_dialog_crash_confirm, a ConstraintLayout and eight
 * TextViews, as final typed fields. The static inflate overloads build a new tree from the layout,
 * and the bind overloads wrap a tree already inflated from it. Each overload without a component
 * supplies DataBindingUtil's default component and delegates to the deprecated overload. Fields
 * are set once in the constructor and cannot be reassigned.
 */
package com.ralnenor.lib_common.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.lib_common.R;

/**
 * Abstract binding for common_dialog_crash_confirm: the views its dialog reads.
 */
public abstract class CommonDialogCrashConfirmBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvHasCashOut;
    @NonNull
    public final TextView tvLink;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvTaxation;
    @NonNull
    public final TextView tvTitle;

    /**
     * The nine views must arrive in the order cl, tvCancel, tvConfirm, tvHasCashOut, tvLink,
     * tvMoney, tvService, tvTaxation, tvTitle, matching the subclass's slot order.
     */
    protected CommonDialogCrashConfirmBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, ConstraintLayout cl, TextView tvCancel, TextView tvConfirm, TextView tvHasCashOut, TextView tvLink, TextView tvMoney, TextView tvService, TextView tvTaxation, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvHasCashOut = tvHasCashOut;
        this.tvLink = tvLink;
        this.tvMoney = tvMoney;
        this.tvService = tvService;
        this.tvTaxation = tvTaxation;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CommonDialogCrashConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogCrashConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates R.layout.common_dialog_crash_confirm; with attachToRoot false, root only
        // provides layout parameters.
        return ViewDataBinding.<CommonDialogCrashConfirmBinding>inflateInternal(inflater, R.layout.common_dialog_crash_confirm, root, attachToRoot, component);
    }

    public static CommonDialogCrashConfirmBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogCrashConfirmBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view is the root of a common_dialog_crash_confirm tree.
        return (CommonDialogCrashConfirmBinding)bind(component, view, R.layout.common_dialog_crash_confirm);
    }
}
