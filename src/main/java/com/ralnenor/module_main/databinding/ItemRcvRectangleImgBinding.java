/*
 * Abstract base class that exposes four views from item_rcv_rectangle_img: two ImageViews, a
 * TextView and one plain View. Static inflate and bind overloads are the ways to obtain a binding.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent(), and the
 * overloads with one pass R.layout.item_rcv_rectangle_img to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Subclasses provide the views they find through the protected constructor.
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
 * Binding for item_rcv_rectangle_img.
 */
public abstract class ItemRcvRectangleImgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnDelete;
    @NonNull
    public final android.view.View icVideo;
    @NonNull
    public final android.widget.ImageView img;
    @NonNull
    public final android.widget.TextView tv;

    /**
     * The four views are stored exactly as passed, and the subclass supplies them from bindings
     * slots 1 to 4 in this order.
     */
    protected ItemRcvRectangleImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnDelete
        , android.view.View icVideo
        , android.widget.ImageView img
        , android.widget.TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.icVideo = icVideo;
        this.img = img;
        this.tv = tv;
    }

    @NonNull
    public static ItemRcvRectangleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRcvRectangleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A non-null root provides layout params for the inflated root view, and the tree is added
        // to that root only when attachToRoot is true.
        return ViewDataBinding.<ItemRcvRectangleImgBinding>inflateInternal(inflater, R.layout.item_rcv_rectangle_img, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRcvRectangleImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRcvRectangleImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned tree stands alone until the caller
        // attaches it.
        return ViewDataBinding.<ItemRcvRectangleImgBinding>inflateInternal(inflater, R.layout.item_rcv_rectangle_img, null, false, component);
    }

    public static ItemRcvRectangleImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRcvRectangleImgBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type because the generic bind returns a plain
        // ViewDataBinding.
        return (ItemRcvRectangleImgBinding)bind(component, view, R.layout.item_rcv_rectangle_img);
    }
}
