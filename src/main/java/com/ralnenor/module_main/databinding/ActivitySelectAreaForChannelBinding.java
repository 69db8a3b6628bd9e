/*
 * Exposes six views of activity_select_area_for_channel, two of them RecyclerViews, as public
 * final fields, and provides the usual inflate and bind factories. The constructor only stores the
 * references a concrete subclass passes in by position. Calls without a component get
 * DataBindingUtil's default, and every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_select_area_for_channel.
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
 * Binding for activity_select_area_for_channel.
 */
public abstract class ActivitySelectAreaForChannelBinding extends ViewDataBinding {
    /**
     * Set only in the constructor, like the other view fields; the non-null annotation is a
     * contract for callers.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    /**
     * A second RecyclerView, separate from recyclerView above; each has its own field, so the two
     * lists are set up independently.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRecent;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvRecentTitle;
    @NonNull
    public final android.widget.TextView tvSelectArea;

    /**
     * The six view arguments are positional and must follow the declared field order that the
     * subclass relies on.
     */
    protected ActivitySelectAreaForChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.RelativeLayout rlContent
        , androidx.recyclerview.widget.RecyclerView rvRecent
        , android.widget.TextView tvLocation
        , android.widget.TextView tvRecentTitle
        , android.widget.TextView tvSelectArea) {
        // Sets up the base binding first, with the component, root and observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rlContent = rlContent;
        this.rvRecent = rvRecent;
        this.tvLocation = tvLocation;
        this.tvRecentTitle = tvRecentTitle;
        this.tvSelectArea = tvSelectArea;
    }

    @NonNull
    public static ActivitySelectAreaForChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default component so that both forms take the same path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectAreaForChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ActivitySelectAreaForChannelBinding>inflateInternal(inflater, R.layout.activity_select_area_for_channel, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectAreaForChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectAreaForChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false leave the tree without a parent and without parent
        // layout params.
        return ViewDataBinding.<ActivitySelectAreaForChannelBinding>inflateInternal(inflater, R.layout.activity_select_area_for_channel, null, false, component);
    }

    public static ActivitySelectAreaForChannelBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectAreaForChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for the activity_select_area_for_channel layout id to this type, so
        // the view must have been inflated from that layout.
        return (ActivitySelectAreaForChannelBinding)bind(component, view, R.layout.activity_select_area_for_channel);
    }
}
