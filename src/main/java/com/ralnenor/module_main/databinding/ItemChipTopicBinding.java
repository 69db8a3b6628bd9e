/*
 * Gives typed inflate and bind entry points for item_chip_topic, a layout with no identified child
 * views, so the class carries no view fields. Every path ends in the base class with
 * R.layout.item_chip_topic, and overloads lacking a component supply
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for item_chip_topic.
 */
public abstract class ItemChipTopicBinding extends ViewDataBinding {

    protected ItemChipTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemChipTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChipTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root, so root must be non-null
        // in that case. With false, root only supplies layout parameters.
        return ViewDataBinding.<ItemChipTopicBinding>inflateInternal(inflater, R.layout.item_chip_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChipTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChipTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemChipTopicBinding>inflateInternal(inflater, R.layout.item_chip_topic, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from item_chip_topic instead of inflating a new one.
     */
    public static ItemChipTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChipTopicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChipTopicBinding)bind(component, view, R.layout.item_chip_topic);
    }
}
