/*
 * Holds typed references to six views of the fragment_leader_board layout, a TabLayout, a
 * ViewPager and four ImageViews, along with static factories that create or look up the binding.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_leader_board, and each bind overload ends in the base bind. Callers receive
 * the concrete subclass with all six fields filled. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_leader_board.
 */
public abstract class FragmentLeaderBoardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * This is declared as an ImageView despite its prefix, so only ImageView methods are available
     * on it.
     */
    @NonNull
    public final android.widget.ImageView tvMessage;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The arguments arrive in this parameter order from the subclass, and each is stored once in a
     * final field.
     */
    protected FragmentLeaderBoardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivMore
        , android.widget.ImageView ivSearch
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.ImageView tvMessage
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivSearch = ivSearch;
        this.tabLayout = tabLayout;
        this.tvMessage = tvMessage;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Typical fragment use passes the container with attachToRoot false. The tree then gets
        // layout parameters but is attached later by the fragment.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLeaderBoardBinding>inflateInternal(inflater, R.layout.fragment_leader_board, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the returned root has no container layout parameters until it is
        // added to one.
        return ViewDataBinding.<FragmentLeaderBoardBinding>inflateInternal(inflater, R.layout.fragment_leader_board, null, false, component);
    }

    public static FragmentLeaderBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLeaderBoardBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base bind returns for this layout id, so view must come from
        // fragment_leader_board.
        return (FragmentLeaderBoardBinding)bind(component, view, R.layout.fragment_leader_board);
    }
}
