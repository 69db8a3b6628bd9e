/*
 * Holds the SmartRefreshLayout and RecyclerView of activity_my_bank_card as typed fields and
 * provides static factories to inflate that layout or bind an existing root. Inflation goes
 * through ViewDataBinding.inflateInternal with R.layout.activity_my_bank_card, and binding goes
 * through ViewDataBinding.bind. Overloads that omit a component use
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
 * Binding for activity_my_bank_card.
 */
public abstract class ActivityMyBankCardBinding extends ViewDataBinding {
    /**
     * refresh fills slot 1 and rvBank fills slot 2 of the subclass's bindings array, matching the
     * constructor parameter order.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBank;

    protected ActivityMyBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rvBank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rvBank = rvBank;
    }

    /**
     * A non-null root supplies layout parameters; the inflated view joins it only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyBankCardBinding>inflateInternal(inflater, R.layout.activity_my_bank_card, root, attachToRoot, component);
    }

    /**
     * The parent is null, so the caller attaches the root, for example via
     * setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyBankCardBinding>inflateInternal(inflater, R.layout.activity_my_bank_card, null, false, component);
    }

    public static ActivityMyBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is forwarded to ViewDataBinding.bind. The cast holds only when view is the root of
     * activity_my_bank_card.
     */
    @Deprecated
    public static ActivityMyBankCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyBankCardBinding)bind(component, view, R.layout.activity_my_bank_card);
    }
}
