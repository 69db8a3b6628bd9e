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
 * Binding for activity_vp_imgedit.
 */
public abstract class ActivityVpImgeditBinding extends ViewDataBinding {

    protected ActivityVpImgeditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityVpImgeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVpImgeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVpImgeditBinding>inflateInternal(inflater, R.layout.activity_vp_imgedit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVpImgeditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVpImgeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVpImgeditBinding>inflateInternal(inflater, R.layout.activity_vp_imgedit, null, false, component);
    }

    public static ActivityVpImgeditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVpImgeditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVpImgeditBinding)bind(component, view, R.layout.activity_vp_imgedit);
    }
}
