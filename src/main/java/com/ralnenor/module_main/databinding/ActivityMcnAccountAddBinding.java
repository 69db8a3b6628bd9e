/*
 * Declares the account-add screen's view handles: a divider View, a RecyclerView and three
 * TextViews, each public and final. A subclass resolves the views and passes them to the protected
 * constructor, which only stores them. The static inflate and bind overloads create instances; the
 * versions without a component parameter add DataBindingUtil's default component and forward, and
 * the longest versions pass the activity_mcn_account_add layout id to the library.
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
 * Binding for activity_mcn_account_add.
 */
public abstract class ActivityMcnAccountAddBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View line;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvNum;

    /**
     * Fields are stored in the order given; a subclass must match this parameter order when it
     * passes its resolved views.
     */
    protected ActivityMcnAccountAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View line
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvAdd
        , android.widget.TextView tvInfo
        , android.widget.TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.rv = rv;
        this.tvAdd = tvAdd;
        this.tvInfo = tvInfo;
        this.tvNum = tvNum;
    }

    @NonNull
    public static ActivityMcnAccountAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root, so root must then be a
        // real parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMcnAccountAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMcnAccountAddBinding>inflateInternal(inflater, R.layout.activity_mcn_account_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMcnAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMcnAccountAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<ActivityMcnAccountAddBinding>inflateInternal(inflater, R.layout.activity_mcn_account_add, null, false, component);
    }

    public static ActivityMcnAccountAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMcnAccountAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated activity_mcn_account_add layout, the id
        // passed as the last argument.
        return (ActivityMcnAccountAddBinding)bind(component, view, R.layout.activity_mcn_account_add);
    }
}
