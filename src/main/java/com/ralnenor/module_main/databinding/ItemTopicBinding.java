/*
 * Provides static inflate and bind factories for the item_topic layout and declares no view
 * fields. Every factory passes R.layout.item_topic to ViewDataBinding, which returns the concrete
 * subclass.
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
 * Binding for item_topic.
 */
public abstract class ItemTopicBinding extends ViewDataBinding {

    /**
     * The subclass passes 0 here, so the binding observes no fields.
     */
    protected ItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with the default component. The layout is attached to the parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The component is handed through unchanged. The non-deprecated overloads use
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater, R.layout.item_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is returned detached, with no parent layout parameters.
        return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater, R.layout.item_topic, null, false, component);
    }

    public static ItemTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be an inflated item_topic root, because the lookup uses R.layout.item_topic.
     */
    @Deprecated
    public static ItemTopicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTopicBinding)bind(component, view, R.layout.item_topic);
    }
}
