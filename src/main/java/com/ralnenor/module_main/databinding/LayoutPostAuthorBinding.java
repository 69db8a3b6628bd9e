/*
 * Holds the five id'd views of layout_post_author together with the postModel variable that feeds
 * them. Callers set the model through setPostModel, which a subclass implements and which
 * schedules a rebind. getPostModel returns whatever was last stored. The inflate and bind
 * overloads forward to ViewDataBinding with R.layout.layout_post_author and fill in
 * DataBindingUtil's default component when none is given.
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
 * Binding for layout_post_author, with the variable postModel.
 */
public abstract class LayoutPostAuthorBinding extends ViewDataBinding {
    /**
     * ivAuthor and ivCert are ImageViews; the other three fields are TextViews.
     */
    @NonNull
    public final android.widget.ImageView ivAuthor;
    @NonNull
    public final android.widget.ImageView ivCert;
    @NonNull
    public final android.widget.TextView tvAttention;
    @NonNull
    public final android.widget.TextView tvAuthorName;
    @NonNull
    public final android.widget.TextView tvPublishTime;
    @androidx.databinding.Bindable
    protected com.ralnenor.module_community.model.CommunityPostModel mPostModel;

    protected LayoutPostAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAuthor
        , android.widget.ImageView ivCert
        , android.widget.TextView tvAttention
        , android.widget.TextView tvAuthorName
        , android.widget.TextView tvPublishTime) {
        // Passes the count of observed local fields on. The subclass passes 0, since it observes
        // no fields of postModel.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthor = ivAuthor;
        this.ivCert = ivCert;
        this.tvAttention = tvAttention;
        this.tvAuthorName = tvAuthorName;
        this.tvPublishTime = tvPublishTime;
    }

    /**
     * Implementations must store the model and request a rebind. A null model is allowed.
     */
    public abstract void setPostModel(@Nullable com.ralnenor.module_community.model.CommunityPostModel postModel);

    @Nullable
    public com.ralnenor.module_community.model.CommunityPostModel getPostModel() {
        // Returns null until setPostModel has been called.
        return mPostModel;
    }

    @NonNull
    public static LayoutPostAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the overload that takes
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPostAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return ViewDataBinding.<LayoutPostAuthorBinding>inflateInternal(inflater, R.layout.layout_post_author, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPostAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPostAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the returned tree is detached.
        return ViewDataBinding.<LayoutPostAuthorBinding>inflateInternal(inflater, R.layout.layout_post_author, null, false, component);
    }

    public static LayoutPostAuthorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPostAuthorBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout_post_author tree for this cast to hold.
        return (LayoutPostAuthorBinding)bind(component, view, R.layout.layout_post_author);
    }
}
