/*
 * Exposes six views of the fragment_total_income layout as public fields: a CoordinatorLayout, an
 * ImageView and four TextViews. It also provides static factories that build or attach the
 * binding. Each inflate overload ends in inflateInternal with R.layout.fragment_total_income. The
 * bind overloads cast ViewDataBinding's bind result for that id. When no component is passed,
 * DataBindingUtil.getDefaultComponent supplies it. A subclass fills every field through the
 * protected constructor, in the order the parameters are declared.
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
 * Binding for fragment_total_income.
 */
public abstract class FragmentTotalIncomeBinding extends ViewDataBinding {
    /**
     * Typed as CoordinatorLayout, so callers can use its API without a cast.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout cl;
    @NonNull
    public final android.widget.ImageView ivHint;
    /**
     * All four TextView fields share one type, so swapping two constructor arguments would compile
     * and silently bind the wrong views.
     */
    @NonNull
    public final android.widget.TextView tvCrash;
    @NonNull
    public final android.widget.TextView tvCrashHistory;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvTotalNum;

    /**
     * _localFieldCount is passed to the superclass as the number of observable fields the subclass
     * watches.
     */
    protected FragmentTotalIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout cl
        , android.widget.ImageView ivHint
        , android.widget.TextView tvCrash
        , android.widget.TextView tvCrashHistory
        , android.widget.TextView tvHint
        , android.widget.TextView tvTotalNum) {
        // The superclass must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.ivHint = ivHint;
        this.tvCrash = tvCrash;
        this.tvCrashHistory = tvCrashHistory;
        this.tvHint = tvHint;
        this.tvTotalNum = tvTotalNum;
    }

    @NonNull
    public static FragmentTotalIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTotalIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, a non-null root only contributes layout parameters.
        return ViewDataBinding.<FragmentTotalIncomeBinding>inflateInternal(inflater, R.layout.fragment_total_income, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTotalIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTotalIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflater gets no parent here, so the layout's top-level layout parameters are not
        // applied.
        return ViewDataBinding.<FragmentTotalIncomeBinding>inflateInternal(inflater, R.layout.fragment_total_income, null, false, component);
    }

    public static FragmentTotalIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTotalIncomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_total_income layout.
        return (FragmentTotalIncomeBinding)bind(component, view, R.layout.fragment_total_income);
    }
}
