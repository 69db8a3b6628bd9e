/*
 * Wraps the activity_home_more_video layout, which exposes no id-bearing views, so the binding
 * holds no view fields of its own. Static factories inflate the layout or attach to a view already
 * inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. Every path therefore reaches
 * inflateInternal or the base bind with the activity_home_more_video layout id.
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
 * Binding for activity_home_more_video.
 */
public abstract class ActivityHomeMoreVideoBinding extends ViewDataBinding {

    protected ActivityHomeMoreVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only forwards to the base class, since there are no views to store.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityHomeMoreVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeMoreVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller must attach
        // the returned root view.
        return ViewDataBinding.<ActivityHomeMoreVideoBinding>inflateInternal(inflater, R.layout.activity_home_more_video, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeMoreVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHomeMoreVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent gives the inflated root no layout params from a container.
        return ViewDataBinding.<ActivityHomeMoreVideoBinding>inflateInternal(inflater, R.layout.activity_home_more_video, null, false, component);
    }

    public static ActivityHomeMoreVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeMoreVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHomeMoreVideoBinding)bind(component, view, R.layout.activity_home_more_video);
    }
}
