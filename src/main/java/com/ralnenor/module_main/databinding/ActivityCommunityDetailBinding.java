/*
 * Holds typed references to twenty views of the activity_community_detail layout. These include an
 * AppBarLayout, a TabLayout, a ViewPager, a RecyclerView, a Toolbar, image and text views, and
 * five views typed only as View. Static factories inflate the layout or attach to an existing
 * root. The overloads without a component pass DataBindingUtil's default component to those that
 * take one. Those end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_community_detail. A concrete subclass supplies all twenty views through the
 * protected constructor, and the fields are final after that.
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
 * Binding for activity_community_detail.
 */
public abstract class ActivityCommunityDetailBinding extends ViewDataBinding {
    /**
     * Material AppBarLayout; the toolbar and tab views are separate fields, so code that reacts to
     * the bar's offset must reach them through their own references.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView communityBg;
    @NonNull
    public final android.widget.ImageView communityImg;
    @NonNull
    public final android.widget.TextView communityName;
    @NonNull
    public final android.widget.TextView creator;
    @NonNull
    public final android.widget.TextView describe;
    @NonNull
    public final android.widget.TextView follow;
    @NonNull
    public final android.widget.TextView followNum;
    @NonNull
    public final android.widget.ImageView ivArrow;
    /**
     * Typed as plain View, as are postTopic, setManagerLayout, topLayout and viewBgToolbar. A
     * caller that needs a specific widget method must cast these.
     */
    @NonNull
    public final android.view.View lineTop;
    @NonNull
    public final android.widget.TextView postNum;
    @NonNull
    public final android.view.View postTopic;
    @NonNull
    public final android.view.View setManagerLayout;
    /**
     * The TabLayout and viewPager are independent fields, so any link between tabs and pages has
     * to be set up by the code that uses this binding.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.view.View topLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topPost;
    @NonNull
    public final android.widget.TextView tvNameTop;
    @NonNull
    public final android.view.View viewBgToolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Arguments follow field order and must match the subclass's binding slots 1 to 20. Many share
     * a type, such as seven TextViews and five plain Views. Swapping two of the same type would
     * compile but wire the wrong view to a field.
     */
    protected ActivityCommunityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.ImageView communityBg
        , android.widget.ImageView communityImg
        , android.widget.TextView communityName
        , android.widget.TextView creator
        , android.widget.TextView describe
        , android.widget.TextView follow
        , android.widget.TextView followNum
        , android.widget.ImageView ivArrow
        , android.view.View lineTop
        , android.widget.TextView postNum
        , android.view.View postTopic
        , android.view.View setManagerLayout
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.view.View topLayout
        , androidx.recyclerview.widget.RecyclerView topPost
        , android.widget.TextView tvNameTop
        , android.view.View viewBgToolbar
        , androidx.viewpager.widget.ViewPager viewPager) {
        // The base class gets the root and field count first; the typed view fields are assigned
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.communityBg = communityBg;
        this.communityImg = communityImg;
        this.communityName = communityName;
        this.creator = creator;
        this.describe = describe;
        this.follow = follow;
        this.followNum = followNum;
        this.ivArrow = ivArrow;
        this.lineTop = lineTop;
        this.postNum = postNum;
        this.postTopic = postTopic;
        this.setManagerLayout = setManagerLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.topPost = topPost;
        this.tvNameTop = tvNameTop;
        this.viewBgToolbar = viewBgToolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the inflated tree is
        // added to root or only measured against it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated. Passing a custom component here still inflates the same layout id.
        return ViewDataBinding.<ActivityCommunityDetailBinding>inflateInternal(inflater, R.layout.activity_community_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the returned tree is detached and has no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommunityDetailBinding>inflateInternal(inflater, R.layout.activity_community_detail, null, false, component);
    }

    public static ActivityCommunityDetailBinding bind(@NonNull View view) {
        // Wraps a root inflated elsewhere, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for the root of an inflated activity_community_detail layout. The cast
        // narrows the general binding to this type.
        return (ActivityCommunityDetailBinding)bind(component, view, R.layout.activity_community_detail);
    }
}
