/*
 * Holds the two TextViews of the activity_reward_success layout and offers static factories that
 * inflate or bind it. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout, and the overloads without a component argument pass DataBindingUtil's default. bind
 * casts what ViewDataBinding.bind returns for an existing view. The protected constructor stores
 * the views a subclass has already found.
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
 * Binding for activity_reward_success.
 */
public abstract class ActivityRewardSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvFinish;
    @NonNull
    public final android.widget.TextView tvMoney;

    /**
     * tvFinish and tvMoney share a type, so the order of these two arguments is the only thing
     * tying each field to its view.
     */
    protected ActivityRewardSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvFinish
        , android.widget.TextView tvMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFinish = tvFinish;
        this.tvMoney = tvMoney;
    }

    @NonNull
    public static ActivityRewardSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRewardSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRewardSuccessBinding>inflateInternal(inflater, R.layout.activity_reward_success, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRewardSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the root is returned detached, and the caller adds it
        // where needed.
        return ViewDataBinding.<ActivityRewardSuccessBinding>inflateInternal(inflater, R.layout.activity_reward_success, null, false, component);
    }

    public static ActivityRewardSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRewardSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRewardSuccessBinding)bind(component, view, R.layout.activity_reward_success);
    }
}
