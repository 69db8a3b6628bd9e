/*
 * Holds an EditText, a RecyclerView and two TextViews from the activity_reward layout, and
 * supplies static factories to inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and the ones without a component argument pass
 * DataBindingUtil's default. bind casts the result of ViewDataBinding.bind. The protected
 * constructor just stores views a subclass has already looked up.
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
 * Binding for activity_reward.
 */
public abstract class ActivityRewardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etMoneyInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMoney;
    @NonNull
    public final android.widget.TextView tvReward;
    @NonNull
    public final android.widget.TextView tvTip;

    /**
     * Views must be passed in this order; tvReward and tvTip share a type, so swapping them would
     * compile and bind the wrong view.
     */
    protected ActivityRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etMoneyInput
        , androidx.recyclerview.widget.RecyclerView rvMoney
        , android.widget.TextView tvReward
        , android.widget.TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etMoneyInput = etMoneyInput;
        this.rvMoney = rvMoney;
        this.tvReward = tvReward;
        this.tvTip = tvTip;
    }

    @NonNull
    public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default component so callers avoid the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRewardBinding>inflateInternal(inflater, R.layout.activity_reward, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the deprecated overload with the default component, which then inflates with
        // no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRewardBinding>inflateInternal(inflater, R.layout.activity_reward, null, false, component);
    }

    public static ActivityRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRewardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRewardBinding)bind(component, view, R.layout.activity_reward);
    }
}
