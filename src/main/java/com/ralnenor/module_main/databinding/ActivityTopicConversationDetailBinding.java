/*
 * Exposes the fifteen views of the activity_topic_conversation_detail layout as public final
 * fields, along with static inflate and bind methods. The fields include a TabLayout, a ViewPager,
 * an AppBarLayout, a CoordinatorLayout, two Toolbars and this module's ExpandableTextView. The
 * plain overloads pass DataBindingUtil's default component to deprecated overloads, which call
 * ViewDataBinding with R.layout.activity_topic_conversation_detail, and a concrete subclass sets
 * the fields through the protected constructor.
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
 * Binding for activity_topic_conversation_detail.
 */
public abstract class ActivityTopicConversationDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout cl;
    /**
     * A ShapeableImageView, so shape and stroke settings from the Material library apply to it.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivBg;
    /**
     * Typed only as View: callers get click and visibility handling but no text methods.
     */
    @NonNull
    public final android.view.View joinTopic;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarTop;
    @NonNull
    public final android.widget.TextView tvAttention;
    /**
     * Typed as the module's ExpandableTextView rather than TextView. The layout must declare that
     * class under tv_content, or the subclass's cast fails.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.expandabletextview.ExpandableTextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTopTitle;
    @NonNull
    public final android.widget.TextView tvTopicHotNum;
    @NonNull
    public final android.view.View viewBgToolbar;
    /**
     * Uses the androidx.viewpager ViewPager, not ViewPager2.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Parameters come in the same order as the subclass's slots 1 to 15. Views of the same type,
     * such as the two Toolbars or the TextViews, could be swapped without any compile error.
     */
    protected ActivityTopicConversationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout cl
        , com.google.android.material.imageview.ShapeableImageView ivAvatar
        , android.widget.ImageView ivBg
        , android.view.View joinTopic
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.Toolbar toolbarTop
        , android.widget.TextView tvAttention
        , com.ralnenor.module_main.widget.expandabletextview.ExpandableTextView tvContent
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTopTitle
        , android.widget.TextView tvTopicHotNum
        , android.view.View viewBgToolbar
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cl = cl;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.joinTopic = joinTopic;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarTop = toolbarTop;
        this.tvAttention = tvAttention;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
        this.tvTopicHotNum = tvTopicHotNum;
        this.viewBgToolbar = viewBgToolbar;
        this.viewPager = viewPager;
    }

    /**
     * attachToRoot false uses root only for layout parameters; true also adds the inflated view to
     * it.
     */
    @NonNull
    public static ActivityTopicConversationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicConversationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTopicConversationDetailBinding>inflateInternal(inflater, R.layout.activity_topic_conversation_detail, root, attachToRoot, component);
    }

    /**
     * Returns a detached root, with a null parent and no attach.
     */
    @NonNull
    public static ActivityTopicConversationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTopicConversationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTopicConversationDetailBinding>inflateInternal(inflater, R.layout.activity_topic_conversation_detail, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_topic_conversation_detail layout.
     */
    public static ActivityTopicConversationDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTopicConversationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTopicConversationDetailBinding)bind(component, view, R.layout.activity_topic_conversation_detail);
    }
}
