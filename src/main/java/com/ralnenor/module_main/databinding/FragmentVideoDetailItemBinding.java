/*
 * Exposes thirteen views of the fragment_video_detail_item layout as public fields and provides
 * static factories for creating or attaching the binding. The fields include two CheckBoxes, a
 * ChipGroup, a CircleImageView, two ImageViews, a plain View, four TextViews, an
 * ExpandableTextView from this module's widget package, and a StandardGSYVideoPlayer. Each inflate
 * overload ends in inflateInternal with R.layout.fragment_video_detail_item. The bind overloads
 * cast ViewDataBinding's bind result for that same id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent. A subclass fills all thirteen fields through the protected
 * constructor, in parameter order.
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
 * Binding for fragment_video_detail_item.
 */
public abstract class FragmentVideoDetailItemBinding extends ViewDataBinding {
    /**
     * cbFollow and cbLike share the CheckBox type, so the compiler cannot catch it if a subclass
     * passes them to the constructor in swapped order.
     */
    @NonNull
    public final android.widget.CheckBox cbFollow;
    @NonNull
    public final android.widget.CheckBox cbLike;
    /**
     * Typed as ChipGroup, so callers can add or read chips without a cast.
     */
    @NonNull
    public final com.google.android.material.chip.ChipGroup groupHotTopic;
    @NonNull
    public final me.shouheng.uix.widget.image.CircleImageView imgHeader;
    @NonNull
    public final android.widget.ImageView ivCert;
    @NonNull
    public final android.widget.ImageView ivLike;
    /**
     * Declared only as View, so reaching anything past View's own methods takes a cast by the
     * caller.
     */
    @NonNull
    public final android.view.View relativeLayout2;
    /**
     * tvCommentNumber, tvLikeNum, tvName and tvShare are all plain TextViews, so argument order is
     * the only thing that keeps them apart.
     */
    @NonNull
    public final android.widget.TextView tvCommentNumber;
    /**
     * Uses this module's own ExpandableTextView type instead of a plain TextView, so its extra
     * methods are available directly.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.expandabletextview.ExpandableTextView tvContent;
    @NonNull
    public final android.widget.TextView tvLikeNum;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvShare;
    /**
     * The video player view is exposed as is; the binding neither starts nor releases playback.
     */
    @NonNull
    public final com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoPlay;

    /**
     * _localFieldCount tells the superclass how many observable fields the subclass watches. The
     * thirteen views follow it in the same order as the fields.
     */
    protected FragmentVideoDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbFollow
        , android.widget.CheckBox cbLike
        , com.google.android.material.chip.ChipGroup groupHotTopic
        , me.shouheng.uix.widget.image.CircleImageView imgHeader
        , android.widget.ImageView ivCert
        , android.widget.ImageView ivLike
        , android.view.View relativeLayout2
        , android.widget.TextView tvCommentNumber
        , com.ralnenor.module_main.widget.expandabletextview.ExpandableTextView tvContent
        , android.widget.TextView tvLikeNum
        , android.widget.TextView tvName
        , android.widget.TextView tvShare
        , com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer videoPlay) {
        // The superclass is set up first, then each field is assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbFollow = cbFollow;
        this.cbLike = cbLike;
        this.groupHotTopic = groupHotTopic;
        this.imgHeader = imgHeader;
        this.ivCert = ivCert;
        this.ivLike = ivLike;
        this.relativeLayout2 = relativeLayout2;
        this.tvCommentNumber = tvCommentNumber;
        this.tvContent = tvContent;
        this.tvLikeNum = tvLikeNum;
        this.tvName = tvName;
        this.tvShare = tvShare;
        this.videoPlay = videoPlay;
    }

    @NonNull
    public static FragmentVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters and does not
        // become the parent.
        return ViewDataBinding.<FragmentVideoDetailItemBinding>inflateInternal(inflater, R.layout.fragment_video_detail_item, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideoDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflater skips the layout parameters on the layout's top
        // element.
        return ViewDataBinding.<FragmentVideoDetailItemBinding>inflateInternal(inflater, R.layout.fragment_video_detail_item, null, false, component);
    }

    public static FragmentVideoDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_video_detail_item layout for this cast
        // to hold.
        return (FragmentVideoDetailItemBinding)bind(component, view, R.layout.fragment_video_detail_item);
    }
}
