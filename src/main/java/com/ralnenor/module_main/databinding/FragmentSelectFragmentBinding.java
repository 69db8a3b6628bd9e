/*
 * Gives typed access to the ten id-bearing views of the fragment_select_fragment layout, plus the
 * static calls that create this binding. Among them are a search field with a clear icon and
 * cancel text, a toolbar, two RecyclerViews inside a SmartRefreshLayout, a no-data container, a
 * ViewPager and a plain View. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_select_fragment, and every bind overload ends in the base class bind with the
 * same id. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones.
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
 * Binding for fragment_select_fragment.
 */
public abstract class FragmentSelectFragmentBinding extends ViewDataBinding {
    /**
     * Search input field from the layout.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    /**
     * Image view paired with the search field.
     */
    @NonNull
    public final android.widget.ImageView ivClear;
    /**
     * LinearLayout container named for an empty-results state.
     */
    @NonNull
    public final android.widget.LinearLayout nodata;
    /**
     * Pull-to-refresh container from the layout.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    /**
     * One of two RecyclerViews; this one is named for the child list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvChildList;
    /**
     * RecyclerView named for the parent list.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvParentList;
    /**
     * Typed only as a plain View, so callers needing a subclass API must cast it themselves.
     */
    @NonNull
    public final android.view.View searchCircleLayout;
    /**
     * ViewPager from the layout; nothing here sets an adapter on it.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager searchCircleViewPage;
    /**
     * AppCompat Toolbar from the layout.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * TextView named for cancelling the search.
     */
    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * Parameter order must match the casts in the Impl constructor, which pass the views in the
     * same sequence as these fields.
     */
    protected FragmentSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivClear
        , android.widget.LinearLayout nodata
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rvChildList
        , androidx.recyclerview.widget.RecyclerView rvParentList
        , android.view.View searchCircleLayout
        , androidx.viewpager.widget.ViewPager searchCircleViewPage
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvCancel) {
        // Assigning the final fields after super keeps every view reference fixed for the life of
        // the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.nodata = nodata;
        this.refresh = refresh;
        this.rvChildList = rvChildList;
        this.rvParentList = rvParentList;
        this.searchCircleLayout = searchCircleLayout;
        this.searchCircleViewPage = searchCircleViewPage;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static FragmentSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the inflated view is not
        // added to it.
        return ViewDataBinding.<FragmentSelectFragmentBinding>inflateInternal(inflater, R.layout.fragment_select_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the view is detached and parent layout parameters are not
        // applied.
        return ViewDataBinding.<FragmentSelectFragmentBinding>inflateInternal(inflater, R.layout.fragment_select_fragment, null, false, component);
    }

    public static FragmentSelectFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Gives back the binding already on the view if there is one; otherwise the view must come
        // from fragment_select_fragment for the cast to succeed.
        return (FragmentSelectFragmentBinding)bind(component, view, R.layout.fragment_select_fragment);
    }
}
