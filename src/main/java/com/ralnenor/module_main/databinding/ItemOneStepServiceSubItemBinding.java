/*
 * Declares handles for the item_one_step_service_sub_item layout: the TextViews itemDes and
 * itemName and the ImageView itemIcon. It also provides the static inflate and bind entry points.
 * Overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated ones. Those pass R.layout.item_one_step_service_sub_item to the library, which
 * constructs the concrete binding.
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
 * Binding for item_one_step_service_sub_item.
 */
public abstract class ItemOneStepServiceSubItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView itemDes;
    @NonNull
    public final android.widget.ImageView itemIcon;
    @NonNull
    public final android.widget.TextView itemName;

    /**
     * Parameters arrive in the order itemDes, itemIcon, itemName. The concrete binding supplies
     * its slots 1, 2 and 3 in that order, so the types must line up.
     */
    protected ItemOneStepServiceSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemDes
        , android.widget.ImageView itemIcon
        , android.widget.TextView itemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDes = itemDes;
        this.itemIcon = itemIcon;
        this.itemName = itemName;
    }

    /**
     * Supplying the parent with attachToRoot false gives the root the parent's layout params
     * without attaching it.
     */
    @NonNull
    public static ItemOneStepServiceSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOneStepServiceSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id here is what the library uses to choose the concrete binding.
        return ViewDataBinding.<ItemOneStepServiceSubItemBinding>inflateInternal(inflater, R.layout.item_one_step_service_sub_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOneStepServiceSubItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOneStepServiceSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and without a parent, so no container layout params are set.
        return ViewDataBinding.<ItemOneStepServiceSubItemBinding>inflateInternal(inflater, R.layout.item_one_step_service_sub_item, null, false, component);
    }

    /**
     * Requires the root of an inflated item_one_step_service_sub_item; for another view the
     * library throws.
     */
    public static ItemOneStepServiceSubItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOneStepServiceSubItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOneStepServiceSubItemBinding)bind(component, view, R.layout.item_one_step_service_sub_item);
    }
}
