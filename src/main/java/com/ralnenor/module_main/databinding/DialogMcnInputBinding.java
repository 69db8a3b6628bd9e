/*
 * Exposes the dialog_mcn_input layout's two edit texts, close image and add text view as final
 * fields. Inflate builds the layout and bind adopts an existing tree. Each goes through a
 * ViewDataBinding helper keyed by the layout id, which creates the implementing class and passes
 * the located views to the constructor here.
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
 * Binding for dialog_mcn_input.
 */
public abstract class DialogMcnInputBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvAdd;

    /**
     * Stores the four views once, after the superclass has taken the field count.
     */
    protected DialogMcnInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etName
        , android.widget.EditText etPhone
        , android.widget.ImageView ivClose
        , android.widget.TextView tvAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivClose = ivClose;
        this.tvAdd = tvAdd;
    }

    @NonNull
    public static DialogMcnInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default component. When attachToRoot is true the new tree is added
        // under root; otherwise root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMcnInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogMcnInputBinding>inflateInternal(inflater, R.layout.dialog_mcn_input, root, attachToRoot, component);
    }

    @NonNull
    public static DialogMcnInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogMcnInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view is not attached and takes no container
        // layout parameters.
        return ViewDataBinding.<DialogMcnInputBinding>inflateInternal(inflater, R.layout.dialog_mcn_input, null, false, component);
    }

    public static DialogMcnInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogMcnInputBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing dialog_mcn_input view tree and casts the superclass result to this
        // type.
        return (DialogMcnInputBinding)bind(component, view, R.layout.dialog_mcn_input);
    }
}
