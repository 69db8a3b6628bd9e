/*
 * Declares typed handles for eleven views of activity_ddmedia_identification_success, plus the
 * static inflate and bind entry points. The views include two CurrencySelectView fields, a
 * RecyclerView, a ConstraintLayout and a plain View. The inflate overloads resolve to
 * ViewDataBinding.inflateInternal and the bind overloads to the library's bind lookup. Each uses
 * R.layout.activity_ddmedia_identification_success and, when no component is given,
 * DataBindingUtil.getDefaultComponent(). The fields are final and are assigned only by the
 * protected constructor, which a concrete subclass calls with views it has already located.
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
 * Binding for activity_ddmedia_identification_success.
 */
public abstract class ActivityDdmediaIdentificationSuccessBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLoading;
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView ivLA;
    /**
     * Typed as plain View, so only View methods such as visibility are available without a cast.
     */
    @NonNull
    public final android.view.View line5;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLink;
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView rvSelectImage;
    @NonNull
    public final android.widget.TextView tvCancelApply;
    @NonNull
    public final android.widget.TextView tvEditCer;
    @NonNull
    public final android.widget.TextView tvJobName;
    @NonNull
    public final android.widget.TextView tvJobType;
    @NonNull
    public final android.widget.TextView tvOrganName;
    @NonNull
    public final android.widget.TextView tvWorksLinkTitle;

    /**
     * Parameters are positional: a subclass must supply the eleven views in this exact order. The
     * two CurrencySelectView parameters share a type, as do the TextView ones, so a swap would
     * still compile.
     */
    protected ActivityDdmediaIdentificationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clLoading
        , com.ralnenor.module_main.view.CurrencySelectView ivLA
        , android.view.View line5
        , androidx.recyclerview.widget.RecyclerView rvLink
        , com.ralnenor.module_main.view.CurrencySelectView rvSelectImage
        , android.widget.TextView tvCancelApply
        , android.widget.TextView tvEditCer
        , android.widget.TextView tvJobName
        , android.widget.TextView tvJobType
        , android.widget.TextView tvOrganName
        , android.widget.TextView tvWorksLinkTitle) {
        // _localFieldCount is handed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.clLoading = clLoading;
        this.ivLA = ivLA;
        this.line5 = line5;
        this.rvLink = rvLink;
        this.rvSelectImage = rvSelectImage;
        this.tvCancelApply = tvCancelApply;
        this.tvEditCer = tvEditCer;
        this.tvJobName = tvJobName;
        this.tvJobType = tvJobType;
        this.tvOrganName = tvOrganName;
        this.tvWorksLinkTitle = tvWorksLinkTitle;
    }

    @NonNull
    public static ActivityDdmediaIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root may be null; the inflated tree is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdmediaIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdmediaIdentificationSuccessBinding>inflateInternal(inflater, R.layout.activity_ddmedia_identification_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDdmediaIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller places the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDdmediaIdentificationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDdmediaIdentificationSuccessBinding>inflateInternal(inflater, R.layout.activity_ddmedia_identification_success, null, false, component);
    }

    public static ActivityDdmediaIdentificationSuccessBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDdmediaIdentificationSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The library result is narrowed to this type.
        return (ActivityDdmediaIdentificationSuccessBinding)bind(component, view, R.layout.activity_ddmedia_identification_success);
    }
}
