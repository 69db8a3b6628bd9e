/*
 * Holds typed references to ten views of the activity_produce_center layout: an AppBarLayout, a
 * Toolbar, two ImageViews, four TextViews, a VerifyStatusView and a plain View. Static factories
 * inflate that layout or bind to a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_produce_center.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). The protected
 * constructor assigns every final field once, in the same order as its parameters.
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
 * Binding for activity_produce_center.
 */
public abstract class ActivityProduceCenterBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView ivAuthor;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvMoreProduce;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNameTop;
    /**
     * Despite the tv prefix, tvVerify is typed as VerifyStatusView, so its members come from that
     * class rather than TextView.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.VerifyStatusView tvVerify;
    /**
     * viewBgToolbar is typed only as View, so any subclass-specific call needs a cast.
     */
    @NonNull
    public final android.view.View viewBgToolbar;

    /**
     * The ten view parameters must arrive in this order because each is assigned to the matching
     * field; _localFieldCount sizes the base class's observed-object table.
     */
    protected ActivityProduceCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.ImageView ivAuthor
        , android.widget.ImageView ivBg
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvDescription
        , android.widget.TextView tvMoreProduce
        , android.widget.TextView tvName
        , android.widget.TextView tvNameTop
        , com.ralnenor.module_main.widget.VerifyStatusView tvVerify
        , android.view.View viewBgToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivAuthor = ivAuthor;
        this.ivBg = ivBg;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvMoreProduce = tvMoreProduce;
        this.tvName = tvName;
        this.tvNameTop = tvNameTop;
        this.tvVerify = tvVerify;
        this.viewBgToolbar = viewBgToolbar;
    }

    @NonNull
    public static ActivityProduceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProduceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root gives layout parameters and, when attachToRoot is true, also becomes the parent of
        // the inflated tree.
        return ViewDataBinding.<ActivityProduceCenterBinding>inflateInternal(inflater, R.layout.activity_produce_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProduceCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProduceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<ActivityProduceCenterBinding>inflateInternal(inflater, R.layout.activity_produce_center, null, false, component);
    }

    public static ActivityProduceCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProduceCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_produce_center, since the layout
        // id determines the binding class.
        return (ActivityProduceCenterBinding)bind(component, view, R.layout.activity_produce_center);
    }
}
