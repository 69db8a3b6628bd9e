/*
 * Holds the fifteen views of the activity_topic layout as public final fields and exposes static
 * inflate and bind methods for that layout. Among them are an AppBarLayout, a CoordinatorLayout, a
 * ChipGroup, a RecyclerView, a ShimmerView and two Toolbars, plus TextViews and plain views. Each
 * overload without a component obtains DataBindingUtil's default component and forwards to the
 * deprecated overload of the same shape, which calls the ViewDataBinding library with
 * R.layout.activity_topic.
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
 * Binding for activity_topic.
 */
public abstract class ActivityTopicBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout cl;
    @NonNull
    public final com.google.android.material.chip.ChipGroup groupChildTopic;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.LinearLayout layoutEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerView shimmerTopicDetail;
    /**
     * One of two separate Toolbar fields; toolbar and toolbarTop are distinct views with their own
     * ids.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarTop;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvContentNum;
    @NonNull
    public final android.widget.TextView tvReadNum;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitleFix;
    /**
     * Typed only as View, so it offers no text or image methods.
     */
    @NonNull
    public final android.view.View viewBgToolbar;

    /**
     * The argument order matches the field order and the subclass's slot order. Swapping two
     * arguments of the same type would compile but bind the wrong view.
     */
    protected ActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout cl
        , com.google.android.material.chip.ChipGroup groupChildTopic
        , android.widget.ImageView ivBg
        , android.widget.LinearLayout layoutEmpty
        , androidx.recyclerview.widget.RecyclerView rv
        , com.cooltechworks.views.shimmer.ShimmerView shimmerTopicDetail
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.Toolbar toolbarTop
        , android.widget.TextView tvContent
        , android.widget.TextView tvContentNum
        , android.widget.TextView tvReadNum
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitleFix
        , android.view.View viewBgToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cl = cl;
        this.groupChildTopic = groupChildTopic;
        this.ivBg = ivBg;
        this.layoutEmpty = layoutEmpty;
        this.rv = rv;
        this.shimmerTopicDetail = shimmerTopicDetail;
        this.toolbar = toolbar;
        this.toolbarTop = toolbarTop;
        this.tvContent = tvContent;
        this.tvContentNum = tvContentNum;
        this.tvReadNum = tvReadNum;
        this.tvTitle = tvTitle;
        this.tvTitleFix = tvTitleFix;
        this.viewBgToolbar = viewBgToolbar;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view.
     */
    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated overload does the actual inflation; component may be null.
     */
    @NonNull
    @Deprecated
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, root, attachToRoot, component);
    }

    /**
     * No parent and no attach: the caller is responsible for placing the returned root view.
     */
    @NonNull
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTopicBinding>inflateInternal(inflater, R.layout.activity_topic, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_topic layout; the library's result is cast to
     * ActivityTopicBinding.
     */
    public static ActivityTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTopicBinding)bind(component, view, R.layout.activity_topic);
    }
}
