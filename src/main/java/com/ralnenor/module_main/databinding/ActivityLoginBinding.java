/*
 * Holds references to the ten widgets of the activity_login layout and offers static factories
 * that produce a binding for it. The widgets include the project's LoadingButton and
 * CountdownView, a Material check box, three text fields and three image views. The inflate
 * overloads create the tree from R.layout.activity_login, while bind wraps an existing one. Both
 * reach the library through inflateInternal or bind, with DataBindingUtil.getDefaultComponent()
 * filled in when the caller gives no component. A subclass resolves and casts the views and passes
 * them to the protected constructor.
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
 * Binding for activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * btnPhoneLogin and cvPhone are typed as project widgets, so the views behind them in
     * activity_login must be those classes.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.LoadingButton btnPhoneLogin;
    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox cbPhone;
    @NonNull
    public final com.ralnenor.module_main.widget.CountdownView cvPhone;
    /**
     * etCode, etNumber and etPassword are all EditText, so only the constructor's argument order
     * keeps each field on its intended input.
     */
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etNumber;
    @NonNull
    public final android.widget.EditText etPassword;
    /**
     * The three login image views share the ImageView type and rely on argument order in the same
     * way.
     */
    @NonNull
    public final android.widget.ImageView ivLoginQQ;
    @NonNull
    public final android.widget.ImageView ivLoginSina;
    @NonNull
    public final android.widget.ImageView ivLoginWx;
    @NonNull
    public final android.widget.TextView tvLoginType;

    /**
     * Parameters follow the fields' alphabetical order. A subclass that swaps two same-typed views
     * still compiles but binds the wrong widget.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnenor.module_main.widget.LoadingButton btnPhoneLogin
        , com.google.android.material.checkbox.MaterialCheckBox cbPhone
        , com.ralnenor.module_main.widget.CountdownView cvPhone
        , android.widget.EditText etCode
        , android.widget.EditText etNumber
        , android.widget.EditText etPassword
        , android.widget.ImageView ivLoginQQ
        , android.widget.ImageView ivLoginSina
        , android.widget.ImageView ivLoginWx
        , android.widget.TextView tvLoginType) {
        // The local field count goes to the library's base class, which uses it to size its
        // observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPhoneLogin = btnPhoneLogin;
        this.cbPhone = cbPhone;
        this.cvPhone = cvPhone;
        this.etCode = etCode;
        this.etNumber = etNumber;
        this.etPassword = etPassword;
        this.ivLoginQQ = ivLoginQQ;
        this.ivLoginSina = ivLoginSina;
        this.ivLoginWx = ivLoginWx;
        this.tvLoginType = tvLoginType;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true, the new tree is also added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so this always inflates activity_login whatever component is
        // supplied.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root has no parent and no layout parameters taken from one. The caller
        // attaches it, for example as an activity's content view.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a general ViewDataBinding, and the cast narrows it to this
        // binding because the id passed is activity_login.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
