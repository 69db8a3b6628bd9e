/*
 * Exposes the cover image and four text views of item_live_video, namely live status, publisher,
 * title and view count, as final fields. It also offers static factories that inflate that layout
 * or attach to a view already inflated from it. Component-less overloads add DataBindingUtil's
 * default component and forward to the component-taking versions, which call inflateInternal or
 * bind with R.layout.item_live_video. A subclass finds the views and passes them to the
 * constructor.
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
 * Binding for item_live_video.
 */
public abstract class ItemLiveVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.TextView tvLiveStatus;
    @NonNull
    public final android.widget.TextView tvPublisher;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvViewNum;

    /**
     * The five views are stored in the order given; the subclass passes them from bindings slots 1
     * to 5, so reordering parameters here would misassign fields.
     */
    protected ItemLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.TextView tvLiveStatus
        , android.widget.TextView tvPublisher
        , android.widget.TextView tvTitle
        , android.widget.TextView tvViewNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvLiveStatus = tvLiveStatus;
        this.tvPublisher = tvPublisher;
        this.tvTitle = tvTitle;
        this.tvViewNum = tvViewNum;
    }

    @NonNull
    public static ItemLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // A parent with attachToRoot false lets the parent's layout parameters size the item root
        // without attaching it, the usual setup for list cells.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLiveVideoBinding>inflateInternal(inflater, R.layout.item_live_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root's layout attributes cannot be resolved, so the caller must
        // supply layout params when adding the returned root.
        return ViewDataBinding.<ItemLiveVideoBinding>inflateInternal(inflater, R.layout.item_live_video, null, false, component);
    }

    public static ItemLiveVideoBinding bind(@NonNull View view) {
        // Forwards with the default component, like the other component-less overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiveVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of an item_live_video layout; passing a
        // child view is not supported.
        return (ItemLiveVideoBinding)bind(component, view, R.layout.item_live_video);
    }
}
