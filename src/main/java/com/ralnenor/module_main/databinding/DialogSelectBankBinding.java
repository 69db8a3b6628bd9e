/*
 * Base binding type for dialog_select_bank. It exposes the layout's four id-bearing views as
 * public final fields and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_select_bank.
 * DialogSelectBankBindingImpl supplies the views through the protected constructor after mapping
 * them from the inflated tree.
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
 * Binding for dialog_select_bank.
 */
public abstract class DialogSelectBankBinding extends ViewDataBinding {
    /**
     * This and the other view fields are assigned once in the constructor from the mapped views
     * and are never reassigned.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout commentBg;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Named after its view id, which is also view, so it shadows nothing but can be confused with
     * the root view.
     */
    @NonNull
    public final android.view.View view;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * DialogSelectBankBindingImpl passes 0.
     */
    protected DialogSelectBankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout commentBg
        , android.widget.ImageView ivClose
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View view) {
        // The superclass must be set up before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentBg = commentBg;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.view = view;
    }

    /**
     * Uses the DataBindingComponent set as default on DataBindingUtil, which is null unless one
     * was installed.
     */
    @NonNull
    public static DialogSelectBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root and returns the binding created for the
        // new tree; with attachToRoot true the view is added to root.
        return ViewDataBinding.<DialogSelectBankBinding>inflateInternal(inflater, R.layout.dialog_select_bank, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, through the overload below, using the default component.
     */
    @NonNull
    public static DialogSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSelectBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, no parent exists to build LayoutParams from the root's
        // layout attributes, and the returned root is left unattached.
        return ViewDataBinding.<DialogSelectBankBinding>inflateInternal(inflater, R.layout.dialog_select_bank, null, false, component);
    }

    /**
     * For a view already inflated from dialog_select_bank; uses the default component.
     */
    public static DialogSelectBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectBankBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding class to create, and the cast assumes the view
        // really came from this layout.
        return (DialogSelectBankBinding)bind(component, view, R.layout.dialog_select_bank);
    }
}
