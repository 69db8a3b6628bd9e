/*
 * Typed binding for item_leader_data_list that gives callers direct references to three TextViews
 * from that layout. A subclass supplies the views to the protected constructor. Callers obtain an
 * instance through the inflate overloads, which build a new view tree, or through the bind
 * overloads, which wrap a tree that is already inflated. Every factory routes through
 * ViewDataBinding with the item_leader_data_list layout id.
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
 * Binding for item_leader_data_list.
 */
public abstract class ItemLeaderDataListBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor, so a binding always refers to the
     * tree it was created for.
     */
    @NonNull
    public final android.widget.TextView tvData;
    @NonNull
    public final android.widget.TextView tvIndex;
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * _localFieldCount goes straight to ViewDataBinding as its number of watched observables.
     */
    protected ItemLeaderDataListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvData
        , android.widget.TextView tvIndex
        , android.widget.TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvData = tvData;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemLeaderDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component. If attachToRoot is true, the new tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLeaderDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLeaderDataListBinding>inflateInternal(inflater, R.layout.item_leader_data_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLeaderDataListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLeaderDataListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // container.
        return ViewDataBinding.<ItemLeaderDataListBinding>inflateInternal(inflater, R.layout.item_leader_data_list, null, false, component);
    }

    public static ItemLeaderDataListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLeaderDataListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLeaderDataListBinding)bind(component, view, R.layout.item_leader_data_list);
    }
}
