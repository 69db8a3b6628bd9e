/*
 * Holds final references to the six views of item_home_top_number_detail: a ShapeableImageView
 * avatar, a RecyclerView, and attention, job, name and title text views. The inflate and bind
 * overloads come in pairs. Each short form adds DataBindingUtil.getDefaultComponent and calls the
 * long form, which passes R.layout.item_home_top_number_detail to ViewDataBinding. The returned
 * binding exposes the views only through these fields.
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
 * Binding for item_home_top_number_detail.
 */
public abstract class ItemHomeTopNumberDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivAvatar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTopNumber;
    @NonNull
    public final android.widget.TextView tvAttention;
    @NonNull
    public final android.widget.TextView tvJob;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Called by ItemHomeTopNumberDetailBindingImpl with _localFieldCount 0 and the six views in
     * declaration order. The arguments are stored without checks.
     */
    protected ItemHomeTopNumberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivAvatar
        , androidx.recyclerview.widget.RecyclerView rvTopNumber
        , android.widget.TextView tvAttention
        , android.widget.TextView tvJob
        , android.widget.TextView tvName
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.rvTopNumber = rvTopNumber;
        this.tvAttention = tvAttention;
        this.tvJob = tvJob;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    /**
     * Passing a parent with attachToRoot false gives the new root the parent's layout parameters
     * without adding it to the parent.
     */
    @NonNull
    public static ItemHomeTopNumberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeTopNumberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeTopNumberDetailBinding>inflateInternal(inflater, R.layout.item_home_top_number_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeTopNumberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null root and attachToRoot false, so the view stays detached and has no
     * parent layout parameters.
     */
    @NonNull
    @Deprecated
    public static ItemHomeTopNumberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeTopNumberDetailBinding>inflateInternal(inflater, R.layout.item_home_top_number_detail, null, false, component);
    }

    public static ItemHomeTopNumberDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds view against R.layout.item_home_top_number_detail and casts the result to this type.
     */
    @Deprecated
    public static ItemHomeTopNumberDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeTopNumberDetailBinding)bind(component, view, R.layout.item_home_top_number_detail);
    }
}
