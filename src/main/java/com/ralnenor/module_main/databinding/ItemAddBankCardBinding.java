/*
 * Gives typed access to item_add_bank_card through inflate and bind helpers that all pass
 * R.layout.item_add_bank_card down to ViewDataBinding. The layout has no view fields here.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(), and the deprecated ones
 * take it explicitly.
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
 * Binding for item_add_bank_card.
 */
public abstract class ItemAddBankCardBinding extends ViewDataBinding {

    /**
     * No view arguments: the only view reachable from this binding is the root, through getRoot.
     */
    protected ItemAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true, the inflated item is also added to root.
     */
    @NonNull
    public static ItemAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAddBankCardBinding>inflateInternal(inflater, R.layout.item_add_bank_card, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent.
     */
    @NonNull
    public static ItemAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemAddBankCardBinding>inflateInternal(inflater, R.layout.item_add_bank_card, null, false, component);
    }

    /**
     * The result is cast, so the view must come from item_add_bank_card.
     */
    public static ItemAddBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddBankCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemAddBankCardBinding)bind(component, view, R.layout.item_add_bank_card);
    }
}
