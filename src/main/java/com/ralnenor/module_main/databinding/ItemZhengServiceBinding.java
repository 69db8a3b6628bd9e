/*
 * Gives callers a typed handle on the item_zheng_service layout through static factories that
 * either inflate the layout or attach to a view already inflated from it. The data binding layer
 * picks the concrete subclass and does the view lookup. No child views are exposed here, so
 * callers reach only the root, through getRoot().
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
 * Binding for item_zheng_service.
 */
public abstract class ItemZhengServiceBinding extends ViewDataBinding {

    /**
     * Hands the component, root and count of observed fields straight to ViewDataBinding; the
     * subclass calls this once its views are mapped.
     */
    protected ItemZhengServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemZhengServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the app-wide default component, which stays null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemZhengServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With a null root, LayoutInflater drops the layout params of the XML root, and with
        // attachToRoot false the caller must add the returned root itself.
        return ViewDataBinding.<ItemZhengServiceBinding>inflateInternal(inflater, R.layout.item_zheng_service, root, attachToRoot, component);
    }

    @NonNull
    public static ItemZhengServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemZhengServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached and
        // without its XML layout params.
        return ViewDataBinding.<ItemZhengServiceBinding>inflateInternal(inflater, R.layout.item_zheng_service, null, false, component);
    }

    public static ItemZhengServiceBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemZhengServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_zheng_service, because the
        // binding layer chooses the subclass by that layout id.
        return (ItemZhengServiceBinding)bind(component, view, R.layout.item_zheng_service);
    }
}
