/*
 * Exposes the six views of item_fragment_live_video that carry ids: an ImageView, a plain View
 * named liveImg and four TextViews. They are stored in public final fields that a subclass sets
 * once through the protected constructor. The inflate overloads differ only in whether a parent is
 * given and whether a component is passed, and every path reaches ViewDataBinding.inflateInternal
 * with R.layout.item_fragment_live_video. bind wraps a view that is already inflated and casts the
 * result to this type. Callers read the fields to fill the views, because no binding variables are
 * declared here.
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
 * Binding for item_fragment_live_video.
 */
public abstract class ItemFragmentLiveVideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.view.View liveImg;
    @NonNull
    public final android.widget.TextView tvAuthorName;
    @NonNull
    public final android.widget.TextView tvLiveLookNum;
    @NonNull
    public final android.widget.TextView tvLiveTitle;
    @NonNull
    public final android.widget.TextView tvLiveType;

    /**
     * The views arrive in the same order as the fields. ItemFragmentLiveVideoBindingImpl passes
     * slots 1 to 6 of its mapped array in that order, and _localFieldCount is 0.
     */
    protected ItemFragmentLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.view.View liveImg
        , android.widget.TextView tvAuthorName
        , android.widget.TextView tvLiveLookNum
        , android.widget.TextView tvLiveTitle
        , android.widget.TextView tvLiveType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.liveImg = liveImg;
        this.tvAuthorName = tvAuthorName;
        this.tvLiveLookNum = tvLiveLookNum;
        this.tvLiveTitle = tvLiveTitle;
        this.tvLiveType = tvLiveType;
    }

    @NonNull
    public static ItemFragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Substitutes the default component, so code that never sets
        // DataBindingUtil.setDefaultComponent passes whatever that method returns.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root. With false, root only supplies layout
        // params.
        return ViewDataBinding.<ItemFragmentLiveVideoBinding>inflateInternal(inflater, R.layout.item_fragment_live_video, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload and the one it calls inflate without a parent and leave the root
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFragmentLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFragmentLiveVideoBinding>inflateInternal(inflater, R.layout.item_fragment_live_video, null, false, component);
    }

    public static ItemFragmentLiveVideoBinding bind(@NonNull View view) {
        // The view passed in should be the root of an item_fragment_live_video layout, because the
        // deprecated overload binds it with that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFragmentLiveVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast turns the library's general ViewDataBinding result into this type.
        return (ItemFragmentLiveVideoBinding)bind(component, view, R.layout.item_fragment_live_video);
    }
}
