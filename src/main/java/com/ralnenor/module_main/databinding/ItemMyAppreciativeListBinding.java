/*
 * Holds typed references to the five id-bearing views of item_my_appreciative_list, and offers
 * static factories that either inflate that layout or wrap a root that is already inflated. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin. Every inflate and bind path therefore ends in a ViewDataBinding
 * call keyed by R.layout.item_my_appreciative_list. The view fields are final and are set once by
 * the protected constructor, which only a subclass can call.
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
 * Binding for item_my_appreciative_list.
 */
public abstract class ItemMyAppreciativeListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The Impl subclass passes 0.
     */
    protected ItemMyAppreciativeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar
        , android.widget.ImageView ivNext
        , android.widget.TextView tvMoney
        , android.widget.TextView tvName
        , android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivNext = ivNext;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    /**
     * With a non-null root, the layout's root attributes are resolved against that parent.
     * attachToRoot true also adds the new view to it.
     */
    @NonNull
    public static ItemMyAppreciativeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyAppreciativeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMyAppreciativeListBinding>inflateInternal(inflater, R.layout.item_my_appreciative_list, root, attachToRoot, component);
    }

    /**
     * Passes no parent and attachToRoot false, so the view comes back detached and the caller must
     * add it somewhere.
     */
    @NonNull
    public static ItemMyAppreciativeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyAppreciativeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMyAppreciativeListBinding>inflateInternal(inflater, R.layout.item_my_appreciative_list, null, false, component);
    }

    /**
     * For a view that was already inflated from item_my_appreciative_list, such as a list item
     * root. The default component is filled in the same way as for inflate.
     */
    public static ItemMyAppreciativeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyAppreciativeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding returning the binding class that belongs to this
        // layout id.
        return (ItemMyAppreciativeListBinding)bind(component, view, R.layout.item_my_appreciative_list);
    }
}
