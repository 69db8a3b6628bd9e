/*
 * Exposes three identified views of item_card_zheng_service as public final fields: a
 * HorizontalRefreshLayout, a RecyclerView and a title TextView. Every inflate and bind overload is
 * routed to the base class with R.layout.item_card_zheng_service. Callers that omit the component
 * get DataBindingUtil.getDefaultComponent(), while the deprecated overloads take it as a plain
 * Object.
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
 * Binding for item_card_zheng_service.
 */
public abstract class ItemCardZhengServiceBinding extends ViewDataBinding {
    @NonNull
    public final com.ralnenor.horizontal_refresh.HorizontalRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvService;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Receives the views already resolved by the subclass, in the same order as its bindings slots
     * 1 to 3, and stores each one once. _localFieldCount tells the base class how many observable
     * fields it tracks.
     */
    protected ItemCardZhengServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnenor.horizontal_refresh.HorizontalRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvService
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvService = rvService;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemCardZhengServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardZhengServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardZhengServiceBinding>inflateInternal(inflater, R.layout.item_card_zheng_service, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCardZhengServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardZhengServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCardZhengServiceBinding>inflateInternal(inflater, R.layout.item_card_zheng_service, null, false, component);
    }

    /**
     * The view should be the root of an inflated item_card_zheng_service layout, because the base
     * bind maps views for that layout id and the result is cast to this type.
     */
    public static ItemCardZhengServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardZhengServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCardZhengServiceBinding)bind(component, view, R.layout.item_card_zheng_service);
    }
}
