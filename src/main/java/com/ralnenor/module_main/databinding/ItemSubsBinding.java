/*
 * Exposes the image, container and text views of the item_subs layout as typed final fields, and
 * provides static factories that inflate the layout or bind an existing view of it. The factories
 * defer to ViewDataBinding, which creates the concrete subclass. That subclass locates the eight
 * views and passes them to the protected constructor in a fixed order.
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
 * Binding for item_subs.
 */
public abstract class ItemSubsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    /**
     * The only container among the fields. The others are one ImageView and six TextViews.
     */
    @NonNull
    public final android.widget.LinearLayout llDay;
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final android.widget.TextView tvDayAppend;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvSubscribe;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The argument order is cover, day container, day, day suffix, status, subscribe, time, title.
     * The subclass casts its lookup slots in exactly this sequence, so reordering one side alone
     * would misassign views.
     */
    protected ItemSubsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.LinearLayout llDay
        , android.widget.TextView tvDay
        , android.widget.TextView tvDayAppend
        , android.widget.TextView tvStatus
        , android.widget.TextView tvSubscribe
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.llDay = llDay;
        this.tvDay = tvDay;
        this.tvDayAppend = tvDayAppend;
        this.tvStatus = tvStatus;
        this.tvSubscribe = tvSubscribe;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default component. If attachToRoot is true, the inflated layout is added to the
     * parent as LayoutInflater would add it.
     */
    @NonNull
    public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The component is forwarded as given. The non-deprecated overloads supply
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<ItemSubsBinding>inflateInternal(inflater, R.layout.item_subs, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root carries no container layout parameters.
        return ViewDataBinding.<ItemSubsBinding>inflateInternal(inflater, R.layout.item_subs, null, false, component);
    }

    public static ItemSubsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated item_subs layout, because the lookup is keyed by
     * R.layout.item_subs.
     */
    @Deprecated
    public static ItemSubsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSubsBinding)bind(component, view, R.layout.item_subs);
    }
}
