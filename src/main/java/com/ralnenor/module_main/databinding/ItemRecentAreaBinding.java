/*
 * Abstract base class holding the single TextView of item_recent_area. It also offers static
 * inflate and bind overloads, which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_recent_area. The overloads without a component argument fill in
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
 * Binding for item_recent_area.
 */
public abstract class ItemRecentAreaBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAreaName;

    /**
     * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
     */
    protected ItemRecentAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAreaName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAreaName = tvAreaName;
    }

    @NonNull
    public static ItemRecentAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the four-argument overload so that both entry points share inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecentAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRecentAreaBinding>inflateInternal(inflater, R.layout.item_recent_area, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecentAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecentAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached and gets no
        // layout params from a container.
        return ViewDataBinding.<ItemRecentAreaBinding>inflateInternal(inflater, R.layout.item_recent_area, null, false, component);
    }

    public static ItemRecentAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecentAreaBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRecentAreaBinding)bind(component, view, R.layout.item_recent_area);
    }
}
