/*
 * Exposes seven views with ids in the activity_ddmcnidentification_success layout as final public
 * fields: two CurrencySelectViews, one RecyclerView and four TextViews. Static factories inflate
 * the layout or bind to a tree already inflated from it. Factories without a component argument
 * supply DataBindingUtil's default component and forward to their deprecated twins. Those twins
 * hand the layout id to ViewDataBinding, so a concrete binding can fill the fields through the
 * protected constructor.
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
 * Binding for activity_ddmcnidentification_success.
 */
public abstract class ActivityDdmcnidentificationSuccessBinding extends ViewDataBinding {
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView ivLA;
    /**
     * This RecyclerView gets no adapter or layout manager here; the field only holds the view.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHot;
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView rvSelectImage;
    @NonNull
    public final android.widget.TextView tvCancelApply;
    @NonNull
    public final android.widget.TextView tvEditCer;
    @NonNull
    public final android.widget.TextView tvJobName;
    @NonNull
    public final android.widget.TextView tvOrganName;

    /**
     * ivLA and rvSelectImage share the CurrencySelectView type, and four TextViews follow each
     * other, so parameter order alone decides which view each field receives.
     */
    protected ActivityDdmcnidentificationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnenor.module_main.view.CurrencySelectView ivLA
        , androidx.recyclerview.widget.RecyclerView rvHot
        , com.ralnenor.module_main.view.CurrencySelectView rvSelectImage
        , android.widget.TextView tvCancelApply
        , android.widget.TextView tvEditCer
        , android.widget.TextView tvJobName
        , android.widget.TextView tvOrganName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLA = ivLA;
        this.rvHot = rvHot;
        this.rvSelectImage = rvSelectImage;
        this.tvCancelApply = tvCancelApply;
        this.tvEditCer = tvEditCer;
        this.tvJobName = tvJobName;
        this.tvOrganName = tvOrganName;
    }

    @NonNull
    public static ActivityDdmcnidentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default component and keeps root and attachToRoot as passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdmcnidentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdmcnidentificationSuccessBinding>inflateInternal(inflater, R.layout.activity_ddmcnidentification_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDdmcnidentificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdmcnidentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller must add the returned root to a parent itself.
        return ViewDataBinding.<ActivityDdmcnidentificationSuccessBinding>inflateInternal(inflater, R.layout.activity_ddmcnidentification_success, null, false, component);
    }

    public static ActivityDdmcnidentificationSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDdmcnidentificationSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result; the view must come from this layout for the cast to hold.
        return (ActivityDdmcnidentificationSuccessBinding)bind(component, view, R.layout.activity_ddmcnidentification_success);
    }
}
