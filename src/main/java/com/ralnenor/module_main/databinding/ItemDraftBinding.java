/*
 * Exposes the four named views of the item_draft layout as typed fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding with R.layout.item_draft, so the binding class registered for
 * that layout id builds the instance. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, which do the actual work.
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
 * Binding for item_draft.
 */
public abstract class ItemDraftBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned only in the constructor, from views that the
     * concrete subclass has already located in the inflated tree.
     */
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The views arrive in the order ivCover, ivDelete, tvTime, tvTitle. Both pairs share a type,
     * so a caller that swapped two arguments would still compile but would bind the wrong views.
     */
    protected ItemDraftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , android.widget.ImageView ivDelete
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivDelete = ivDelete;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated row is
        // not added to it; with true, the row is added to root straight away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDraftBinding>inflateInternal(inflater, R.layout.item_draft, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is inflated with no parent, so the root element's layout parameters are not
        // resolved against any container.
        return ViewDataBinding.<ItemDraftBinding>inflateInternal(inflater, R.layout.item_draft, null, false, component);
    }

    public static ItemDraftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDraftBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDraftBinding)bind(component, view, R.layout.item_draft);
    }
}
