/*
 * Gives final, typed access to the ImageView ivClose and the TextViews tvConfirm and tvContent of
 * common_dialog_closable, plus static factories for the binding. inflate creates a view tree from
 * the layout; bind attaches to a tree inflated from it earlier. The overloads without a component
 * pass DataBindingUtil's default component on to the deprecated overloads.
 */
package com.ralnenor.lib_common.databinding;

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
 * Abstract binding for common_dialog_closable: the views its dialog reads.
 */
public abstract class CommonDialogClosableBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;

    /**
     * Fields are assigned once here from the views a subclass resolved, in the order ivClose,
     * tvConfirm, tvContent.
     */
    protected CommonDialogClosableBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, ImageView ivClose, TextView tvConfirm, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @NonNull
    public static CommonDialogClosableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogClosableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the new tree is not
        // added to it.
        return ViewDataBinding.<CommonDialogClosableBinding>inflateInternal(inflater, R.layout.common_dialog_closable, root, attachToRoot, component);
    }

    public static CommonDialogClosableBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogClosableBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view was inflated from common_dialog_closable.
        return (CommonDialogClosableBinding)bind(component, view, R.layout.common_dialog_closable);
    }
}
