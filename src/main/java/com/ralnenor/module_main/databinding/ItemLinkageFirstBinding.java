/*
 * Exposes the tvItem TextView of the item_linkage_first layout and offers static inflate and bind
 * entry points. These resolve to ViewDataBinding.inflateInternal or bind with this layout id, and
 * the result is cast to this type. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for item_linkage_first.
 */
public abstract class ItemLinkageFirstBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvItem;

    protected ItemLinkageFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here from the subclass's bindings array and, being final, never reassigned.
        this.tvItem = tvItem;
    }

    @NonNull
    public static ItemLinkageFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinkageFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root may be null, in which case nothing is attached whatever attachToRoot says.
        return ViewDataBinding.<ItemLinkageFirstBinding>inflateInternal(inflater, R.layout.item_linkage_first, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLinkageFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLinkageFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root has no parent and gets
        // no layout params from one.
        return ViewDataBinding.<ItemLinkageFirstBinding>inflateInternal(inflater, R.layout.item_linkage_first, null, false, component);
    }

    public static ItemLinkageFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLinkageFirstBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_linkage_first layout for the cast to hold.
        return (ItemLinkageFirstBinding)bind(component, view, R.layout.item_linkage_first);
    }
}
