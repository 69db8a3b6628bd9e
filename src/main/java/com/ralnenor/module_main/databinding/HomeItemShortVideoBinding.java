/*
 * Declares the typed handle for the home_item_short_video layout: eleven public final view fields
 * and the static entry points that create or attach a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.home_item_short_video, and each bind overload ends
 * in the library's bind with the same id, after which the concrete subclass fills the fields. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent() as the component.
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
 * Binding for home_item_short_video.
 */
public abstract class HomeItemShortVideoBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivCert;
    @NonNull
    public final com.ralnenor.module_main.widget.video.LiveCoverRadiusVideo lcvVideo;
    @NonNull
    public final android.widget.RelativeLayout rlAvatar;
    @NonNull
    public final android.widget.TextView tvAttention;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvLikes;
    @NonNull
    public final android.widget.TextView tvNewsContent;
    @NonNull
    public final android.widget.TextView tvSendNewsName;
    @NonNull
    public final android.widget.TextView tvSendTimeAndOfficial;
    @NonNull
    public final android.widget.TextView tvShare;

    /**
     * Receives views already resolved by the subclass; the subclass passes its array slots 1 to 11
     * positionally, so this parameter order must match theirs or fields would hold the wrong
     * views.
     */
    protected HomeItemShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivAvatar
        , android.widget.ImageView ivCert
        , com.ralnenor.module_main.widget.video.LiveCoverRadiusVideo lcvVideo
        , android.widget.RelativeLayout rlAvatar
        , android.widget.TextView tvAttention
        , android.widget.TextView tvComment
        , android.widget.TextView tvLikes
        , android.widget.TextView tvNewsContent
        , android.widget.TextView tvSendNewsName
        , android.widget.TextView tvSendTimeAndOfficial
        , android.widget.TextView tvShare) {
        // Passes the component, root and local field count up so the base class can track the root
        // and any observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivCert = ivCert;
        this.lcvVideo = lcvVideo;
        this.rlAvatar = rlAvatar;
        this.tvAttention = tvAttention;
        this.tvComment = tvComment;
        this.tvLikes = tvLikes;
        this.tvNewsContent = tvNewsContent;
        this.tvSendNewsName = tvSendNewsName;
        this.tvSendTimeAndOfficial = tvSendTimeAndOfficial;
        this.tvShare = tvShare;
    }

    @NonNull
    public static HomeItemShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<HomeItemShortVideoBinding>inflateInternal(inflater, R.layout.home_item_short_video, root, attachToRoot, component);
    }

    @NonNull
    public static HomeItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and forwards to the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemShortVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root gets no container layout
        // parameters until it is added to one.
        return ViewDataBinding.<HomeItemShortVideoBinding>inflateInternal(inflater, R.layout.home_item_short_video, null, false, component);
    }

    public static HomeItemShortVideoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemShortVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from home_item_short_video, whose
        // binding is this type.
        return (HomeItemShortVideoBinding)bind(component, view, R.layout.home_item_short_video);
    }
}
