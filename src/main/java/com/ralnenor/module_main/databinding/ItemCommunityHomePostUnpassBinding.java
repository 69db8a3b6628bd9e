/*
 * Declares the typed handle for the item_community_home_post_unpass layout. It holds four view
 * references that a subclass constructor fills, plus static factories that inflate or bind that
 * layout and return the handle. Every factory ends in a ViewDataBinding helper called with
 * R.layout.item_community_home_post_unpass, so the layout id is fixed here. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for item_community_home_post_unpass.
 */
public abstract class ItemCommunityHomePostUnpassBinding extends ViewDataBinding {
    /**
     * Each view is non-null and assigned once in the constructor.
     */
    @NonNull
    public final android.widget.ImageView ivAuthor;
    @NonNull
    public final android.widget.ImageView ivCert;
    @NonNull
    public final android.widget.TextView tvAuthorName;
    @NonNull
    public final android.widget.TextView tvR;

    /**
     * The four views arrive already cast and are only stored here. Their order must match the
     * subclass that passes them.
     */
    protected ItemCommunityHomePostUnpassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAuthor
        , android.widget.ImageView ivCert
        , android.widget.TextView tvAuthorName
        , android.widget.TextView tvR) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthor = ivAuthor;
        this.ivCert = ivCert;
        this.tvAuthorName = tvAuthorName;
        this.tvR = tvR;
    }

    /**
     * root supplies the layout parameters, and the new view is added to it only when attachToRoot
     * is true.
     */
    @NonNull
    public static ItemCommunityHomePostUnpassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Holds the shared logic for the parent-aware overloads. component may be null.
     */
    @NonNull
    @Deprecated
    public static ItemCommunityHomePostUnpassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCommunityHomePostUnpassBinding>inflateInternal(inflater, R.layout.item_community_home_post_unpass, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is detached and gets no parent layout parameters.
     */
    @NonNull
    public static ItemCommunityHomePostUnpassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommunityHomePostUnpassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCommunityHomePostUnpassBinding>inflateInternal(inflater, R.layout.item_community_home_post_unpass, null, false, component);
    }

    /**
     * view must already be the root of an inflated item_community_home_post_unpass tree. No new
     * views are created.
     */
    public static ItemCommunityHomePostUnpassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommunityHomePostUnpassBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCommunityHomePostUnpassBinding)bind(component, view, R.layout.item_community_home_post_unpass);
    }
}
