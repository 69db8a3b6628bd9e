/*
 * Base binding type for follow_item_commen_top, a layout with no views exposed as fields. It
 * offers static inflate and bind factories fixed to R.layout.follow_item_commen_top. The short
 * overloads supply DataBindingUtil's default component and forward to the deprecated ones, which
 * call ViewDataBinding. FollowItemCommenTopBindingImpl is the subclass that fills it.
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
 * Binding for follow_item_commen_top.
 */
public abstract class FollowItemCommenTopBinding extends ViewDataBinding {

    /**
     * Takes no views because the layout maps none; the subclass passes 0 local fields.
     */
    protected FollowItemCommenTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Forwards with the default component, which stays null unless one was set on DataBindingUtil.
     */
    @NonNull
    public static FollowItemCommenTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout into root and returns the binding made for it;
     * attachToRoot controls whether the view is added to root.
     */
    @NonNull
    @Deprecated
    public static FollowItemCommenTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowItemCommenTopBinding>inflateInternal(inflater, R.layout.follow_item_commen_top, root, attachToRoot, component);
    }

    /**
     * Parentless inflation through the overload below.
     */
    @NonNull
    public static FollowItemCommenTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and false mean the root comes back unattached, with no parent-built
     * LayoutParams.
     */
    @NonNull
    @Deprecated
    public static FollowItemCommenTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FollowItemCommenTopBinding>inflateInternal(inflater, R.layout.follow_item_commen_top, null, false, component);
    }

    /**
     * Binds a view already inflated from follow_item_commen_top.
     */
    public static FollowItemCommenTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id decides the binding class, so the cast holds only for views from this layout.
     */
    @Deprecated
    public static FollowItemCommenTopBinding bind(@NonNull View view, @Nullable Object component) {
        return (FollowItemCommenTopBinding)bind(component, view, R.layout.follow_item_commen_top);
    }
}
