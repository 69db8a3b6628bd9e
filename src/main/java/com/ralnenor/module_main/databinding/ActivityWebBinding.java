/*
 * Holds typed references to the ProgressBar and WebView of activity_web and offers static
 * factories that inflate the layout or bind a view already inflated from it. The subclass finds
 * the two views and sets the final fields through the protected constructor. Each factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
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
 * Binding for activity_web.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * The ProgressBar and WebView must arrive in the order the subclass casts them from its
     * bindings array.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progress
        , android.webkit.WebView webView) {
        // The base constructor runs first; the subclass passes zero observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.webView = webView;
    }

    /**
     * Passes DataBindingUtil.getDefaultComponent(), which is null unless one was set; attachToRoot
     * false uses the parent only for layout params.
     */
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root.
     */
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
    }

    /**
     * The view should be the root of an activity_web inflation, since the layout id below chooses
     * the binding class.
     */
    public static ActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
    }
}
