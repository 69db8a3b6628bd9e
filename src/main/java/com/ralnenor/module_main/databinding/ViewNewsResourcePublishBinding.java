/*
 * Exposes the six views of the view_news_resource_publish layout (three images, a progress bar and
 * two texts) as public final fields, and offers static factories. The two inflate overloads
 * without a component add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which call inflateInternal with this layout's id. bind wraps an existing view through
 * ViewDataBinding.bind and casts the result. The protected constructor receives the views from the
 * concrete subclass in field order and stores them.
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
 * Binding for view_news_resource_publish.
 */
public abstract class ViewNewsResourcePublishBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and is final, so callers can cache it
     * without checking for reassignment.
     */
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivError;
    @NonNull
    public final android.widget.ImageView ivMask;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.TextView tvProgress;
    @NonNull
    public final android.widget.TextView tvStatus;

    /**
     * The six view parameters must come in the same order as the fields below. _localFieldCount is
     * handed to ViewDataBinding unchanged.
     */
    protected ViewNewsResourcePublishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivError
        , android.widget.ImageView ivMask
        , android.widget.ProgressBar progress
        , android.widget.TextView tvProgress
        , android.widget.TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivError = ivError;
        this.ivMask = ivMask;
        this.progress = progress;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
    }

    /**
     * When attachToRoot is true the new view is added to root. When false, root is used only to
     * resolve layout parameters.
     */
    @NonNull
    public static ViewNewsResourcePublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNewsResourcePublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewNewsResourcePublishBinding>inflateInternal(inflater, R.layout.view_news_resource_publish, root, attachToRoot, component);
    }

    @NonNull
    public static ViewNewsResourcePublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and without attaching, so the caller must add the returned root
     * view to a container.
     */
    @NonNull
    @Deprecated
    public static ViewNewsResourcePublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewNewsResourcePublishBinding>inflateInternal(inflater, R.layout.view_news_resource_publish, null, false, component);
    }

    public static ViewNewsResourcePublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNewsResourcePublishBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view that is the root of this layout, because the binding is looked up
        // by this layout id.
        return (ViewNewsResourcePublishBinding)bind(component, view, R.layout.view_news_resource_publish);
    }
}
