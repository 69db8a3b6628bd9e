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
 * Binding for fragment_community_search_common.
 */
public abstract class FragmentCommunitySearchCommonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgEmpty;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlvCommunity;
    @NonNull
    public final android.widget.TextView textEmpty;
    @NonNull
    public final android.widget.TextView tvAttention;
    @NonNull
    public final android.widget.TextView tvAttentionCircle;

    protected FragmentCommunitySearchCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgEmpty
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rlvCommunity
        , android.widget.TextView textEmpty
        , android.widget.TextView tvAttention
        , android.widget.TextView tvAttentionCircle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgEmpty = imgEmpty;
        this.refresh = refresh;
        this.rlvCommunity = rlvCommunity;
        this.textEmpty = textEmpty;
        this.tvAttention = tvAttention;
        this.tvAttentionCircle = tvAttentionCircle;
    }

    @NonNull
    public static FragmentCommunitySearchCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunitySearchCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunitySearchCommonBinding>inflateInternal(inflater, R.layout.fragment_community_search_common, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommunitySearchCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunitySearchCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunitySearchCommonBinding>inflateInternal(inflater, R.layout.fragment_community_search_common, null, false, component);
    }

    public static FragmentCommunitySearchCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunitySearchCommonBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommunitySearchCommonBinding)bind(component, view, R.layout.fragment_community_search_common);
    }
}
