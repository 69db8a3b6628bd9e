/*
 * Binding type for topic_item_commen_top that exposes no child views; callers reach the tree
 * through the root view. The constructor forwards the component, root and local field count to
 * ViewDataBinding. The inflate overloads build a new tree, and the bind overloads wrap an existing
 * one. Overloads without a component add DataBindingUtil's default and forward to the deprecated
 * ones that name R.layout.topic_item_commen_top.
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
 * Binding for topic_item_commen_top.
 */
public abstract class TopicItemCommenTopBinding extends ViewDataBinding {

    protected TopicItemCommenTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TopicItemCommenTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the caller adds the view
        // itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicItemCommenTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TopicItemCommenTopBinding>inflateInternal(inflater, R.layout.topic_item_commen_top, root, attachToRoot, component);
    }

    @NonNull
    public static TopicItemCommenTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicItemCommenTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TopicItemCommenTopBinding>inflateInternal(inflater, R.layout.topic_item_commen_top, null, false, component);
    }

    public static TopicItemCommenTopBinding bind(@NonNull View view) {
        // The view passed in must be the root of a topic_item_commen_top tree for the cast in the
        // next overload to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopicItemCommenTopBinding bind(@NonNull View view, @Nullable Object component) {
        return (TopicItemCommenTopBinding)bind(component, view, R.layout.topic_item_commen_top);
    }
}
