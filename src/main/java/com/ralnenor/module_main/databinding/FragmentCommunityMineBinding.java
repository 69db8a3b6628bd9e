/*
 * Holds typed references to the views of fragment_community_mine and offers static factories that
 * inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_community_mine, which choose
 * the concrete subclass. That subclass finds each view by id and passes all thirty-four to the
 * protected constructor in a fixed order. No included bindings or variables are declared, so the
 * fields are plain view handles that the caller drives directly.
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
 * Binding for fragment_community_mine.
 */
public abstract class FragmentCommunityMineBinding extends ViewDataBinding {
    /**
     * Typed only as View, so anything beyond View methods needs a cast to the class the layout
     * really uses; the same holds for every other View-typed field here.
     */
    @NonNull
    public final android.view.View activityLayout;
    /**
     * Typed as AppBarLayout, so its own API works without a cast.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * ConstraintLayout type, unlike the LinearLayout-typed containers further down; code that adds
     * children must use the matching layout params.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCreate;
    @NonNull
    public final android.view.View createLayout;
    @NonNull
    public final android.view.View createLayoutGoLogin;
    /**
     * A CardView that sits apart from the ImageView fields; each of them is a separate reference.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvAvatar;
    @NonNull
    public final android.view.View dataLayout;
    @NonNull
    public final android.view.View draftLayout;
    @NonNull
    public final android.view.View feedbackLayout;
    @NonNull
    public final android.view.View hasLoginGroup;
    /**
     * ivAvatar and ivCert are ImageViews, so images are set on them directly.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivCert;
    /**
     * The four LinearLayout fields are containers; their counts live in separate TextView fields
     * such as tvCreateNum and tvFansNum.
     */
    @NonNull
    public final android.widget.LinearLayout llCreate;
    @NonNull
    public final android.widget.LinearLayout llFans;
    @NonNull
    public final android.widget.LinearLayout llFollow;
    @NonNull
    public final android.widget.LinearLayout llLike;
    @NonNull
    public final android.view.View messageLayout;
    @NonNull
    public final android.view.View moneyLayout;
    @NonNull
    public final android.view.View myCommunity;
    @NonNull
    public final android.view.View notLoginGroup;
    @NonNull
    public final android.view.View officeHallLayout;
    /**
     * A TextView despite its name; go by the declared type.
     */
    @NonNull
    public final android.widget.TextView textSizeLayout;
    /**
     * The androidx Toolbar, not the platform android.widget.Toolbar, so pass it to AppCompat APIs
     * that expect that class.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCreateMore;
    @NonNull
    public final android.widget.TextView tvCreateNum;
    @NonNull
    public final android.widget.TextView tvFansNum;
    @NonNull
    public final android.widget.TextView tvFollowNum;
    @NonNull
    public final android.widget.TextView tvIntoPersonInfo;
    @NonNull
    public final android.widget.TextView tvLikeNum;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNameTop;
    @NonNull
    public final android.widget.TextView tvNoReadNum;
    @NonNull
    public final android.view.View viewBgToolbar;

    /**
     * Argument order must match the subclass's call exactly; many neighbours share a type, so a
     * swapped pair still compiles and binds the wrong view.
     */
    protected FragmentCommunityMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View activityLayout
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.constraintlayout.widget.ConstraintLayout clCreate
        , android.view.View createLayout
        , android.view.View createLayoutGoLogin
        , androidx.cardview.widget.CardView cvAvatar
        , android.view.View dataLayout
        , android.view.View draftLayout
        , android.view.View feedbackLayout
        , android.view.View hasLoginGroup
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivCert
        , android.widget.LinearLayout llCreate
        , android.widget.LinearLayout llFans
        , android.widget.LinearLayout llFollow
        , android.widget.LinearLayout llLike
        , android.view.View messageLayout
        , android.view.View moneyLayout
        , android.view.View myCommunity
        , android.view.View notLoginGroup
        , android.view.View officeHallLayout
        , android.widget.TextView textSizeLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvCreateMore
        , android.widget.TextView tvCreateNum
        , android.widget.TextView tvFansNum
        , android.widget.TextView tvFollowNum
        , android.widget.TextView tvIntoPersonInfo
        , android.widget.TextView tvLikeNum
        , android.widget.TextView tvLogin
        , android.widget.TextView tvName
        , android.widget.TextView tvNameTop
        , android.widget.TextView tvNoReadNum
        , android.view.View viewBgToolbar) {
        // Base binding state is set up before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLayout = activityLayout;
        this.appBarLayout = appBarLayout;
        this.clCreate = clCreate;
        this.createLayout = createLayout;
        this.createLayoutGoLogin = createLayoutGoLogin;
        this.cvAvatar = cvAvatar;
        this.dataLayout = dataLayout;
        this.draftLayout = draftLayout;
        this.feedbackLayout = feedbackLayout;
        this.hasLoginGroup = hasLoginGroup;
        this.ivAvatar = ivAvatar;
        this.ivCert = ivCert;
        this.llCreate = llCreate;
        this.llFans = llFans;
        this.llFollow = llFollow;
        this.llLike = llLike;
        this.messageLayout = messageLayout;
        this.moneyLayout = moneyLayout;
        this.myCommunity = myCommunity;
        this.notLoginGroup = notLoginGroup;
        this.officeHallLayout = officeHallLayout;
        this.textSizeLayout = textSizeLayout;
        this.toolbar = toolbar;
        this.tvCreateMore = tvCreateMore;
        this.tvCreateNum = tvCreateNum;
        this.tvFansNum = tvFansNum;
        this.tvFollowNum = tvFollowNum;
        this.tvIntoPersonInfo = tvIntoPersonInfo;
        this.tvLikeNum = tvLikeNum;
        this.tvLogin = tvLogin;
        this.tvName = tvName;
        this.tvNameTop = tvNameTop;
        this.tvNoReadNum = tvNoReadNum;
        this.viewBgToolbar = viewBgToolbar;
    }

    /**
     * Delegates with the default binding component; with attachToRoot false, root only supplies
     * layout params.
     */
    @NonNull
    public static FragmentCommunityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed as Object and passed through unchanged; the three-argument form above
     * supplies the default one.
     */
    @NonNull
    @Deprecated
    public static FragmentCommunityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunityMineBinding>inflateInternal(inflater, R.layout.fragment_community_mine, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root's XML layout params are resolved without a container.
     */
    @NonNull
    public static FragmentCommunityMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunityMineBinding>inflateInternal(inflater, R.layout.fragment_community_mine, null, false, component);
    }

    /**
     * The view must be the root of a fragment_community_mine inflation, since the lookup is keyed
     * by this layout id.
     */
    public static FragmentCommunityMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base result to this type, which holds only because the lookup uses this layout's
     * id.
     */
    @Deprecated
    public static FragmentCommunityMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommunityMineBinding)bind(component, view, R.layout.fragment_community_mine);
    }
}
