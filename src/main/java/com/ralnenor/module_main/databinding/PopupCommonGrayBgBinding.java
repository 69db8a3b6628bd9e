/*
 * Gives typed access to the single hint TextView of popup_common_gray_bg and creates bindings for
 * that layout. Every inflate and bind overload ends in a ViewDataBinding call that carries
 * R.layout.popup_common_gray_bg, with DataBindingUtil's default component used when none is given.
 * The result is then cast back to this type.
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
 * Binding for popup_common_gray_bg.
 */
public abstract class PopupCommonGrayBgBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and never replaced.
     */
    @NonNull
    public final android.widget.TextView hint;

    /**
     * The subclass passes the hint view read from its bindings array. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected PopupCommonGrayBgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView hint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hint = hint;
    }

    @NonNull
    public static PopupCommonGrayBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and forwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupCommonGrayBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the tree is added to root or root only lends layout
        // parameters.
        return ViewDataBinding.<PopupCommonGrayBgBinding>inflateInternal(inflater, R.layout.popup_common_gray_bg, root, attachToRoot, component);
    }

    @NonNull
    public static PopupCommonGrayBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupCommonGrayBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree with no parent layout
        // parameters.
        return ViewDataBinding.<PopupCommonGrayBgBinding>inflateInternal(inflater, R.layout.popup_common_gray_bg, null, false, component);
    }

    public static PopupCommonGrayBgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupCommonGrayBgBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a popup_common_gray_bg tree for this cast to hold.
        return (PopupCommonGrayBgBinding)bind(component, view, R.layout.popup_common_gray_bg);
    }
}
