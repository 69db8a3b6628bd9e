/*
 * Gives final, typed access to the EditText etContent, the ImageViews ivClear and ivClose, and the
 * TextViews tvConfirm and tvTitle of common_dialog_input. Static inflate overloads create a fresh
 * tree from the layout, and bind overloads wrap one inflated earlier. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads.
 */
package com.ralnenor.lib_common.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.lib_common.R;

/**
 * Abstract binding for common_dialog_input: the views its dialog reads.
 */
public abstract class CommonDialogInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    /**
     * The five views arrive in the order etContent, ivClear, ivClose, tvConfirm, tvTitle and are
     * stored once.
     */
    protected CommonDialogInputBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, EditText etContent, ImageView ivClear, ImageView ivClose, TextView tvConfirm, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CommonDialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was registered with DataBindingUtil, or null if
        // nothing was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates R.layout.common_dialog_input under root according to attachToRoot and returns
        // the typed binding.
        return ViewDataBinding.<CommonDialogInputBinding>inflateInternal(inflater, R.layout.common_dialog_input, root, attachToRoot, component);
    }

    public static CommonDialogInputBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogInputBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects view to be the root of a common_dialog_input tree.
        return (CommonDialogInputBinding)bind(component, view, R.layout.common_dialog_input);
    }
}
