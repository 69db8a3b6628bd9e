/*
 * Gives typed access to R.layout.activity_topic_search. It exposes no view fields of its own, so
 * the tree is reached through the inherited getRoot(). Each static overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The overloads that are not
 * deprecated fill in DataBindingUtil.getDefaultComponent() as the component.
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
 * Binding for activity_topic_search.
 */
public abstract class ActivityTopicSearchBinding extends ViewDataBinding {

    /**
     * Only the subclass calls this. It forwards the component, the root and the observed-field
     * count, and has no view fields to assign.
     */
    protected ActivityTopicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, a non-null root only supplies LayoutParams. With attachToRoot true,
     * the inflated tree is also added to root.
     */
    @NonNull
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The Object component is handed on as is. The layout id picks the binding class that is
        // created.
        return ViewDataBinding.<ActivityTopicSearchBinding>inflateInternal(inflater, R.layout.activity_topic_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so there are no parent LayoutParams until the root is placed.
        return ViewDataBinding.<ActivityTopicSearchBinding>inflateInternal(inflater, R.layout.activity_topic_search, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_topic_search tree.
     */
    public static ActivityTopicSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopicSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTopicSearchBinding)bind(component, view, R.layout.activity_topic_search);
    }
}
