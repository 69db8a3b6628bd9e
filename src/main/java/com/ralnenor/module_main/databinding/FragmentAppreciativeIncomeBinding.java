/*
 * Holds the six views of fragment_appreciative_income that callers use: a coordinator layout, a
 * hint image, a list, a refresh layout and two number text views. It also provides static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_appreciative_income.
 * The overloads without a component forward DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_appreciative_income.
 */
public abstract class FragmentAppreciativeIncomeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout cl;
    @NonNull
    public final android.widget.ImageView ivHint;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final android.widget.TextView tvTotalNum;
    @NonNull
    public final android.widget.TextView tvYesterdayNum;

    /**
     * The parameter order matches the order in which the subclass passes bindings[1] to
     * bindings[6]. Reordering the parameters here needs the same change in that cast list.
     */
    protected FragmentAppreciativeIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout cl
        , android.widget.ImageView ivHint
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
        , android.widget.TextView tvTotalNum
        , android.widget.TextView tvYesterdayNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.ivHint = ivHint;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvTotalNum = tvTotalNum;
        this.tvYesterdayNum = tvYesterdayNum;
    }

    @NonNull
    public static FragmentAppreciativeIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and adding the view is left
        // to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAppreciativeIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAppreciativeIncomeBinding>inflateInternal(inflater, R.layout.fragment_appreciative_income, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAppreciativeIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach binding.getRoot() before it shows.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAppreciativeIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAppreciativeIncomeBinding>inflateInternal(inflater, R.layout.fragment_appreciative_income, null, false, component);
    }

    public static FragmentAppreciativeIncomeBinding bind(@NonNull View view) {
        // Wraps an existing view rather than inflating one; it suits a view already inflated from
        // this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppreciativeIncomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the binding found for this layout id is a
        // FragmentAppreciativeIncomeBinding.
        return (FragmentAppreciativeIncomeBinding)bind(component, view, R.layout.fragment_appreciative_income);
    }
}
