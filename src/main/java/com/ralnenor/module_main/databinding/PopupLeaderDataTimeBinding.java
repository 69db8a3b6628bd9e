/*
 * Exposes the RecyclerView of popup_leader_data_time and offers static ways to get a binding for
 * it. The inflate overloads create the view tree, with or without a parent, and the bind overloads
 * wrap a view tree that already exists. Each entry point that omits the component fills in
 * DataBindingUtil's default component. It then forwards to the deprecated overload that takes a
 * component, which calls ViewDataBinding with the layout id.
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
 * Binding for popup_leader_data_time.
 */
public abstract class PopupLeaderDataTimeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    protected PopupLeaderDataTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }

    @NonNull
    public static PopupLeaderDataTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupLeaderDataTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopupLeaderDataTimeBinding>inflateInternal(inflater, R.layout.popup_leader_data_time, root, attachToRoot, component);
    }

    @NonNull
    public static PopupLeaderDataTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopupLeaderDataTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached tree with no parent's layout parameters.
        return ViewDataBinding.<PopupLeaderDataTimeBinding>inflateInternal(inflater, R.layout.popup_leader_data_time, null, false, component);
    }

    public static PopupLeaderDataTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupLeaderDataTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding returned for this layout id being a
        // PopupLeaderDataTimeBinding.
        return (PopupLeaderDataTimeBinding)bind(component, view, R.layout.popup_leader_data_time);
    }
}
