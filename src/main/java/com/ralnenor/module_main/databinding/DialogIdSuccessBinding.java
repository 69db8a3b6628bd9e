/*
 * Gives the dialog_id_success layout a binding with a close image and a confirm text view. The
 * inflate overloads create the layout, and the bind overloads adopt an already-inflated tree. Both
 * reach ViewDataBinding helpers that return the implementing class for this layout id.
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
 * Binding for dialog_id_success.
 */
public abstract class DialogIdSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * Views are stored after the superclass constructor returns, and the field count is forwarded
     * unchanged.
     */
    protected DialogIdSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static DialogIdSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default component and forwards. With attachToRoot true the new tree is
        // added under root; with false it only borrows root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogIdSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogIdSuccessBinding>inflateInternal(inflater, R.layout.dialog_id_success, root, attachToRoot, component);
    }

    @NonNull
    public static DialogIdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root view is neither attached nor given layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogIdSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogIdSuccessBinding>inflateInternal(inflater, R.layout.dialog_id_success, null, false, component);
    }

    public static DialogIdSuccessBinding bind(@NonNull View view) {
        // Adopts a view already inflated from dialog_id_success, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogIdSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogIdSuccessBinding)bind(component, view, R.layout.dialog_id_success);
    }
}
