/*
 * Public face of the activity_description binding. It exposes the content TextView as a final
 * field and offers static factories that inflate the layout or bind an existing root view. Each
 * overload without a component uses DataBindingUtil's default component and forwards to the
 * deprecated overload that accepts one.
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
 * Binding for activity_description.
 */
public abstract class ActivityDescriptionBinding extends ViewDataBinding {
    /**
     * Set by the subclass constructor from slot 1 of the mapped views and non-null afterwards.
     */
    @NonNull
    public final android.widget.TextView tvContent;

    protected ActivityDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }

    @NonNull
    public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Pass attachToRoot true to add the inflated view to root; with false, root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDescriptionBinding>inflateInternal(inflater, R.layout.activity_description, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view comes back detached and without layout
        // parameters.
        return ViewDataBinding.<ActivityDescriptionBinding>inflateInternal(inflater, R.layout.activity_description, null, false, component);
    }

    public static ActivityDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of activity_description.
        return (ActivityDescriptionBinding)bind(component, view, R.layout.activity_description);
    }
}
