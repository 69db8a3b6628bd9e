/*
 * Holds typed references to the button-like TextView, the two EditTexts and the title of the
 * activity_password layout. It also provides static factories that inflate that layout or bind to
 * a view already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_password, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. ActivityPasswordBindingImpl
 * sets the four final fields through the protected constructor.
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
 * Binding for activity_password.
 */
public abstract class ActivityPasswordBinding extends ViewDataBinding {
    /**
     * btn is typed as a TextView, not a Button, so only TextView members are reachable without a
     * cast.
     */
    @NonNull
    public final android.widget.TextView btn;
    @NonNull
    public final android.widget.EditText etPassword1;
    @NonNull
    public final android.widget.EditText etPassword2;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount sizes the base class's table of observed objects; the Impl subclass passes
     * 0.
     */
    protected ActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btn
        , android.widget.EditText etPassword1
        , android.widget.EditText etPassword2
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.etPassword1 = etPassword1;
        this.etPassword2 = etPassword2;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root provides layout parameters and, if attachToRoot is true, becomes the parent of the
        // inflated tree.
        return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, null, false, component);
    }

    public static ActivityPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from activity_password, since the layout id chooses the
        // binding class.
        return (ActivityPasswordBinding)bind(component, view, R.layout.activity_password);
    }
}
