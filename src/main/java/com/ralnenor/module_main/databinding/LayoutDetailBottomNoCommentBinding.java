/*
 * Gives typed access to the three text views of layout_detail_bottom_no_comment and builds
 * instances for that layout. Every inflate and bind overload ends in a ViewDataBinding call that
 * carries this layout's resource id, and the default component from DataBindingUtil is filled in
 * when the caller gives none. A concrete subclass supplies the actual view objects through the
 * protected constructor.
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
 * Binding for layout_detail_bottom_no_comment.
 */
public abstract class LayoutDetailBottomNoCommentBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so a binding keeps the same
     * view objects for its whole life.
     */
    @NonNull
    public final android.widget.TextView tvCollection;
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvShare;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. It is passed
     * straight to ViewDataBinding along with the root view.
     */
    protected LayoutDetailBottomNoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCollection
        , android.widget.TextView tvLike
        , android.widget.TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCollection = tvCollection;
        this.tvLike = tvLike;
        this.tvShare = tvShare;
    }

    @NonNull
    public static LayoutDetailBottomNoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDetailBottomNoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDetailBottomNoCommentBinding>inflateInternal(inflater, R.layout.layout_detail_bottom_no_comment, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutDetailBottomNoCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDetailBottomNoCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root view is detached and
        // gets no layout parameters from a parent.
        return ViewDataBinding.<LayoutDetailBottomNoCommentBinding>inflateInternal(inflater, R.layout.layout_detail_bottom_no_comment, null, false, component);
    }

    public static LayoutDetailBottomNoCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDetailBottomNoCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must be the root of a
        // layout_detail_bottom_no_comment tree.
        return (LayoutDetailBottomNoCommentBinding)bind(component, view, R.layout.layout_detail_bottom_no_comment);
    }
}
