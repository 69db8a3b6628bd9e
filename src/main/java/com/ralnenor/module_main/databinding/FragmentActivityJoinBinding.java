/*
 * Gives typed access to the fragment_activity_join layout. The layout holds a SmartRefreshLayout
 * pull-to-refresh container and a RecyclerView list. The static inflate methods build the tree and
 * the bind methods recover the binding of an existing root. The subclass constructor passes both
 * views in once. The overloads without a component argument use the default binding component and
 * forward to the deprecated overloads, which do the work.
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
 * Binding for fragment_activity_join.
 */
public abstract class FragmentActivityJoinBinding extends ViewDataBinding {
    /**
     * Pull-to-refresh container, bound by the refresh id.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    /**
     * List view, bound by the rv id. Both fields are non-null, so the layout has to contain both
     * ids.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    /**
     * The arguments follow slots 1 and 2 of the subclass array. Their order has to match the casts
     * made there.
     */
    protected FragmentActivityJoinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rv = rv;
    }

    @NonNull
    public static FragmentActivityJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree joins root. If it does not, root only supplies
        // layout params.
        return ViewDataBinding.<FragmentActivityJoinBinding>inflateInternal(inflater, R.layout.fragment_activity_join, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentActivityJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent and false produces a detached tree with no parent layout params.
        return ViewDataBinding.<FragmentActivityJoinBinding>inflateInternal(inflater, R.layout.fragment_activity_join, null, false, component);
    }

    /**
     * Recovers the binding for a view that is the root of fragment_activity_join.
     */
    public static FragmentActivityJoinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentActivityJoinBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentActivityJoinBinding)bind(component, view, R.layout.fragment_activity_join);
    }
}
