/*
 * Holds the four id-bearing views of common_dialog_confirm in final typed fields and offers static
 * factories for the binding. inflate produces a new tree from the layout; bind wraps a tree
 * already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that accept one.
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
 * Abstract binding for common_dialog_confirm: the views its dialog reads.
 */
public abstract class CommonDialogConfirmBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;

    /**
     * The view arguments arrive in the order cl, tvCancel, tvConfirm, tvContent and are stored
     * once.
     */
    protected CommonDialogConfirmBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, ConstraintLayout cl, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @NonNull
    public static CommonDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component registered with DataBindingUtil, or null if
        // none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates R.layout.common_dialog_confirm and returns the binding typed as
        // this class.
        return ViewDataBinding.<CommonDialogConfirmBinding>inflateInternal(inflater, R.layout.common_dialog_confirm, root, attachToRoot, component);
    }

    public static CommonDialogConfirmBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogConfirmBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects view to be the root of a common_dialog_confirm tree.
        return (CommonDialogConfirmBinding)bind(component, view, R.layout.common_dialog_confirm);
    }
}
