/*
 * Wraps the dialog_id_failed layout, exposing a close image and two text views as final fields.
 * Callers get an instance from inflate, which builds the layout, or from bind, which reuses an
 * inflated tree. Both hand the layout id to ViewDataBinding helpers that produce the implementing
 * class, and its constructor passes the located views here.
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
 * Binding for dialog_id_failed.
 */
public abstract class DialogIdFailedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvConfirm;
    /**
     * Filled from the view found under id tv_content3.
     */
    @NonNull
    public final android.widget.TextView tvContent3;

    /**
     * The three views arrive in the same order as their slots 1 to 3 in the implementing class.
     */
    protected DialogIdFailedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvContent3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvContent3 = tvContent3;
    }

    @NonNull
    public static DialogIdFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogIdFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The default-component overload above lands here, and the layout id decides which binding
        // class is built.
        return ViewDataBinding.<DialogIdFailedBinding>inflateInternal(inflater, R.layout.dialog_id_failed, root, attachToRoot, component);
    }

    @NonNull
    public static DialogIdFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogIdFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogIdFailedBinding>inflateInternal(inflater, R.layout.dialog_id_failed, null, false, component);
    }

    public static DialogIdFailedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogIdFailedBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view using this layout id, and casts the result to
        // this type.
        return (DialogIdFailedBinding)bind(component, view, R.layout.dialog_id_failed);
    }
}
