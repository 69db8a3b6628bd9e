/*
 * Exposes five id-bearing views of common_dialog_normal_confirm as final typed fields: a
 * ConstraintLayout, a plain View named line2 and three TextViews. Static inflate overloads create
 * a new tree from the layout, and bind overloads wrap a tree already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that accept one.
 */
package com.ralnenor.lib_common.databinding;

import android.view.View;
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
 * Abstract binding for common_dialog_normal_confirm: the views its dialog reads.
 */
public abstract class CommonDialogNormalConfirmBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cl;
    /**
     * line2 is typed only as View, so callers get no widget-specific methods from this field.
     */
    @NonNull
    public final View line2;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;

    /**
     * Views arrive in the order cl, line2, tvCancel, tvConfirm, tvContent and are assigned once.
     */
    protected CommonDialogNormalConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl, View line2, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.line2 = line2;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @NonNull
    public static CommonDialogNormalConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogNormalConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates R.layout.common_dialog_normal_confirm; with attachToRoot false, root only
        // supplies layout parameters.
        return ViewDataBinding.<CommonDialogNormalConfirmBinding>inflateInternal(inflater, R.layout.common_dialog_normal_confirm, root, attachToRoot, component);
    }

    public static CommonDialogNormalConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogNormalConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of a common_dialog_normal_confirm tree.
        return (CommonDialogNormalConfirmBinding)bind(component, view, R.layout.common_dialog_normal_confirm);
    }
}
