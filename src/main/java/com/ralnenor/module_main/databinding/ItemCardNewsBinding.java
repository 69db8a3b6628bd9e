/*
 * Exposes the RecyclerView rvList and the TextView tvDetail of layout item_card_news as final
 * fields, along with static factories that build the binding. The inflate overloads create a new
 * tree and the bind overloads attach to one that already exists. Overloads without a component
 * pass DataBindingUtil's default component on to the deprecated ones that take it. A concrete
 * subclass finds the two views and supplies them through the protected constructor.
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
 * Binding for item_card_news.
 */
public abstract class ItemCardNewsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.TextView tvDetail;

    /**
     * The views must be passed in the order rvList then tvDetail. _localFieldCount is the number
     * of observable fields the base class should watch.
     */
    protected ItemCardNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        , android.widget.TextView tvDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvDetail = tvDetail;
    }

    @NonNull
    public static ItemCardNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // A non-null root provides layout parameters for the new tree, and the tree is added to
        // root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardNewsBinding>inflateInternal(inflater, R.layout.item_card_news, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCardNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller receives a tree that is not
        // attached to anything.
        return ViewDataBinding.<ItemCardNewsBinding>inflateInternal(inflater, R.layout.item_card_news, null, false, component);
    }

    public static ItemCardNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardNewsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the result is cast on the expectation that the
        // view holds item_card_news.
        return (ItemCardNewsBinding)bind(component, view, R.layout.item_card_news);
    }
}
