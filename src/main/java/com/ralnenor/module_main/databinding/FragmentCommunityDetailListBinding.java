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
 * Binding for fragment_community_detail_list.
 */
public abstract class FragmentCommunityDetailListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCircle;
    @NonNull
    public final android.widget.ImageView imgEmpty;
    @NonNull
    public final android.widget.ImageView ivAuthor;
    @NonNull
    public final android.widget.ImageView ivComment;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlvCommunity;
    @NonNull
    public final android.widget.TextView textEmpty;
    @NonNull
    public final android.widget.TextView tvAttention;

    protected FragmentCommunityDetailListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clCircle
        , android.widget.ImageView imgEmpty
        , android.widget.ImageView ivAuthor
        , android.widget.ImageView ivComment
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rlvCommunity
        , android.widget.TextView textEmpty
        , android.widget.TextView tvAttention) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCircle = clCircle;
        this.imgEmpty = imgEmpty;
        this.ivAuthor = ivAuthor;
        this.ivComment = ivComment;
        this.refresh = refresh;
        this.rlvCommunity = rlvCommunity;
        this.textEmpty = textEmpty;
        this.tvAttention = tvAttention;
    }

    @NonNull
    public static FragmentCommunityDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunityDetailListBinding>inflateInternal(inflater, R.layout.fragment_community_detail_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommunityDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunityDetailListBinding>inflateInternal(inflater, R.layout.fragment_community_detail_list, null, false, component);
    }

    public static FragmentCommunityDetailListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityDetailListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommunityDetailListBinding)bind(component, view, R.layout.fragment_community_detail_list);
    }
}
