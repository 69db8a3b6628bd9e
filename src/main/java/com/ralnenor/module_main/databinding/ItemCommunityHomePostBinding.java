/*
 * Exposes nineteen identified views of item_community_home_post as public final fields: two
 * ConstraintLayouts, a SampleCoverFullVideo, five ImageViews, one plain View and ten TextViews.
 * The protected constructor takes them in a fixed order, already resolved by a subclass, and
 * stores each one once, so they never change for the binding's lifetime. All inflate and bind
 * overloads reach the base class with R.layout.item_community_home_post. The forms without a
 * component add DataBindingUtil.getDefaultComponent().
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
 * Binding for item_community_home_post.
 */
public abstract class ItemCommunityHomePostBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCircle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clImg;
    /**
     * Typed as SampleCoverFullVideo from the com.ralnenor.module_community.view package, so that
     * class must be on the classpath for this binding to compile.
     */
    @NonNull
    public final com.ralnenor.module_community.view.SampleCoverFullVideo clVideo;
    @NonNull
    public final android.widget.ImageView ivAuthor;
    @NonNull
    public final android.widget.ImageView ivCert;
    @NonNull
    public final android.widget.ImageView ivDel;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.ImageView ivModify;
    /**
     * ngl is typed as a plain View, so callers that need a specific widget type must cast it
     * themselves.
     */
    @NonNull
    public final android.view.View ngl;
    @NonNull
    public final android.widget.TextView tvAttention;
    @NonNull
    public final android.widget.TextView tvAuthorName;
    @NonNull
    public final android.widget.TextView tvAuthorTag;
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvLike;
    @NonNull
    public final android.widget.TextView tvParentName;
    @NonNull
    public final android.widget.TextView tvPublishTime;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The nineteen view parameters follow the alphabetical order of the field names, and ten of
     * them are TextViews. Because arguments of the same type can be swapped without a compile
     * error, a subclass must pass each view in exactly this order. Otherwise, for example, tvLike
     * could end up holding the view meant for tvComment.
     */
    protected ItemCommunityHomePostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clCircle
        , androidx.constraintlayout.widget.ConstraintLayout clImg
        , com.ralnenor.module_community.view.SampleCoverFullVideo clVideo
        , android.widget.ImageView ivAuthor
        , android.widget.ImageView ivCert
        , android.widget.ImageView ivDel
        , android.widget.ImageView ivLike
        , android.widget.ImageView ivModify
        , android.view.View ngl
        , android.widget.TextView tvAttention
        , android.widget.TextView tvAuthorName
        , android.widget.TextView tvAuthorTag
        , android.widget.TextView tvComment
        , android.widget.TextView tvContent
        , android.widget.TextView tvLike
        , android.widget.TextView tvParentName
        , android.widget.TextView tvPublishTime
        , android.widget.TextView tvShare
        , android.widget.TextView tvTitle) {
        // The base constructor runs first, and then each field is assigned exactly once from the
        // argument with the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.clCircle = clCircle;
        this.clImg = clImg;
        this.clVideo = clVideo;
        this.ivAuthor = ivAuthor;
        this.ivCert = ivCert;
        this.ivDel = ivDel;
        this.ivLike = ivLike;
        this.ivModify = ivModify;
        this.ngl = ngl;
        this.tvAttention = tvAttention;
        this.tvAuthorName = tvAuthorName;
        this.tvAuthorTag = tvAuthorTag;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvLike = tvLike;
        this.tvParentName = tvParentName;
        this.tvPublishTime = tvPublishTime;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemCommunityHomePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument form; with attachToRoot
        // false, root only supplies layout parameters for the new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommunityHomePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCommunityHomePostBinding>inflateInternal(inflater, R.layout.item_community_home_post, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommunityHomePostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommunityHomePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give an unattached view whose root layout parameters are not
        // resolved against any parent.
        return ViewDataBinding.<ItemCommunityHomePostBinding>inflateInternal(inflater, R.layout.item_community_home_post, null, false, component);
    }

    public static ItemCommunityHomePostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommunityHomePostBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up views for this layout id on the given view, and the result is
        // cast to this type. The view should therefore be the root of an inflated
        // item_community_home_post.
        return (ItemCommunityHomePostBinding)bind(component, view, R.layout.item_community_home_post);
    }
}
