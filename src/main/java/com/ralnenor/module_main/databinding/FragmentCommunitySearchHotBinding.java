/*
 * Exposes the single list from fragment_community_search_hot as a typed field and offers static
 * factories that inflate the layout or attach to an already inflated root. Each factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id, which pick the concrete
 * subclass that finds the list and passes it to the protected constructor. Unlike the other search
 * layout, this one has no refresh container.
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
 * Binding for fragment_community_search_hot.
 */
public abstract class FragmentCommunitySearchHotBinding extends ViewDataBinding {
    /**
     * A plain RecyclerView, not the shimmer list the other community layouts use.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlvCommunity;

    /**
     * Subclasses pass the list already found in the inflated tree.
     */
    protected FragmentCommunitySearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rlvCommunity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlvCommunity = rlvCommunity;
    }

    /**
     * Uses the default binding component; with attachToRoot false, root only supplies layout
     * params.
     */
    @NonNull
    public static FragmentCommunitySearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunitySearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunitySearchHotBinding>inflateInternal(inflater, R.layout.fragment_community_search_hot, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root's XML layout params are not resolved against a container.
     */
    @NonNull
    public static FragmentCommunitySearchHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunitySearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunitySearchHotBinding>inflateInternal(inflater, R.layout.fragment_community_search_hot, null, false, component);
    }

    /**
     * The view must be the root of a fragment_community_search_hot inflation, since the lookup is
     * keyed by this layout id.
     */
    public static FragmentCommunitySearchHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunitySearchHotBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommunitySearchHotBinding)bind(component, view, R.layout.fragment_community_search_hot);
    }
}
