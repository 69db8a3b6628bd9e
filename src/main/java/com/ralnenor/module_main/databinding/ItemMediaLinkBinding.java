/*
 * Exposes the clear-icon image and content text of item_media_link as final fields, with static
 * factories that inflate that layout or attach to a view already inflated from it. Component-less
 * overloads add DataBindingUtil's default component and forward to versions that call
 * inflateInternal or bind with R.layout.item_media_link. A subclass supplies the found views to
 * the constructor.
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
 * Binding for item_media_link.
 */
public abstract class ItemMediaLinkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.TextView tvContent;

    /**
     * ivClear and tvContent are stored in parameter order, matching bindings slots 1 and 2 passed
     * by the subclass.
     */
    protected ItemMediaLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClear
        , android.widget.TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClear = ivClear;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemMediaLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent's layout parameters apply to the root
        // while the caller decides when to attach it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMediaLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMediaLinkBinding>inflateInternal(inflater, R.layout.item_media_link, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMediaLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMediaLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent the root's layout attributes cannot be resolved, so layout params must
        // be supplied when adding the view.
        return ViewDataBinding.<ItemMediaLinkBinding>inflateInternal(inflater, R.layout.item_media_link, null, false, component);
    }

    public static ItemMediaLinkBinding bind(@NonNull View view) {
        // Forwards with the default component, the same as the other component-less overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMediaLinkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an item_media_link layout.
        return (ItemMediaLinkBinding)bind(component, view, R.layout.item_media_link);
    }
}
