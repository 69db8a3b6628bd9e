/*
 * Gives typed access to the follow_item_news_video layout. The layout's four ImageViews are an
 * avatar, a certificate badge, a play icon and a thumbnail. The static inflate methods build the
 * tree, and the bind methods recover a binding from an existing root. The subclass constructor
 * supplies all four view references once. The overloads without a component argument use the
 * default binding component and forward to the deprecated overloads, which do the work in
 * ViewDataBinding.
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
 * Binding for follow_item_news_video.
 */
public abstract class FollowItemNewsVideoBinding extends ViewDataBinding {
    /**
     * Avatar image, bound by the ivAvatar id.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;
    /**
     * Certificate image, bound by the ivCert id.
     */
    @NonNull
    public final android.widget.ImageView ivCert;
    /**
     * Play icon image, bound by the ivPlay id.
     */
    @NonNull
    public final android.widget.ImageView ivPlay;
    /**
     * Thumbnail image, bound by the ivThumb id. None of these four is nullable, so the layout has
     * to keep every id.
     */
    @NonNull
    public final android.widget.ImageView ivThumb;

    /**
     * The arguments follow the subclass array slots 1 to 4 in this order. A mismatch would assign
     * a view to the wrong field.
     */
    protected FollowItemNewsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivCert
        , android.widget.ImageView ivPlay
        , android.widget.ImageView ivThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivCert = ivCert;
        this.ivPlay = ivPlay;
        this.ivThumb = ivThumb;
    }

    @NonNull
    public static FollowItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated tree is added to root. If it is false, root
        // is used only for layout params.
        return ViewDataBinding.<FollowItemNewsVideoBinding>inflateInternal(inflater, R.layout.follow_item_news_video, root, attachToRoot, component);
    }

    @NonNull
    public static FollowItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false yield a detached tree with no parent layout params.
        return ViewDataBinding.<FollowItemNewsVideoBinding>inflateInternal(inflater, R.layout.follow_item_news_video, null, false, component);
    }

    /**
     * Recovers the binding for a view that is the root of follow_item_news_video.
     */
    public static FollowItemNewsVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowItemNewsVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FollowItemNewsVideoBinding)bind(component, view, R.layout.follow_item_news_video);
    }
}
