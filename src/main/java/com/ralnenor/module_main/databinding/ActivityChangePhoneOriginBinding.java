/*
 * Exposes the five id-bearing views of the change-phone layout as final fields: a button, a
 * CountdownView, two EditText inputs and a title. It also offers static inflate and bind
 * factories. The forms that take a component are marked deprecated, and the others forward to them
 * with DataBindingUtil.getDefaultComponent; every path ends in inflateInternal or bind with
 * R.layout.activity_change_phone_origin.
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
 * Binding for activity_change_phone_origin.
 */
public abstract class ActivityChangePhoneOriginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btn;
    @NonNull
    public final com.ralnenor.module_main.widget.CountdownView cv;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etNumber;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Parameter order matches the subclass casts of slots 1 to 5, so etCode and etNumber, which
     * share the EditText type, must not be swapped, because the compiler would not catch it.
     */
    protected ActivityChangePhoneOriginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btn
        , com.ralnenor.module_main.widget.CountdownView cv
        , android.widget.EditText etCode
        , android.widget.EditText etNumber
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.cv = cv;
        this.etCode = etCode;
        this.etNumber = etNumber;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityChangePhoneOriginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePhoneOriginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; either way the binding for
        // the new tree is returned.
        return ViewDataBinding.<ActivityChangePhoneOriginBinding>inflateInternal(inflater, R.layout.activity_change_phone_origin, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePhoneOriginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePhoneOriginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false gives a detached root with no parent layout params.
        return ViewDataBinding.<ActivityChangePhoneOriginBinding>inflateInternal(inflater, R.layout.activity_change_phone_origin, null, false, component);
    }

    public static ActivityChangePhoneOriginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePhoneOriginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of this layout, since the layout id tells the library which
        // binding to build for it.
        return (ActivityChangePhoneOriginBinding)bind(component, view, R.layout.activity_change_phone_origin);
    }
}
