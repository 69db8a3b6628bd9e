/*
 * Public face of the activity_delete_account binding, exposing a TextView, a CheckBox and a
 * WebView as final fields. Static factories inflate the layout or bind an existing root. The
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones, which call ViewDataBinding directly.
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
 * Binding for activity_delete_account.
 */
public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor and non-null afterwards. The names match the ids btn,
     * checkbox and web_view mapped in the implementation.
     */
    @NonNull
    public final android.widget.TextView btn;
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.webkit.WebView webView;

    protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btn
        , android.widget.CheckBox checkbox
        , android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.checkbox = checkbox;
        this.webView = webView;
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Pass attachToRoot true to add the inflated view to root; with false, root only shapes
        // the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root has no layout parameters until it is
        // placed in a container.
        return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
    }

    public static ActivityDeleteAccountBinding bind(@NonNull View view) {
        // Use this overload when the layout is already inflated, for example by setContentView;
        // view must be the layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDeleteAccountBinding)bind(component, view, R.layout.activity_delete_account);
    }
}
