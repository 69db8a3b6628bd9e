/*
 * Exposes the modify, name and phone text views of item_mcn_peaple as final fields, and offers
 * static factories that inflate that layout or attach to a view already inflated from it. The
 * overloads without a component add DataBindingUtil's default component and forward to the
 * component-taking ones. Those call inflateInternal or bind with R.layout.item_mcn_peaple, and a
 * subclass fills the fields through the constructor.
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
 * Binding for item_mcn_peaple.
 */
public abstract class ItemMcnPeapleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvModify;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhone;

    /**
     * Arguments are stored in the order tvModify, tvName, tvPhone, which must match the bindings
     * slots 1 to 3 the subclass passes.
     */
    protected ItemMcnPeapleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvModify
        , android.widget.TextView tvName
        , android.widget.TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvModify = tvModify;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @NonNull
    public static ItemMcnPeapleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplying a parent with attachToRoot false applies that parent's layout parameters to
        // the item root without adding it, as list adapters expect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMcnPeapleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMcnPeapleBinding>inflateInternal(inflater, R.layout.item_mcn_peaple, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMcnPeapleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMcnPeapleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root leaves the root's layout attributes without a parent to resolve them, so the
        // caller provides layout params when adding the view.
        return ViewDataBinding.<ItemMcnPeapleBinding>inflateInternal(inflater, R.layout.item_mcn_peaple, null, false, component);
    }

    public static ItemMcnPeapleBinding bind(@NonNull View view) {
        // Delegates with the default component, like every component-less overload here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMcnPeapleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view is the root of an item_mcn_peaple layout.
        return (ItemMcnPeapleBinding)bind(component, view, R.layout.item_mcn_peaple);
    }
}
