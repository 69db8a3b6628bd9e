/*
 * Holds the two image views of the dialog_ad_main layout and offers static factories that either
 * inflate that layout or bind to a tree already inflated from it. Each factory passes the layout
 * id to a ViewDataBinding helper, which builds the implementing class. That class calls the
 * constructor here with the located views.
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
 * Binding for dialog_ad_main.
 */
public abstract class DialogAdMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAd;
    @NonNull
    public final android.widget.ImageView ivClose;

    protected DialogAdMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAd
        , android.widget.ImageView ivClose) {
        // The field count is passed to the superclass as is. The two views are stored after super
        // returns and are never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAd = ivAd;
        this.ivClose = ivClose;
    }

    @NonNull
    public static DialogAdMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAdMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Builds the tree from dialog_ad_main. Root may be null, and in that case nothing is
        // attached regardless of attachToRoot.
        return ViewDataBinding.<DialogAdMainBinding>inflateInternal(inflater, R.layout.dialog_ad_main, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAdMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAdMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<DialogAdMainBinding>inflateInternal(inflater, R.layout.dialog_ad_main, null, false, component);
    }

    public static DialogAdMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAdMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAdMainBinding)bind(component, view, R.layout.dialog_ad_main);
    }
}
