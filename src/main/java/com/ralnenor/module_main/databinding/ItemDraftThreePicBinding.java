/*
 * Gives typed access to six views of the item_draft_three_pic layout, namely the delete icon, two
 * text views and three pictures, plus static factories for that layout. Every factory sends
 * R.layout.item_draft_three_pic to ViewDataBinding. The overloads without a component use the
 * default component and then call the deprecated variants, which cast the result to this type.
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
 * Binding for item_draft_three_pic.
 */
public abstract class ItemDraftThreePicBinding extends ViewDataBinding {
    /**
     * All six view fields are final and are assigned exactly once, in the constructor.
     */
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.TextView newsSubtitle;
    @NonNull
    public final android.widget.TextView newsTitle;

    /**
     * The three picture fields are declared after the text fields but are assigned first. The
     * order of the assignments makes no difference to the result.
     */
    @NonNull
    public final android.widget.ImageView ivPic1;
    @NonNull
    public final android.widget.ImageView ivPic2;
    @NonNull
    public final android.widget.ImageView ivPic3;

    /**
     * The parameter order is ivDelete, newsSubtitle, newsTitle, ivPic1, ivPic2, ivPic3, which
     * differs from the assignment order below. Each field is matched by name, so only the caller's
     * argument order matters.
     */
    protected ItemDraftThreePicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivDelete
        , android.widget.TextView newsSubtitle
        , android.widget.TextView newsTitle
        , android.widget.ImageView ivPic1
        , android.widget.ImageView ivPic2
        , android.widget.ImageView ivPic3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic1 = ivPic1;
        this.ivPic2 = ivPic2;
        this.ivPic3 = ivPic3;
        this.ivDelete = ivDelete;
        this.newsSubtitle = newsSubtitle;
        this.newsTitle = newsTitle;
    }

    @NonNull
    public static ItemDraftThreePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, the row stays detached and root only shapes its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDraftThreePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDraftThreePicBinding>inflateInternal(inflater, R.layout.item_draft_three_pic, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDraftThreePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDraftThreePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned row has not been added to
        // any container.
        return ViewDataBinding.<ItemDraftThreePicBinding>inflateInternal(inflater, R.layout.item_draft_three_pic, null, false, component);
    }

    public static ItemDraftThreePicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDraftThreePicBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be the root of an item_draft_three_pic layout.
        return (ItemDraftThreePicBinding)bind(component, view, R.layout.item_draft_three_pic);
    }
}
