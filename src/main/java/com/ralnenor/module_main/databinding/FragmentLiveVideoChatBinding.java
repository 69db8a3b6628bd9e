/*
 * Declares the typed handle for fragment_live_video_chat, exposing two RecyclerViews and a
 * SmartRefreshLayout and the static factories that create it. Inflate overloads without a
 * component substitute DataBindingUtil's default component and forward to deprecated overloads,
 * which pass R.layout.fragment_live_video_chat to inflateInternal. bind follows the same route for
 * a view that already exists.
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
 * Binding for fragment_live_video_chat.
 */
public abstract class FragmentLiveVideoChatBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chatRVLiving;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chatRecyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout chatRefreshLayout;

    /**
     * Parameter order must match the cast order in the Impl's private constructor: chatRVLiving,
     * chatRecyclerView, then chatRefreshLayout. Swapping the two RecyclerView arguments would
     * compile but bind the wrong views.
     */
    protected FragmentLiveVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView chatRVLiving
        , androidx.recyclerview.widget.RecyclerView chatRecyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout chatRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRVLiving = chatRVLiving;
        this.chatRecyclerView = chatRecyclerView;
        this.chatRefreshLayout = chatRefreshLayout;
    }

    @NonNull
    public static FragmentLiveVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.<FragmentLiveVideoChatBinding>inflateInternal(inflater, R.layout.fragment_live_video_chat, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the root view comes back unattached.
        return ViewDataBinding.<FragmentLiveVideoChatBinding>inflateInternal(inflater, R.layout.fragment_live_video_chat, null, false, component);
    }

    public static FragmentLiveVideoChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveVideoChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLiveVideoChatBinding)bind(component, view, R.layout.fragment_live_video_chat);
    }
}
