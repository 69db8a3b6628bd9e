/*
 * Exposes the views of activity_search as public final fields and gives static ways to get a
 * binding. inflate builds a new view tree; bind wraps a tree that already exists. The constructor
 * only stores the view references that a concrete subclass resolves from the layout. The overloads
 * without a component argument fill in DataBindingUtil's default component, and every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_search.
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
 * Binding for activity_search.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Like the other view fields, this is set once in the constructor and never reassigned; the
     * annotation tells callers to treat it as non-null.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final com.google.android.material.chip.ChipGroup groupHistory;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHistory;
    @NonNull
    public final android.widget.LinearLayout llResult;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchHot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchRecommend;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabResult;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpResult;

    /**
     * The view parameters must arrive in the same order the fields are declared, because the
     * subclass passes them by position from its bindings array.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , com.google.android.material.chip.ChipGroup groupHistory
        , android.widget.ImageView ivClear
        , android.widget.ImageView ivDelete
        , androidx.constraintlayout.widget.ConstraintLayout layoutHistory
        , android.widget.LinearLayout llResult
        , androidx.recyclerview.widget.RecyclerView rvSearchHot
        , androidx.recyclerview.widget.RecyclerView rvSearchRecommend
        , com.google.android.material.tabs.TabLayout tabResult
        , android.widget.TextView tvCancel
        , androidx.viewpager.widget.ViewPager vpResult) {
        // The superclass must be built first. It takes the component, the root and the number of
        // observed fields, which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.groupHistory = groupHistory;
        this.ivClear = ivClear;
        this.ivDelete = ivDelete;
        this.layoutHistory = layoutHistory;
        this.llResult = llResult;
        this.rvSearchHot = rvSearchHot;
        this.rvSearchRecommend = rvSearchRecommend;
        this.tabResult = tabResult;
        this.tvCancel = tvCancel;
        this.vpResult = vpResult;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default component so that callers without one reach the same inflation
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout params and the new tree is not
        // added to it; when it is true, the tree is added to root.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false gives a detached tree that has no parent layout
        // params.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    public static ActivitySearchBinding bind(@NonNull View view) {
        // Same as the deprecated overload, but with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from activity_search and returns the binding for that
        // view, cast to this type.
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
