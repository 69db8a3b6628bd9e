/*
 * Declares the typed handle for fragment_leader_tag, exposing its single RecyclerView and the
 * static entry points that create one. Each inflate overload without a component fills in
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload passes
 * R.layout.fragment_leader_tag to inflateInternal, and the bind pair does the same for an already
 * inflated view.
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
 * Binding for fragment_leader_tag.
 */
public abstract class FragmentLeaderTagBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    protected FragmentLeaderTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv) {
        // _localFieldCount sizes the base class's table of observed fields; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    @NonNull
    public static FragmentLeaderTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeaderTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLeaderTagBinding>inflateInternal(inflater, R.layout.fragment_leader_tag, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLeaderTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeaderTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached and attachToRoot is forced false.
        return ViewDataBinding.<FragmentLeaderTagBinding>inflateInternal(inflater, R.layout.fragment_leader_tag, null, false, component);
    }

    public static FragmentLeaderTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLeaderTagBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the existing view by this layout's id and casts the base result to this type.
        return (FragmentLeaderTagBinding)bind(component, view, R.layout.fragment_leader_tag);
    }
}
