/*
 * Entry points for creating or attaching a binding to the item_hot_topic_video layout. The layout
 * exposes no id-bearing views, so the type carries no view fields. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind. The variants without a component pass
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
 * Binding for item_hot_topic_video.
 */
public abstract class ItemHotTopicVideoBinding extends ViewDataBinding {

    /**
     * Takes only the shared arguments because there are no views to pass up;
     * ItemHotTopicVideoBindingImpl supplies 0 observed fields.
     */
    protected ItemHotTopicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemHotTopicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params and the caller adds the
        // returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHotTopicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHotTopicVideoBinding>inflateInternal(inflater, R.layout.item_hot_topic_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHotTopicVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHotTopicVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the root view has no parent layout params
        // yet.
        return ViewDataBinding.<ItemHotTopicVideoBinding>inflateInternal(inflater, R.layout.item_hot_topic_video, null, false, component);
    }

    public static ItemHotTopicVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotTopicVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_hot_topic_video; the cast assumes the binding found
        // for that layout id is this type.
        return (ItemHotTopicVideoBinding)bind(component, view, R.layout.item_hot_topic_video);
    }
}
