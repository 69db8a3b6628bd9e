/*
 * Exposes the five id'd views of layout_popup_leader as typed final fields and creates bindings
 * for that layout. The inflate overloads without a component forward to the overloads that take
 * one, using DataBindingUtil's default. Those overloads then call ViewDataBinding.inflateInternal
 * with R.layout.layout_popup_leader. The bind overloads follow the same two steps and cast the
 * result back to this type.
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
 * Binding for layout_popup_leader.
 */
public abstract class LayoutPopupLeaderBinding extends ViewDataBinding {
    /**
     * layoutContent and llSet are typed as LinearLayout, while viewEmpty is a plain View. Only
     * View methods are available on viewEmpty without a cast.
     */
    @NonNull
    public final android.widget.LinearLayout layoutContent;
    @NonNull
    public final android.widget.LinearLayout llSet;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvReset;
    @NonNull
    public final android.view.View viewEmpty;

    /**
     * The view parameters arrive in the same order the subclass reads them from its bindings
     * array, and each is stored unchanged.
     */
    protected LayoutPopupLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutContent
        , android.widget.LinearLayout llSet
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvReset
        , android.view.View viewEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.llSet = llSet;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    public static LayoutPopupLeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPopupLeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated tree is added to root or root only lends
        // layout parameters.
        return ViewDataBinding.<LayoutPopupLeaderBinding>inflateInternal(inflater, R.layout.layout_popup_leader, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPopupLeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutPopupLeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a tree that no container holds yet.
        return ViewDataBinding.<LayoutPopupLeaderBinding>inflateInternal(inflater, R.layout.layout_popup_leader, null, false, component);
    }

    public static LayoutPopupLeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPopupLeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a layout_popup_leader tree.
        return (LayoutPopupLeaderBinding)bind(component, view, R.layout.layout_popup_leader);
    }
}
