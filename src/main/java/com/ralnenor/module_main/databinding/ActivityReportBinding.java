/*
 * Holds typed references to the views of the activity_report layout (four InputItemView fields, a
 * LinearLayout, two RecyclerViews and a TextView) and gives static factories that create the
 * binding. The inflate overloads end in ViewDataBinding.inflateInternal with this layout, and the
 * shorter ones fill in DataBindingUtil's default component. bind casts what ViewDataBinding.bind
 * returns for an existing view. A subclass finds the views and hands them to the protected
 * constructor in declaration order.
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
 * Binding for activity_report.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
    /**
     * All eight fields are public, final and marked non-null; they are set only in the
     * constructor, in the order its parameters list them.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.InputItemView inputLink;
    @NonNull
    public final com.ralnenor.module_main.widget.InputItemView inputMessage;
    @NonNull
    public final com.ralnenor.module_main.widget.InputItemView inputName;
    @NonNull
    public final com.ralnenor.module_main.widget.InputItemView inputPhone;
    @NonNull
    public final android.widget.LinearLayout llSelectImageBg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReason;
    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * Argument order must match the order in which the subclass passes its casts; swapping two
     * arguments of the same type, such as inputName and inputPhone, would compile and bind the
     * wrong view.
     */
    protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnenor.module_main.widget.InputItemView inputLink
        , com.ralnenor.module_main.widget.InputItemView inputMessage
        , com.ralnenor.module_main.widget.InputItemView inputName
        , com.ralnenor.module_main.widget.InputItemView inputPhone
        , android.widget.LinearLayout llSelectImageBg
        , androidx.recyclerview.widget.RecyclerView rcv
        , androidx.recyclerview.widget.RecyclerView rvReason
        , android.widget.TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLink = inputLink;
        this.inputMessage = inputMessage;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.llSelectImageBg = llSelectImageBg;
        this.rcv = rcv;
        this.rvReason = rvReason;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Passing the caller's parent lets the inflater use it for the root's layout params;
        // attachToRoot decides whether the root is also added to that parent.
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }

    public static ActivityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
    }
}
