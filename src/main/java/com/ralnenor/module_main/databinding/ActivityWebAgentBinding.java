/*
 * Holds typed references to the two id-bearing views of activity_web_agent, a FrameLayout and an
 * appcompat Toolbar, and exposes static factories to inflate that layout or bind an existing view
 * of it. The subclass passes the located views to the protected constructor. All paths end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the overloads
 * differ only in parent handling and component.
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
 * Binding for activity_web_agent.
 */
public abstract class ActivityWebAgentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout fullVideo;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The FrameLayout and Toolbar parameters must match the order in which the subclass casts its
     * bindings array.
     */
    protected ActivityWebAgentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fullVideo
        , androidx.appcompat.widget.Toolbar toolbar) {
        // The base call comes first; the subclass passes zero observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.fullVideo = fullVideo;
        this.toolbar = toolbar;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent(), which is null unless one was set; with
     * attachToRoot true the inflated root is added to the parent.
     */
    @NonNull
    public static ActivityWebAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebAgentBinding>inflateInternal(inflater, R.layout.activity_web_agent, root, attachToRoot, component);
    }

    /**
     * No parent is used, so the returned root is not attached anywhere.
     */
    @NonNull
    public static ActivityWebAgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebAgentBinding>inflateInternal(inflater, R.layout.activity_web_agent, null, false, component);
    }

    /**
     * Expects the root of an activity_web_agent inflation, since the layout id below picks the
     * binding class.
     */
    public static ActivityWebAgentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebAgentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebAgentBinding)bind(component, view, R.layout.activity_web_agent);
    }
}
