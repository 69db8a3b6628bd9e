/*
 * Abstract binding for item_staggered_draft, a layout with no id-bearing child views, so it
 * declares no view fields. The constructor only forwards to ViewDataBinding. The static inflate
 * and bind overloads add DataBindingUtil.getDefaultComponent() when none is given and pass
 * R.layout.item_staggered_draft to inflateInternal or bind, returning the result typed as this
 * class.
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
 * Binding for item_staggered_draft.
 */
public abstract class ItemStaggeredDraftBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable fields the base class tracks; the concrete subclass
     * passes 0.
     */
    protected ItemStaggeredDraftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemStaggeredDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStaggeredDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only lends layout parameters; with true, the
        // view is added to it.
        return ViewDataBinding.<ItemStaggeredDraftBinding>inflateInternal(inflater, R.layout.item_staggered_draft, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStaggeredDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStaggeredDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent, so the caller attaches the returned root itself.
        return ViewDataBinding.<ItemStaggeredDraftBinding>inflateInternal(inflater, R.layout.item_staggered_draft, null, false, component);
    }

    public static ItemStaggeredDraftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStaggeredDraftBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built, and the cast narrows it to this type.
        return (ItemStaggeredDraftBinding)bind(component, view, R.layout.item_staggered_draft);
    }
}
