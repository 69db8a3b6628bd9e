/*
 * Abstract binding for item_search_hot that exposes two text views, tvIndex and tvTitle, as public
 * final fields set once in the constructor. Every inflate or bind overload without a component
 * adds DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload. That
 * overload hands R.layout.item_search_hot to inflateInternal or ViewDataBinding.bind and returns
 * the result typed as this class.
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
 * Binding for item_search_hot.
 */
public abstract class ItemSearchHotBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvIndex;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Views must be passed already cast and in the order index, then title; _localFieldCount is
     * the number of observable fields the base class tracks.
     */
    protected ItemSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvIndex
        , android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIndex = tvIndex;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only provides layout parameters; with true, the
        // new view is also added under it.
        return ViewDataBinding.<ItemSearchHotBinding>inflateInternal(inflater, R.layout.item_search_hot, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the returned root is detached and has no parent-derived
        // layout parameters.
        return ViewDataBinding.<ItemSearchHotBinding>inflateInternal(inflater, R.layout.item_search_hot, null, false, component);
    }

    public static ItemSearchHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHotBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding for the view, and the cast narrows it to this type.
        return (ItemSearchHotBinding)bind(component, view, R.layout.item_search_hot);
    }
}
