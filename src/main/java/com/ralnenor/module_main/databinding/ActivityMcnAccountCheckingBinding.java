/*
 * Declares the account-checking screen's view handles: a RecyclerView and five TextViews, all
 * public and final. The protected constructor receives views that a subclass has already resolved
 * and only stores them. Static inflate and bind methods create instances; the overloads without a
 * component supply DataBindingUtil's default one and forward, and the longest overloads give the
 * library the activity_mcn_account_checking layout id, so each path ends at that one layout.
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
 * Binding for activity_mcn_account_checking.
 */
public abstract class ActivityMcnAccountCheckingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvModify;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvTipTime;

    /**
     * Views are stored in the order received; a subclass must pass them in exactly this parameter
     * order or fields would receive the wrong views or fail the casts.
     */
    protected ActivityMcnAccountCheckingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvCommit
        , android.widget.TextView tvInfo
        , android.widget.TextView tvModify
        , android.widget.TextView tvTip
        , android.widget.TextView tvTipTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tvCommit = tvCommit;
        this.tvInfo = tvInfo;
        this.tvModify = tvModify;
        this.tvTip = tvTip;
        this.tvTipTime = tvTipTime;
    }

    @NonNull
    public static ActivityMcnAccountCheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root, so root must then be a real
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMcnAccountCheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMcnAccountCheckingBinding>inflateInternal(inflater, R.layout.activity_mcn_account_checking, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMcnAccountCheckingBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload below using the default component, which inflates without a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMcnAccountCheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller adds the returned root view itself.
        return ViewDataBinding.<ActivityMcnAccountCheckingBinding>inflateInternal(inflater, R.layout.activity_mcn_account_checking, null, false, component);
    }

    public static ActivityMcnAccountCheckingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMcnAccountCheckingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an inflated activity_mcn_account_checking
        // layout.
        return (ActivityMcnAccountCheckingBinding)bind(component, view, R.layout.activity_mcn_account_checking);
    }
}
