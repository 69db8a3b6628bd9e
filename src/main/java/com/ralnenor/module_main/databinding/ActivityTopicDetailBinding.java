/*
 * Gives typed access to the ten views of R.layout.activity_topic_detail, plus static factories
 * that either inflate that layout or attach to a root that is already inflated. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with this one layout id. The overloads that are not
 * deprecated only add DataBindingUtil.getDefaultComponent() as the component. The concrete
 * subclass finds the views and passes them to the protected constructor, so each field is assigned
 * exactly once.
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
 * Binding for activity_topic_detail.
 */
public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
    /**
     * Each field below is set once by the constructor from the view with the matching id; for
     * example, tabLayout comes from R.id.tab_layout.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout cl;
    @NonNull
    public final android.view.View collect;
    @NonNull
    public final android.view.View postTopic;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView topicName;
    @NonNull
    public final android.widget.TextView tvNameTop;
    @NonNull
    public final android.view.View viewBgToolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Only the subclass calls this, after it has mapped the view tree. The view arguments must
     * come in the same order as the fields. _localFieldCount sizes the base class's table of
     * observed fields.
     */
    protected ActivityTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout cl
        , android.view.View collect
        , android.view.View postTopic
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView topicName
        , android.widget.TextView tvNameTop
        , android.view.View viewBgToolbar
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cl = cl;
        this.collect = collect;
        this.postTopic = postTopic;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.topicName = topicName;
        this.tvNameTop = tvNameTop;
        this.viewBgToolbar = viewBgToolbar;
        this.viewPager = viewPager;
    }

    /**
     * With a non-null root and attachToRoot false, root only supplies LayoutParams for the new
     * tree. With attachToRoot true, the inflated tree is also added to root.
     */
    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The component arrives as Object and is passed on unchanged. The layout id decides which
        // binding class the library creates for the inflated tree.
        return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no parent LayoutParams until it is placed,
        // for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, R.layout.activity_topic_detail, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_topic_detail tree. Binding it fills the
     * same ten fields without inflating anything.
     */
    public static ActivityTopicDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopicDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTopicDetailBinding)bind(component, view, R.layout.activity_topic_detail);
    }
}
