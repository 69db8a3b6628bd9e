/*
 * Exposes the views of the item_staggered_publish layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a view that already holds it. Every
 * factory ends in ViewDataBinding, which builds a concrete subclass whose constructor finds the
 * views and passes them to the protected constructor here. Callers then read the fields directly
 * instead of looking views up by id.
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
 * Binding for item_staggered_publish.
 */
public abstract class ItemStaggeredPublishBinding extends ViewDataBinding {
    /**
     * The cover image. This field and the six text views below are set once by the constructor and
     * never reassigned.
     */
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.TextView tvCommentNumber;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvVerifyStatus;
    @NonNull
    public final android.widget.TextView tvViewNum;
    @NonNull
    public final android.widget.TextView tvVisibleOneself;

    /**
     * Receives views the subclass has already located, in the fixed order: cover, comment count,
     * time, title, verify status, view count, visible-oneself. Swapping two arguments of the same
     * type would bind the wrong widget to a field.
     */
    protected ItemStaggeredPublishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.TextView tvCommentNumber
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        , android.widget.TextView tvVerifyStatus
        , android.widget.TextView tvViewNum
        , android.widget.TextView tvVisibleOneself) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvCommentNumber = tvCommentNumber;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvVerifyStatus = tvVerifyStatus;
        this.tvViewNum = tvViewNum;
        this.tvVisibleOneself = tvVisibleOneself;
    }

    /**
     * Inflates under an optional parent using the default component. When attachToRoot is false
     * the parent only supplies layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static ItemStaggeredPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed to ViewDataBinding unchanged. The non-deprecated overloads supply
     * DataBindingUtil.getDefaultComponent() here.
     */
    @NonNull
    @Deprecated
    public static ItemStaggeredPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStaggeredPublishBinding>inflateInternal(inflater, R.layout.item_staggered_publish, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStaggeredPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStaggeredPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attachToRoot, so the returned root is detached and has no
        // layout parameters from a container.
        return ViewDataBinding.<ItemStaggeredPublishBinding>inflateInternal(inflater, R.layout.item_staggered_publish, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_staggered_publish layout, because the lookup
     * is keyed by that layout id.
     */
    public static ItemStaggeredPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStaggeredPublishBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemStaggeredPublishBinding)bind(component, view, R.layout.item_staggered_publish);
    }
}
