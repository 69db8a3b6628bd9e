/*
 * Exposes the image and RelativeLayout of the item_thumb_item layout as final fields, with static
 * factories to inflate the layout or bind an existing view of it. The factories defer to
 * ViewDataBinding, whose concrete subclass finds both views and passes them to the protected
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
 * Binding for item_thumb_item.
 */
public abstract class ItemThumbItemBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from lookup slot 1 and never reassigned.
     */
    @NonNull
    public final android.widget.ImageView img;
    /**
     * The RelativeLayout from lookup slot 2, which is distinct from the LinearLayout root.
     */
    @NonNull
    public final android.widget.RelativeLayout layout;

    /**
     * The ImageView comes first, then the RelativeLayout, matching the order in which the subclass
     * casts its slots.
     */
    protected ItemThumbItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView img
        , android.widget.RelativeLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.img = img;
        this.layout = layout;
    }

    /**
     * Uses the default component. With attachToRoot false, the parent only provides layout
     * parameters.
     */
    @NonNull
    public static ItemThumbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemThumbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The component is forwarded as given. The non-deprecated overloads supply
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<ItemThumbItemBinding>inflateInternal(inflater, R.layout.item_thumb_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemThumbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ItemThumbItemBinding>inflateInternal(inflater, R.layout.item_thumb_item, null, false, component);
    }

    public static ItemThumbItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be an inflated item_thumb_item root, because the lookup is keyed by that
     * layout id.
     */
    @Deprecated
    public static ItemThumbItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemThumbItemBinding)bind(component, view, R.layout.item_thumb_item);
    }
}
