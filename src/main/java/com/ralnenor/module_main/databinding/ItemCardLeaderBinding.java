/*
 * Gives typed access to the two views of layout item_card_leader, a RecyclerView and a TextView,
 * and offers the ways to get such an object. Callers either inflate a new view tree with an
 * inflate overload or wrap a tree that is already inflated with bind. The shorter overloads fill
 * in the default binding component and forward to the ones that take it. A subclass does the work
 * of finding the views and passes them into the protected constructor.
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
 * Binding for item_card_leader.
 */
public abstract class ItemCardLeaderBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMessage;
    @NonNull
    public final android.widget.TextView tvMore;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The views arrive
     * already looked up, in the order rvMessage then tvMore, and each is stored once in a final
     * field.
     */
    protected ItemCardLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvMessage
        , android.widget.TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMessage = rvMessage;
        this.tvMore = tvMore;
    }

    @NonNull
    public static ItemCardLeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When root is non-null it supplies layout parameters, and attachToRoot decides whether
        // the inflated tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardLeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCardLeaderBinding>inflateInternal(inflater, R.layout.item_card_leader, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCardLeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCardLeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the tree stays detached and gets no
        // parent layout parameters.
        return ViewDataBinding.<ItemCardLeaderBinding>inflateInternal(inflater, R.layout.item_card_leader, null, false, component);
    }

    public static ItemCardLeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCardLeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree instead of inflating one; the cast expects that tree to come
        // from item_card_leader.
        return (ItemCardLeaderBinding)bind(component, view, R.layout.item_card_leader);
    }
}
