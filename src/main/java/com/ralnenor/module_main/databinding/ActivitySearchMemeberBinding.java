/*
 * Exposes the seven views of activity_search_memeber that have ids, including a
 * SmartRefreshLayout, as public final fields with inflate and bind factories. The constructor only
 * stores references passed in by position from a concrete subclass. The overloads without a
 * component pass DataBindingUtil's default to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_search_memeber.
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
 * Binding for activity_search_memeber.
 */
public abstract class ActivitySearchMemeberBinding extends ViewDataBinding {
    /**
     * All view fields are final and assigned once; the non-null annotation is a contract with
     * callers, and nothing in this class checks it.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final com.google.android.material.chip.ChipGroup groupHistory;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHistory;
    /**
     * Declared with the SmartRefreshLayout type, so the layout's refresh view must be that class,
     * or the subclass cast fails.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSearchRecommend;
    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * The parameters are positional and must follow the order in which the subclass casts slots 1
     * to 7.
     */
    protected ActivitySearchMemeberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , com.google.android.material.chip.ChipGroup groupHistory
        , android.widget.ImageView ivClear
        , androidx.constraintlayout.widget.ConstraintLayout layoutHistory
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rvSearchRecommend
        , android.widget.TextView tvCancel) {
        // The base state is initialised first, using the observed-field count given by the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.groupHistory = groupHistory;
        this.ivClear = ivClear;
        this.layoutHistory = layoutHistory;
        this.refresh = refresh;
        this.rvSearchRecommend = rvSearchRecommend;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static ActivitySearchMemeberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchMemeberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the tree is added to root; otherwise root only provides layout
        // params.
        return ViewDataBinding.<ActivitySearchMemeberBinding>inflateInternal(inflater, R.layout.activity_search_memeber, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchMemeberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchMemeberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the new tree without a parent.
        return ViewDataBinding.<ActivitySearchMemeberBinding>inflateInternal(inflater, R.layout.activity_search_memeber, null, false, component);
    }

    public static ActivitySearchMemeberBinding bind(@NonNull View view) {
        // Default-component bind for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchMemeberBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from activity_search_memeber.
        return (ActivitySearchMemeberBinding)bind(component, view, R.layout.activity_search_memeber);
    }
}
