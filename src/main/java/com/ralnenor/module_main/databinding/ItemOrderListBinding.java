/*
 * Abstract base class that exposes the five views of the item_order_list layout as public final
 * fields. It also gives static ways to get an instance, either by inflating a new view tree or by
 * binding one that already exists. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_order_list. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(), and subclasses hand the views they find up
 * through the protected constructor.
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
 * Binding for item_order_list.
 */
public abstract class ItemOrderListBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView tvDetailTime;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTypeName;

    /**
     * The view arguments must arrive in this order, because the subclass passes its bindings array
     * slots 1 to 5 straight through here.
     */
    protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View line
        , android.widget.TextView tvDetailTime
        , android.widget.TextView tvMoney
        , android.widget.TextView tvTime
        , android.widget.TextView tvTypeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.tvDetailTime = tvDetailTime;
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
        this.tvTypeName = tvTypeName;
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params for the new tree's root view, and attachToRoot
        // decides whether the tree is also added to it.
        return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned tree is detached and its root gets no layout params from a
        // container.
        return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, component);
    }

    public static ItemOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
    }
}
