/*
 * Exposes a layout's SmartRefreshLayout and RecyclerView as final fields and offers static inflate
 * and bind factories. Every factory ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.activity_message_system_list. For that id, the runtime creates the concrete subclass,
 * which passes the mapped views into the protected constructor. Overloads lacking a component
 * argument fill it with DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_message_system_list.
 */
public abstract class ActivityMessageSystemListBinding extends ViewDataBinding {
    /**
     * Assigned once from the mapped view tree and never reassigned afterwards.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSystemList;

    /**
     * The view parameters line up with the subclass's slot casts; _localFieldCount goes to the
     * base class to size observable-field tracking.
     */
    protected ActivityMessageSystemListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rvSystemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rvSystemList = rvSystemList;
    }

    @NonNull
    public static ActivityMessageSystemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree becomes a child of root; root may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageSystemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument needs this layout id to map to a subclass of this class.
        return ViewDataBinding.<ActivityMessageSystemListBinding>inflateInternal(inflater, R.layout.activity_message_system_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageSystemListBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageSystemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout parameters from the layout are not applied against a
        // container.
        return ViewDataBinding.<ActivityMessageSystemListBinding>inflateInternal(inflater, R.layout.activity_message_system_list, null, false, component);
    }

    public static ActivityMessageSystemListBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_message_system_list tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageSystemListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only because the runtime binds this layout id to this type.
        return (ActivityMessageSystemListBinding)bind(component, view, R.layout.activity_message_system_list);
    }
}
