/*
 * Holds the seventeen views of the circle user detail layout as final non-null fields, including a
 * CoordinatorLayout, an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, an avatar, a
 * background image and the name, description and counter views. It also supplies static inflate
 * and bind entry points. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_circle_user_detail, and the protected constructor only stores the views it
 * receives.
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
 * Binding for activity_circle_user_detail.
 */
public abstract class ActivityCircleUserDetailBinding extends ViewDataBinding {
    /**
     * appBarLayout, cl and collapsingLayout are kept with their specific Material and AndroidX
     * types, so their own methods can be called without a cast.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout cl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clInfo;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingLayout;
    @NonNull
    public final android.widget.FrameLayout framelayout;
    /**
     * ivAvatar is a Material ShapeableImageView, while ivBg is a plain ImageView.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCertification;
    @NonNull
    public final android.widget.TextView tvDescription;
    /**
     * tvFans, tvFollow and tvLikes share the FollowNumView type, and tvFollowAction is a separate
     * PersonalFollowTextView, so only the names tell the three counters apart.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.FollowNumView tvFans;
    @NonNull
    public final com.ralnenor.module_main.widget.FollowNumView tvFollow;
    @NonNull
    public final com.ralnenor.module_main.widget.PersonalFollowTextView tvFollowAction;
    @NonNull
    public final com.ralnenor.module_main.widget.FollowNumView tvLikes;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNameTop;
    /**
     * viewBgToolbar is a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View viewBgToolbar;

    /**
     * Seventeen views arrive by position after the component, root and local field count; several
     * share a type (three FollowNumViews, five TextViews), so the order must match the field list
     * exactly or fields will silently point at the wrong views.
     */
    protected ActivityCircleUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout cl
        , androidx.constraintlayout.widget.ConstraintLayout clInfo
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingLayout
        , android.widget.FrameLayout framelayout
        , com.google.android.material.imageview.ShapeableImageView ivAvatar
        , android.widget.ImageView ivBg
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvCertification
        , android.widget.TextView tvDescription
        , com.ralnenor.module_main.widget.FollowNumView tvFans
        , com.ralnenor.module_main.widget.FollowNumView tvFollow
        , com.ralnenor.module_main.widget.PersonalFollowTextView tvFollowAction
        , com.ralnenor.module_main.widget.FollowNumView tvLikes
        , android.widget.TextView tvName
        , android.widget.TextView tvNameTop
        , android.view.View viewBgToolbar) {
        // The base class receives the component, root and field count before any view field is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.cl = cl;
        this.clInfo = clInfo;
        this.collapsingLayout = collapsingLayout;
        this.framelayout = framelayout;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.toolbar = toolbar;
        this.tvCertification = tvCertification;
        this.tvDescription = tvDescription;
        this.tvFans = tvFans;
        this.tvFollow = tvFollow;
        this.tvFollowAction = tvFollowAction;
        this.tvLikes = tvLikes;
        this.tvName = tvName;
        this.tvNameTop = tvNameTop;
        this.viewBgToolbar = viewBgToolbar;
    }

    @NonNull
    public static ActivityCircleUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component; with attachToRoot false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCircleUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes what is inflated, and the type argument fixes the result type.
        return ViewDataBinding.<ActivityCircleUserDetailBinding>inflateInternal(inflater, R.layout.activity_circle_user_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCircleUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent, so the deprecated form inflates with null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCircleUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root has no parent and no parent layout params.
        return ViewDataBinding.<ActivityCircleUserDetailBinding>inflateInternal(inflater, R.layout.activity_circle_user_detail, null, false, component);
    }

    public static ActivityCircleUserDetailBinding bind(@NonNull View view) {
        // Binds an existing root of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCircleUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the given view.
        return (ActivityCircleUserDetailBinding)bind(component, view, R.layout.activity_circle_user_detail);
    }
}
