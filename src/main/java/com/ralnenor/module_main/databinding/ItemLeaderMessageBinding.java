/*
 * Typed binding for item_leader_message that exposes seven views from that layout: a status
 * ImageView, a RecyclerView and five TextViews. The protected constructor takes them in
 * alphabetical field order and stores each in a public final field. Callers obtain an instance
 * with the inflate overloads, which inflate the layout, or the bind overloads, which wrap an
 * existing view. Every path passes the item_leader_message layout id to ViewDataBinding.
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
 * Binding for item_leader_message.
 */
public abstract class ItemLeaderMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivMessageStatus;
    /**
     * rvCover is only a reference: this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCover;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvToSomeone;

    protected ItemLeaderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivMessageStatus
        , androidx.recyclerview.widget.RecyclerView rvCover
        , android.widget.TextView tvContent
        , android.widget.TextView tvName
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        , android.widget.TextView tvToSomeone) {
        // Base state is set up before the fields are assigned. The fields stay final and point at
        // this one tree for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMessageStatus = ivMessageStatus;
        this.rvCover = rvCover;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvToSomeone = tvToSomeone;
    }

    @NonNull
    public static ItemLeaderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLeaderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLeaderMessageBinding>inflateInternal(inflater, R.layout.item_leader_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLeaderMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLeaderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a tree with no parent, which the caller attaches where needed.
        return ViewDataBinding.<ItemLeaderMessageBinding>inflateInternal(inflater, R.layout.item_leader_message, null, false, component);
    }

    public static ItemLeaderMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLeaderMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the runtime produces for this layout id to
        // ItemLeaderMessageBinding.
        return (ItemLeaderMessageBinding)bind(component, view, R.layout.item_leader_message);
    }
}
