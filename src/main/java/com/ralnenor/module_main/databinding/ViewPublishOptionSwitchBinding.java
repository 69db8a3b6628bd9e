/*
 * Exposes the check box, icon and title of the view_publish_option_switch layout as public final
 * fields, with static ways to build the binding. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and call the deprecated forms, which run inflateInternal
 * on this layout id. bind turns an already inflated root view into this type by casting the result
 * of ViewDataBinding.bind. The concrete subclass supplies the views through the protected
 * constructor.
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
 * Binding for view_publish_option_switch.
 */
public abstract class ViewPublishOptionSwitchBinding extends ViewDataBinding {
    /**
     * Final and set only in the constructor. The same instance is returned for the binding's whole
     * life.
     */
    @NonNull
    public final android.widget.CheckBox buttonSwitch;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Parameters follow field order: buttonSwitch, ivIcon, tvTitle. The subclass passes 0 for
     * _localFieldCount.
     */
    protected ViewPublishOptionSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox buttonSwitch
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSwitch = buttonSwitch;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. Either way, root lends its
     * layout parameters.
     */
    @NonNull
    public static ViewPublishOptionSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPublishOptionSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPublishOptionSwitchBinding>inflateInternal(inflater, R.layout.view_publish_option_switch, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPublishOptionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPublishOptionSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the new root is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<ViewPublishOptionSwitchBinding>inflateInternal(inflater, R.layout.view_publish_option_switch, null, false, component);
    }

    public static ViewPublishOptionSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPublishOptionSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the lookup returning the binding registered for this layout id.
        return (ViewPublishOptionSwitchBinding)bind(component, view, R.layout.view_publish_option_switch);
    }
}
