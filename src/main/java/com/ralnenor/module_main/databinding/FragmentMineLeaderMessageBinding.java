/*
 * Gives typed access to three views of the fragment_mine_leader_message layout: a refresh
 * container, a relative layout and a shimmer list. Each inflate and bind overload passes this
 * layout's resource id to the ViewDataBinding helpers. When the caller gives no component,
 * DataBindingUtil's default one is used. A concrete subclass fills the public final fields through
 * the protected constructor.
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
 * Binding for fragment_mine_leader_message.
 */
public abstract class FragmentMineLeaderMessageBinding extends ViewDataBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView rv;

    /**
     * The subclass has already found these views in the inflated tree. The local field count goes
     * to the base class, which sizes its observable-field tracking from it.
     */
    protected FragmentMineLeaderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , android.widget.RelativeLayout rlContent
        , com.cooltechworks.views.shimmer.ShimmerRecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rlContent = rlContent;
        this.rv = rv;
    }

    @NonNull
    public static FragmentMineLeaderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component so callers need not supply one. The parent is passed on and
        // the root is attached to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineLeaderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_mine_leader_message under the given parent and returns its binding.
        // The type argument only fixes the return type.
        return ViewDataBinding.<FragmentMineLeaderMessageBinding>inflateInternal(inflater, R.layout.fragment_mine_leader_message, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMineLeaderMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineLeaderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, LayoutInflater has no parent from which to build layout parameters
        // for the root view.
        return ViewDataBinding.<FragmentMineLeaderMessageBinding>inflateInternal(inflater, R.layout.fragment_mine_leader_message, null, false, component);
    }

    public static FragmentMineLeaderMessageBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, again using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineLeaderMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view by this layout's id and casts the result to this
        // class.
        return (FragmentMineLeaderMessageBinding)bind(component, view, R.layout.fragment_mine_leader_message);
    }
}
