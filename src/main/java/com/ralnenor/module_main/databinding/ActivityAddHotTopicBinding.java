/*
 * Holds the seven views of the activity_add_hot_topic layout: an EditText, an ImageView, a
 * SmartRefreshLayout, two RecyclerViews, a plain View and a TextView. Its static factories inflate
 * R.layout.activity_add_hot_topic or attach to an existing tree of it, and each route ends in a
 * ViewDataBinding call with that layout id. A subclass sets every field once through the protected
 * constructor.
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
 * Binding for activity_add_hot_topic.
 */
public abstract class ActivityAddHotTopicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivClear;
    /**
     * layoutResultTopic is typed as SmartRefreshLayout, so callers get that library's API without
     * casting.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout layoutResultTopic;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHotTopic;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvResultTopic;
    /**
     * searchGroup is typed as a plain View, so callers can use only View methods on it.
     */
    @NonNull
    public final android.view.View searchGroup;
    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * The seven views arrive in this fixed order, which must match the order the subclass reads
     * from its bindings array.
     */
    protected ActivityAddHotTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivClear
        , com.scwang.smart.refresh.layout.SmartRefreshLayout layoutResultTopic
        , androidx.recyclerview.widget.RecyclerView rvHotTopic
        , androidx.recyclerview.widget.RecyclerView rvResultTopic
        , android.view.View searchGroup
        , android.widget.TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.layoutResultTopic = layoutResultTopic;
        this.rvHotTopic = rvHotTopic;
        this.rvResultTopic = rvResultTopic;
        this.searchGroup = searchGroup;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static ActivityAddHotTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddHotTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned tree
        // stays detached.
        return ViewDataBinding.<ActivityAddHotTopicBinding>inflateInternal(inflater, R.layout.activity_add_hot_topic, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAddHotTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller decides where the inflated root goes.
        return ViewDataBinding.<ActivityAddHotTopicBinding>inflateInternal(inflater, R.layout.activity_add_hot_topic, null, false, component);
    }

    public static ActivityAddHotTopicBinding bind(@NonNull View view) {
        // Takes the same default component as inflate, so both routes build the binding the same
        // way.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddHotTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an activity_add_hot_topic tree.
        return (ActivityAddHotTopicBinding)bind(component, view, R.layout.activity_add_hot_topic);
    }
}
