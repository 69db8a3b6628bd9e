/*
 * Gives typed access to the three named views of the item_draft_no_pic layout, and offers inflate
 * and bind factories for that layout. Each factory passes R.layout.item_draft_no_pic to
 * ViewDataBinding, which builds the matching concrete binding. The shorter overloads supply the
 * default binding component and then delegate to the deprecated ones.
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
 * Binding for item_draft_no_pic.
 */
public abstract class ItemDraftNoPicBinding extends ViewDataBinding {
    /**
     * The fields are final and are filled only by the constructor below, so they keep pointing at
     * the same views for the whole life of the binding.
     */
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.TextView newsSubtitle;
    @NonNull
    public final android.widget.TextView newsTitle;

    /**
     * The order is ivDelete, newsSubtitle, newsTitle. The two TextViews share a type, so swapping
     * them at the call site would compile but would put each title into the wrong field.
     */
    protected ItemDraftNoPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivDelete
        , android.widget.TextView newsSubtitle
        , android.widget.TextView newsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.newsSubtitle = newsSubtitle;
        this.newsTitle = newsTitle;
    }

    @NonNull
    public static ItemDraftNoPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDraftNoPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDraftNoPicBinding>inflateInternal(inflater, R.layout.item_draft_no_pic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDraftNoPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDraftNoPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent with attachToRoot false, so the caller gets a detached row that it
        // must add to a container itself.
        return ViewDataBinding.<ItemDraftNoPicBinding>inflateInternal(inflater, R.layout.item_draft_no_pic, null, false, component);
    }

    public static ItemDraftNoPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDraftNoPicBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_draft_no_pic layout; the result is cast to this
        // type.
        return (ItemDraftNoPicBinding)bind(component, view, R.layout.item_draft_no_pic);
    }
}
