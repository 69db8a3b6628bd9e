/*
 * Exposes the six TextViews of the activity_my_appreciation_detail layout as typed fields, with
 * static factories that either inflate that layout or attach to a root view that already exists.
 * Every inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_my_appreciation_detail, and each bind path ends in ViewDataBinding.bind with
 * the same layout id. In both cases the caller gets back the subclass built for that layout.
 * Overloads that take no component fill in DataBindingUtil.getDefaultComponent() before
 * delegating.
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
 * Binding for activity_my_appreciation_detail.
 */
public abstract class ActivityMyAppreciationDetailBinding extends ViewDataBinding {
    /**
     * Each of the six fields is assigned once, in the constructor. tvMoney is the view with id
     * tv_money. The field order matches the constructor parameters, because the subclass passes
     * its views by position.
     */
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvOrderName;
    @NonNull
    public final android.widget.TextView tvOrderPayNum;
    @NonNull
    public final android.widget.TextView tvOrderPosPayNum;
    @NonNull
    public final android.widget.TextView tvOrderTime;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the subclass
     * passes 0.
     */
    protected ActivityMyAppreciationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvMoney
        , android.widget.TextView tvOrderName
        , android.widget.TextView tvOrderPayNum
        , android.widget.TextView tvOrderPosPayNum
        , android.widget.TextView tvOrderTime
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMoney = tvMoney;
        this.tvOrderName = tvOrderName;
        this.tvOrderPayNum = tvOrderPayNum;
        this.tvOrderPosPayNum = tvOrderPosPayNum;
        this.tvOrderTime = tvOrderTime;
        this.tvTitle = tvTitle;
    }

    /**
     * As with LayoutInflater, a non-null root supplies layout parameters, and it receives the
     * inflated view only when attachToRoot is true.
     */
    @NonNull
    public static ActivityMyAppreciationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyAppreciationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyAppreciationDetailBinding>inflateInternal(inflater, R.layout.activity_my_appreciation_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add getRoot() to a window or container itself,
     * for example through setContentView.
     */
    @NonNull
    public static ActivityMyAppreciationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyAppreciationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyAppreciationDetailBinding>inflateInternal(inflater, R.layout.activity_my_appreciation_detail, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_my_appreciation_detail. The cast on the result
     * holds only for a binding of that layout.
     */
    public static ActivityMyAppreciationDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyAppreciationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyAppreciationDetailBinding)bind(component, view, R.layout.activity_my_appreciation_detail);
    }
}
