/*
 * Declares the typed view fields of the activity_setting layout and the static entry points that
 * inflate or bind that layout. Every inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one. That overload
 * calls the ViewDataBinding library with R.layout.activity_setting, and the concrete subclass then
 * fills the fields once, through the protected constructor.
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
 * Binding for activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * The only CheckBox among the fields; the other nine are TextViews.
     */
    @NonNull
    public final android.widget.CheckBox switchPush;
    @NonNull
    public final android.widget.TextView tvAbout;
    @NonNull
    public final android.widget.TextView tvAccountSetting;
    @NonNull
    public final android.widget.TextView tvCacheSize;
    @NonNull
    public final android.widget.TextView tvChangeEnv;
    @NonNull
    public final android.widget.TextView tvClearCache;
    @NonNull
    public final android.widget.TextView tvLogout;
    @NonNull
    public final android.widget.TextView tvPayManager;
    @NonNull
    public final android.widget.TextView tvPrivacy;
    @NonNull
    public final android.widget.TextView tvVersion;

    /**
     * Stores the views a subclass pulls from the inflated tree. The fields are final, so they are
     * set here once and never replaced.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox switchPush
        , android.widget.TextView tvAbout
        , android.widget.TextView tvAccountSetting
        , android.widget.TextView tvCacheSize
        , android.widget.TextView tvChangeEnv
        , android.widget.TextView tvClearCache
        , android.widget.TextView tvLogout
        , android.widget.TextView tvPayManager
        , android.widget.TextView tvPrivacy
        , android.widget.TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchPush = switchPush;
        this.tvAbout = tvAbout;
        this.tvAccountSetting = tvAccountSetting;
        this.tvCacheSize = tvCacheSize;
        this.tvChangeEnv = tvChangeEnv;
        this.tvClearCache = tvClearCache;
        this.tvLogout = tvLogout;
        this.tvPayManager = tvPayManager;
        this.tvPrivacy = tvPrivacy;
        this.tvVersion = tvVersion;
    }

    /**
     * Inflates the layout under root. With attachToRoot false, root only supplies layout
     * parameters, and the returned root view is not added to it.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy or set it as content.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_setting layout; the result is cast to this
     * type.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
