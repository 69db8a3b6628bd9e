/*
 * Declares the typed binding for activity_account_delete_reason: three view fields, btnLogout,
 * etContent and groupReason, plus static inflate and bind entry points. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * overloads. Those hand R.layout.activity_account_delete_reason to ViewDataBinding.inflateInternal
 * or bind.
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
 * Binding for activity_account_delete_reason.
 */
public abstract class ActivityAccountDeleteReasonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnLogout;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.RadioGroup groupReason;

    /**
     * The three views arrive in the same order as the fields and are stored unchanged; the
     * subclass passes 0 as _localFieldCount, the number of observed fields.
     */
    protected ActivityAccountDeleteReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnLogout
        , android.widget.EditText etContent
        , android.widget.RadioGroup groupReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.etContent = etContent;
        this.groupReason = groupReason;
    }

    @NonNull
    public static ActivityAccountDeleteReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Inflates with the default component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountDeleteReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAccountDeleteReasonBinding>inflateInternal(inflater, R.layout.activity_account_delete_reason, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAccountDeleteReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAccountDeleteReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attachment, the new view is returned on its own for the caller
        // to place.
        return ViewDataBinding.<ActivityAccountDeleteReasonBinding>inflateInternal(inflater, R.layout.activity_account_delete_reason, null, false, component);
    }

    public static ActivityAccountDeleteReasonBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountDeleteReasonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAccountDeleteReasonBinding)bind(component, view, R.layout.activity_account_delete_reason);
    }
}
