/*
 * Gives final fields for the index image, index text and title text of item_hot_list_title; unlike
 * item_hot_list, this layout has no RecyclerView field. Each inflate and bind overload reaches
 * ViewDataBinding with R.layout.item_hot_list_title. The short forms fill in
 * DataBindingUtil.getDefaultComponent.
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
 * Binding for item_hot_list_title.
 */
public abstract class ItemHotListTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIndex;
    @NonNull
    public final android.widget.TextView tvIndex;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Three views, assigned as ItemHotListTitleBindingImpl passes them; that class passes 0 for
     * _localFieldCount.
     */
    protected ItemHotListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIndex
        , android.widget.TextView tvIndex
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIndex = ivIndex;
        this.tvIndex = tvIndex;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot false, root supplies layout parameters only; with true, the view is added
     * to it.
     */
    @NonNull
    public static ItemHotListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHotListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHotListTitleBinding>inflateInternal(inflater, R.layout.item_hot_list_title, root, attachToRoot, component);
    }

    /**
     * Inflates detached, which is equivalent to a null root with attachToRoot false.
     */
    @NonNull
    public static ItemHotListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null and is handed unchanged to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ItemHotListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHotListTitleBinding>inflateInternal(inflater, R.layout.item_hot_list_title, null, false, component);
    }

    /**
     * Wraps an existing view; the cast to ItemHotListTitleBinding needs that view to come from
     * this layout.
     */
    public static ItemHotListTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotListTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHotListTitleBinding)bind(component, view, R.layout.item_hot_list_title);
    }
}
