/*
 * Typed binding for item_leader_detail_reply, holding a RecyclerView and four TextViews from that
 * layout as public final fields. The protected constructor stores the views a subclass passes in,
 * in the order rvImages, tvClose, tvLeader, tvTime, tvTransform. Callers reach it through the
 * inflate overloads, which create a new tree, or the bind overloads, which wrap an existing view.
 * Each one resolves the layout id through ViewDataBinding.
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
 * Binding for item_leader_detail_reply.
 */
public abstract class ItemLeaderDetailReplyBinding extends ViewDataBinding {
    /**
     * rvImages is only a reference: this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImages;
    @NonNull
    public final android.widget.TextView tvClose;
    @NonNull
    public final android.widget.TextView tvLeader;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTransform;

    protected ItemLeaderDetailReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvImages
        , android.widget.TextView tvClose
        , android.widget.TextView tvLeader
        , android.widget.TextView tvTime
        , android.widget.TextView tvTransform) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvImages = rvImages;
        this.tvClose = tvClose;
        this.tvLeader = tvLeader;
        this.tvTime = tvTime;
        this.tvTransform = tvTransform;
    }

    @NonNull
    public static ItemLeaderDetailReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which the deprecated overloads otherwise
        // take as an explicit argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLeaderDetailReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLeaderDetailReplyBinding>inflateInternal(inflater, R.layout.item_leader_detail_reply, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLeaderDetailReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLeaderDetailReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root of the layout gets no layout params until the
        // caller adds it to a container.
        return ViewDataBinding.<ItemLeaderDetailReplyBinding>inflateInternal(inflater, R.layout.item_leader_detail_reply, null, false, component);
    }

    public static ItemLeaderDetailReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLeaderDetailReplyBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the layout id and casts it to this type.
        return (ItemLeaderDetailReplyBinding)bind(component, view, R.layout.item_leader_detail_reply);
    }
}
