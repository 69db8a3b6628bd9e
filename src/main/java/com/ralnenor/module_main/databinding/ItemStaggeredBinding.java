/*
 * Abstract binding for item_staggered that exposes six image views and seven text views as public
 * final fields, each assigned once in the protected constructor. A concrete subclass locates the
 * views and passes them in a fixed order. The static inflate and bind overloads either add
 * DataBindingUtil.getDefaultComponent() and delegate, or pass R.layout.item_staggered to
 * inflateInternal or ViewDataBinding.bind and return the result as this type.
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
 * Binding for item_staggered.
 */
public abstract class ItemStaggeredBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAlbum;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivBgNoCover;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivTopic;
    @NonNull
    public final android.widget.ImageView ivVideo;
    @NonNull
    public final android.widget.TextView tvCommentNumber;
    @NonNull
    public final android.widget.TextView tvLiveStatus;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvPublisher;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvVerifyStatus;
    @NonNull
    public final android.widget.TextView tvVisibleOneself;

    /**
     * The thirteen views must arrive already cast and in exactly the parameter order, with the
     * image views first and then the text views. The parameters are all positional, so swapping
     * two of the same type compiles but binds the wrong view to a field.
     */
    protected ItemStaggeredBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAlbum
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivBgNoCover
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivTopic
        , android.widget.ImageView ivVideo
        , android.widget.TextView tvCommentNumber
        , android.widget.TextView tvLiveStatus
        , android.widget.TextView tvLocation
        , android.widget.TextView tvPublisher
        , android.widget.TextView tvTitle
        , android.widget.TextView tvVerifyStatus
        , android.widget.TextView tvVisibleOneself) {
        // The base class is initialized before any field is set; _localFieldCount is the number of
        // observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlbum = ivAlbum;
        this.ivAvatar = ivAvatar;
        this.ivBgNoCover = ivBgNoCover;
        this.ivCover = ivCover;
        this.ivTopic = ivTopic;
        this.ivVideo = ivVideo;
        this.tvCommentNumber = tvCommentNumber;
        this.tvLiveStatus = tvLiveStatus;
        this.tvLocation = tvLocation;
        this.tvPublisher = tvPublisher;
        this.tvTitle = tvTitle;
        this.tvVerifyStatus = tvVerifyStatus;
        this.tvVisibleOneself = tvVisibleOneself;
    }

    @NonNull
    public static ItemStaggeredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStaggeredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
        // inflated view is added under it.
        return ViewDataBinding.<ItemStaggeredBinding>inflateInternal(inflater, R.layout.item_staggered, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStaggeredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the returned root is detached and carries no layout parameters from
        // a parent.
        return ViewDataBinding.<ItemStaggeredBinding>inflateInternal(inflater, R.layout.item_staggered, null, false, component);
    }

    public static ItemStaggeredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStaggeredBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build; the cast narrows it to this
        // abstract type.
        return (ItemStaggeredBinding)bind(component, view, R.layout.item_staggered);
    }
}
