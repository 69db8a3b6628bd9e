/*
 * Holds the five views of the activity_add_band_card layout: three EditTexts (etArea, etName,
 * etNumber) and two TextViews (tvAdd, tvBank). Its static factories inflate
 * R.layout.activity_add_band_card or attach to an existing tree of it, and each route ends in a
 * ViewDataBinding call keyed by that layout id.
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
 * Binding for activity_add_band_card.
 */
public abstract class ActivityAddBandCardBinding extends ViewDataBinding {
    /**
     * The fields are final and set once, so each reference stays tied to the tree this binding was
     * created from.
     */
    @NonNull
    public final android.widget.EditText etArea;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etNumber;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvBank;

    /**
     * A subclass passes the five views in exactly this order, so the parameters and the
     * assignments have to change together.
     */
    protected ActivityAddBandCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etArea
        , android.widget.EditText etName
        , android.widget.EditText etNumber
        , android.widget.TextView tvAdd
        , android.widget.TextView tvBank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etArea = etArea;
        this.etName = etName;
        this.etNumber = etNumber;
        this.tvAdd = tvAdd;
        this.tvBank = tvBank;
    }

    @NonNull
    public static ActivityAddBandCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The component comes from DataBindingUtil's default, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddBandCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the tree is added to root or only takes its layout
        // parameters.
        return ViewDataBinding.<ActivityAddBandCardBinding>inflateInternal(inflater, R.layout.activity_add_band_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddBandCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddBandCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the caller places the returned root.
        return ViewDataBinding.<ActivityAddBandCardBinding>inflateInternal(inflater, R.layout.activity_add_band_card, null, false, component);
    }

    public static ActivityAddBandCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddBandCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes view is the root of an activity_add_band_card tree, since the layout id selects
        // the binding.
        return (ActivityAddBandCardBinding)bind(component, view, R.layout.activity_add_band_card);
    }
}
