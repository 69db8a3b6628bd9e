/*
 * Declares the binding type for dialog_write_category. It holds the four id'd views of that layout
 * as final fields and offers static inflate and bind entry points. Each entry point resolves to
 * ViewDataBinding's inflateInternal or bind with R.layout.dialog_write_category. The forms without
 * a component argument pass DataBindingUtil.getDefaultComponent(). DialogWriteCategoryBindingImpl
 * fills the fields from the mapped view tree.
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
 * Binding for dialog_write_category.
 */
public abstract class DialogWriteCategoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCancel;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout rlBg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * _localFieldCount is passed on to ViewDataBinding; the view arguments arrive already cast by
     * the subclass.
     */
    protected DialogWriteCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCancel
        , android.widget.LinearLayout llContent
        , android.widget.LinearLayout rlBg
        , androidx.recyclerview.widget.RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCancel = ivCancel;
        this.llContent = llContent;
        this.rlBg = rlBg;
        this.rvList = rvList;
    }

    @NonNull
    public static DialogWriteCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Inflates into root, attaching only when attachToRoot is true, with the default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWriteCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWriteCategoryBinding>inflateInternal(inflater, R.layout.dialog_write_category, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWriteCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWriteCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent here means LayoutInflater does not apply the layout root's layout_
        // parameters from a parent.
        return ViewDataBinding.<DialogWriteCategoryBinding>inflateInternal(inflater, R.layout.dialog_write_category, null, false, component);
    }

    public static DialogWriteCategoryBinding bind(@NonNull View view) {
        // The view must be the root of a dialog_write_category layout for the cast in the overload
        // below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWriteCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogWriteCategoryBinding)bind(component, view, R.layout.dialog_write_category);
    }
}
