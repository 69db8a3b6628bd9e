/*
 * Holds the TextViews tvConfirm, tvContent and tvTitle of common_dialog_leader_message_write_hint
 * in final fields and offers static factories for the binding. inflate builds a new tree from the
 * layout, while bind wraps a tree already inflated from it. Each overload without a component
 * fetches DataBindingUtil's default component and forwards to the deprecated overload.
 */
package com.ralnenor.lib_common.databinding;

import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.lib_common.R;

/**
 * Abstract binding for common_dialog_leader_message_write_hint: the views its dialog reads.
 */
public abstract class CommonDialogLeaderMessageWriteHintBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * A subclass supplies the views in the order tvConfirm, tvContent, tvTitle; they are assigned
     * once here.
     */
    protected CommonDialogLeaderMessageWriteHintBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CommonDialogLeaderMessageWriteHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent yields the component registered with DataBindingUtil, or null when
        // none is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonDialogLeaderMessageWriteHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates R.layout.common_dialog_leader_message_write_hint; attachToRoot decides whether
        // the tree is added to root.
        return ViewDataBinding.<CommonDialogLeaderMessageWriteHintBinding>inflateInternal(inflater, R.layout.common_dialog_leader_message_write_hint, root, attachToRoot, component);
    }

    public static CommonDialogLeaderMessageWriteHintBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonDialogLeaderMessageWriteHintBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes view was inflated from common_dialog_leader_message_write_hint.
        return (CommonDialogLeaderMessageWriteHintBinding)bind(component, view, R.layout.common_dialog_leader_message_write_hint);
    }
}
