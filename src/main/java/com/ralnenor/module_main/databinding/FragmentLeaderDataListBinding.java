/*
 * Gives typed access to the one RecyclerView in the fragment_leader_data_list layout, plus
 * factories that inflate the layout or look up the binding for an existing view. Inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.fragment_leader_data_list, and bind
 * overloads end in the base bind. DataBindingUtil.getDefaultComponent() fills in when no component
 * is given.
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
 * Binding for fragment_leader_data_list.
 */
public abstract class FragmentLeaderDataListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    /**
     * Stores the view the subclass has located in a final field.
     */
    protected FragmentLeaderDataListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    @NonNull
    public static FragmentLeaderDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot decides whether root receives the tree now or only lends it layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeaderDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLeaderDataListBinding>inflateInternal(inflater, R.layout.fragment_leader_data_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLeaderDataListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeaderDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and nothing is attached, so the root is returned detached.
        return ViewDataBinding.<FragmentLeaderDataListBinding>inflateInternal(inflater, R.layout.fragment_leader_data_list, null, false, component);
    }

    public static FragmentLeaderDataListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLeaderDataListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding the base class builds for view, and the cast narrows
        // it.
        return (FragmentLeaderDataListBinding)bind(component, view, R.layout.fragment_leader_data_list);
    }
}
