/*
 * Returns a typed binding for the layout_community_author layout from static factories that either
 * inflate it or attach to a view already inflated from it. The data binding layer supplies the
 * concrete subclass, which maps the views. No child is exposed as a field, so callers use
 * getRoot().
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
 * Binding for layout_community_author.
 */
public abstract class LayoutCommunityAuthorBinding extends ViewDataBinding {

    /**
     * Forwards all three arguments to ViewDataBinding; the subclass passes an observed-field count
     * of 0.
     */
    protected LayoutCommunityAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutCommunityAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
        // called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCommunityAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When root is null, LayoutInflater discards the root's XML layout params; attachToRoot
        // false leaves attaching to the caller.
        return ViewDataBinding.<LayoutCommunityAuthorBinding>inflateInternal(inflater, R.layout.layout_community_author, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCommunityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCommunityAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is supplied, so the root returns detached and without XML layout params.
        return ViewDataBinding.<LayoutCommunityAuthorBinding>inflateInternal(inflater, R.layout.layout_community_author, null, false, component);
    }

    public static LayoutCommunityAuthorBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommunityAuthorBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only when the view was inflated from layout_community_author, since the binding
        // class is picked by that layout id.
        return (LayoutCommunityAuthorBinding)bind(component, view, R.layout.layout_community_author);
    }
}
