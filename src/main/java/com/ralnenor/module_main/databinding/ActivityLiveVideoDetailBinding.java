/*
 * Exposes the twenty-six views of the activity_live_video_detail layout as public final fields and
 * provides static factories that inflate that layout or bind to an existing instance of it. The
 * widgets span framework views, Material TabLayout, a ViewPager and two project widgets,
 * FavorLayout and SwitchVideo. Every factory path ends in the library's inflateInternal or bind
 * with R.layout.activity_live_video_detail. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass must pass the views to the protected
 * constructor in the exact order of its parameter list.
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
 * Binding for activity_live_video_detail.
 */
public abstract class ActivityLiveVideoDetailBinding extends ViewDataBinding {
    /**
     * clLivingEnd and clMakeAppointment are both ConstraintLayout, so only their position in the
     * argument list tells them apart.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLivingEnd;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMakeAppointment;
    /**
     * Seven fields of this binding are plain ImageView (ivCert, ivCloseLive, ivFirstPlay, ivLike,
     * ivShare, ivThumb and liveAvatar), so a misordered argument among them compiles without
     * error.
     */
    @NonNull
    public final android.widget.ImageView ivCert;
    @NonNull
    public final android.widget.ImageView ivCloseLive;
    @NonNull
    public final android.widget.ImageView ivFirstPlay;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.ImageView ivThumb;
    /**
     * likeView is typed as the project's FavorLayout. The layout's view with id like_view must be
     * that class or a subclass, or the cast in the concrete binding fails.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.FavorLayout likeView;
    @NonNull
    public final android.widget.ImageView liveAvatar;
    /**
     * The two RelativeLayout fields, rlLiveInterrupt and rlVideoCantClick, share a type and depend
     * on argument order to be told apart.
     */
    @NonNull
    public final android.widget.RelativeLayout rlLiveInterrupt;
    @NonNull
    public final android.widget.RelativeLayout rlVideoCantClick;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvAttention;
    /**
     * The four countdown fields, from day down to seconds, are TextViews among ten in this
     * binding, so the compiler cannot catch them being passed in the wrong order.
     */
    @NonNull
    public final android.widget.TextView tvCountDownDay;
    @NonNull
    public final android.widget.TextView tvCountDownHour;
    @NonNull
    public final android.widget.TextView tvCountDownMin;
    @NonNull
    public final android.widget.TextView tvCountDownSeconds;
    @NonNull
    public final android.widget.TextView tvLiveFans;
    @NonNull
    public final android.widget.TextView tvLiveName;
    @NonNull
    public final android.widget.TextView tvLiveingNumber;
    @NonNull
    public final android.widget.TextView tvMakeNotice;
    @NonNull
    public final android.widget.TextView tvShowComment;
    /**
     * videoPlay is typed as the project's SwitchVideo, so the view with id video_play must be that
     * class for the cast to succeed.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.video.SwitchVideo videoPlay;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * viewStatus is declared as plain View, so any widget type in the layout at that id is
     * accepted.
     */
    @NonNull
    public final android.view.View viewStatus;

    /**
     * Parameters follow the fields' alphabetical order. Because many share a type, a swapped pair
     * would compile and silently bind one widget to another's field.
     */
    protected ActivityLiveVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clLivingEnd
        , androidx.constraintlayout.widget.ConstraintLayout clMakeAppointment
        , android.widget.ImageView ivCert
        , android.widget.ImageView ivCloseLive
        , android.widget.ImageView ivFirstPlay
        , android.widget.ImageView ivLike
        , android.widget.ImageView ivShare
        , android.widget.ImageView ivThumb
        , com.ralnenor.module_main.widget.FavorLayout likeView
        , android.widget.ImageView liveAvatar
        , android.widget.RelativeLayout rlLiveInterrupt
        , android.widget.RelativeLayout rlVideoCantClick
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView tvAttention
        , android.widget.TextView tvCountDownDay
        , android.widget.TextView tvCountDownHour
        , android.widget.TextView tvCountDownMin
        , android.widget.TextView tvCountDownSeconds
        , android.widget.TextView tvLiveFans
        , android.widget.TextView tvLiveName
        , android.widget.TextView tvLiveingNumber
        , android.widget.TextView tvMakeNotice
        , android.widget.TextView tvShowComment
        , com.ralnenor.module_main.widget.video.SwitchVideo videoPlay
        , androidx.viewpager.widget.ViewPager viewPager
        , android.view.View viewStatus) {
        // The local field count passed here reaches the library's base class, which uses it to
        // size its observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.clLivingEnd = clLivingEnd;
        this.clMakeAppointment = clMakeAppointment;
        this.ivCert = ivCert;
        this.ivCloseLive = ivCloseLive;
        this.ivFirstPlay = ivFirstPlay;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.ivThumb = ivThumb;
        this.likeView = likeView;
        this.liveAvatar = liveAvatar;
        this.rlLiveInterrupt = rlLiveInterrupt;
        this.rlVideoCantClick = rlVideoCantClick;
        this.tabLayout = tabLayout;
        this.tvAttention = tvAttention;
        this.tvCountDownDay = tvCountDownDay;
        this.tvCountDownHour = tvCountDownHour;
        this.tvCountDownMin = tvCountDownMin;
        this.tvCountDownSeconds = tvCountDownSeconds;
        this.tvLiveFans = tvLiveFans;
        this.tvLiveName = tvLiveName;
        this.tvLiveingNumber = tvLiveingNumber;
        this.tvMakeNotice = tvMakeNotice;
        this.tvShowComment = tvShowComment;
        this.videoPlay = videoPlay;
        this.viewPager = viewPager;
        this.viewStatus = viewStatus;
    }

    @NonNull
    public static ActivityLiveVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component is passed. With attachToRoot true, the inflated tree is added to
        // root as well as sized by it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLiveVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so the binding returned always matches
        // activity_live_video_detail regardless of component.
        return ViewDataBinding.<ActivityLiveVideoDetailBinding>inflateInternal(inflater, R.layout.activity_live_video_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLiveVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLiveVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachment leave the returned root detached. The caller must add
        // it to a container.
        return ViewDataBinding.<ActivityLiveVideoDetailBinding>inflateInternal(inflater, R.layout.activity_live_video_detail, null, false, component);
    }

    public static ActivityLiveVideoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLiveVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // bind works on a view already inflated from this layout, and its general result is cast
        // back to this binding type.
        return (ActivityLiveVideoDetailBinding)bind(component, view, R.layout.activity_live_video_detail);
    }
}
