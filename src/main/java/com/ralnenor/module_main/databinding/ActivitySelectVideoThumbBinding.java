/*
 * Exposes four views of activity_select_video_thumb as public final fields: two TextViews, an
 * ImageView and a RecyclerView. Its static factories either inflate that layout, optionally into a
 * parent, or wrap a view inflated elsewhere. Every path ends in ViewDataBinding with
 * R.layout.activity_select_video_thumb, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_select_video_thumb.
 */
public abstract class ActivitySelectVideoThumbBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnGallery;
    @NonNull
    public final android.widget.TextView btnNext;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcv;

    /**
     * Called by subclasses with views already found in the inflated tree. btnGallery and btnNext
     * share a type, so their order here is only checked by the caller's argument order.
     */
    protected ActivitySelectVideoThumbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnGallery
        , android.widget.TextView btnNext
        , android.widget.ImageView img
        , androidx.recyclerview.widget.RecyclerView rcv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGallery = btnGallery;
        this.btnNext = btnNext;
        this.img = img;
        this.rcv = rcv;
    }

    @NonNull
    public static ActivitySelectVideoThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root. Otherwise root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectVideoThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here decides which tree is built, so each factory in this class
        // produces the same layout.
        return ViewDataBinding.<ActivitySelectVideoThumbBinding>inflateInternal(inflater, R.layout.activity_select_video_thumb, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySelectVideoThumbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectVideoThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent means the top element's layout_ attributes are not turned into layout
        // parameters. The caller sets them when it adds the view.
        return ViewDataBinding.<ActivitySelectVideoThumbBinding>inflateInternal(inflater, R.layout.activity_select_video_thumb, null, false, component);
    }

    public static ActivitySelectVideoThumbBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectVideoThumbBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is activity_select_video_thumb. A view from another
        // layout gives a binding of a different type.
        return (ActivitySelectVideoThumbBinding)bind(component, view, R.layout.activity_select_video_thumb);
    }
}
