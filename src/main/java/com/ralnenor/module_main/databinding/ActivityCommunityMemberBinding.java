/*
 * Holds typed references to the seven id-carrying views of the activity_community_member layout
 * and provides static factories that either inflate that layout or wrap a view tree already
 * inflated from it. Every factory ends in ViewDataBinding, which creates the concrete subclass for
 * this layout id and fills these final fields through the protected constructor. Callers then
 * reach the search box, buttons, refresh container and list through the fields instead of calling
 * findViewById.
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
 * Binding for activity_community_member.
 */
public abstract class ActivityCommunityMemberBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMainList;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Receives the views in the same order the subclass reads them from its binding slots. The
     * fields are final, so one binding instance always points at the same view objects for its
     * whole life.
     */
    protected ActivityCommunityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView imgBack
        , android.widget.ImageView ivClear
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rvMainList
        , android.widget.TextView tvSearch
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.imgBack = imgBack;
        this.ivClear = ivClear;
        this.refresh = refresh;
        this.rvMainList = rvMainList;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityCommunityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the process-wide default component from DataBindingUtil, which stays null
        // unless the app registered one with setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root. With a null root, the
        // layout_* attributes of the layout's top view are not resolved against any parent.
        return ViewDataBinding.<ActivityCommunityMemberBinding>inflateInternal(inflater, R.layout.activity_community_member, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunityMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must place the returned root
        // view itself, for example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommunityMemberBinding>inflateInternal(inflater, R.layout.activity_community_member, null, false, component);
    }

    /**
     * Use this for a tree already inflated from activity_community_member; the view passed must be
     * that layout's root.
     */
    public static ActivityCommunityMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed along is what selects this binding type, which is why the cast
        // holds.
        return (ActivityCommunityMemberBinding)bind(component, view, R.layout.activity_community_member);
    }
}
