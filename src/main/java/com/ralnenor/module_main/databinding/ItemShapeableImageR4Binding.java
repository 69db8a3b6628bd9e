/*
 * Abstract binding for item_shapeable_image_r4 that exposes one image view, ivImage, as a public
 * final field. The inflate and bind overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * pass R.layout.item_shapeable_image_r4 to inflateInternal or ViewDataBinding.bind and return the
 * result typed as this class.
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
 * Binding for item_shapeable_image_r4.
 */
public abstract class ItemShapeableImageR4Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImage;

    /**
     * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0
     * together with the already cast image view.
     */
    protected ItemShapeableImageR4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
    }

    @NonNull
    public static ItemShapeableImageR4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShapeableImageR4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only supplies layout parameters; with true, the
        // inflated view is added to it.
        return ViewDataBinding.<ItemShapeableImageR4Binding>inflateInternal(inflater, R.layout.item_shapeable_image_r4, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShapeableImageR4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShapeableImageR4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root comes back unattached and without parent layout
        // parameters.
        return ViewDataBinding.<ItemShapeableImageR4Binding>inflateInternal(inflater, R.layout.item_shapeable_image_r4, null, false, component);
    }

    public static ItemShapeableImageR4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShapeableImageR4Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id determines which binding is built for the view; the cast narrows the
        // result to this type.
        return (ItemShapeableImageR4Binding)bind(component, view, R.layout.item_shapeable_image_r4);
    }
}
