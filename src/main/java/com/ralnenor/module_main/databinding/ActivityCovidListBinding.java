/*
 * Holds typed references to the five views of the activity_covid_list layout: two ImageViews, a
 * SmartRefreshLayout, a RecyclerView and a plain View. It also offers static factories that
 * inflate that layout or bind to an existing tree of it. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_covid_list. A concrete subclass
 * picked for the layout fills the final fields once.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCovidListBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivBg;
    /**
     * Typed as the SmartRefreshLayout from the scwang refresh library, so refresh and load
     * callbacks are configured through that library's API.
     */
    public final SmartRefreshLayout refresh;
    public final RecyclerView rvList;
    /**
     * Held as a plain View, so only View methods such as sizing and visibility are available
     * without a cast.
     */
    public final View viewStatus;

    /**
     * Each view parameter lands in the field of the same name, so a subclass must supply the views
     * in this order.
     */
    protected ActivityCovidListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBack, ImageView ivBg, SmartRefreshLayout refresh
            , RecyclerView rvList, View viewStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.refresh = refresh;
        this.rvList = rvList;
        this.viewStatus = viewStatus;
    }

    @NonNull
    public static ActivityCovidListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only gives layout parameters and the caller attaches
        // the returned root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCovidListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path uses R.layout.activity_covid_list.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_covid_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCovidListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCovidListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root has no parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_covid_list, null, false, component);
    }

    public static ActivityCovidListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCovidListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the runtime maps R.layout.activity_covid_list to this binding type.
        return (ActivityCovidListBinding)bind(component, view, R.layout.activity_covid_list);
    }
}
