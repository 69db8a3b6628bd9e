/*
 * Exposes the views of the fragment_community layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_community, and
 * the concrete subclass for that layout then fills the fields through the protected constructor.
 * The layoutTop field holds the binding of an included layout rather than a view, and it is
 * registered as a contained binding so this parent drives its rebinds.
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
 * Binding for fragment_community.
 */
public abstract class FragmentCommunityBinding extends ViewDataBinding {
    /**
     * Nested binding for the included top layout, not a view; reach its views through that
     * binding's own fields.
     */
    @NonNull
    public final com.ralnenor.module_main.databinding.LayoutCommunityHomeTopBinding layoutTop;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlvCommunity;
    @NonNull
    public final android.view.View viewStatus;

    /**
     * Only subclasses call this, with the views already located; layoutTop must be assigned before
     * setContainedBinding, which receives the field.
     */
    protected FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnenor.module_main.databinding.LayoutCommunityHomeTopBinding layoutTop
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rlvCommunity
        , android.view.View viewStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        setContainedBinding(this.layoutTop);
        this.refresh = refresh;
        this.rlvCommunity = rlvCommunity;
        this.viewStatus = viewStatus;
    }

    /**
     * Uses the default binding component, so any app-wide component set through DataBindingUtil
     * applies; with attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against a
     * container.
     */
    @NonNull
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, null, false, component);
    }

    /**
     * The view must be the root of a fragment_community inflation, because the lookup is keyed by
     * this layout id.
     */
    public static FragmentCommunityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCommunityBinding)bind(component, view, R.layout.fragment_community);
    }
}
