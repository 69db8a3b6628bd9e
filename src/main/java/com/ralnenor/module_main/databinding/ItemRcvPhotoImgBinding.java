/*
 * Abstract base class that holds the one ImageView field from item_rcv_photo_img, together with
 * static factories that either inflate that layout or bind to a view already inflated from it. The
 * overloads without a component argument forward to the deprecated overloads, passing
 * DataBindingUtil.getDefaultComponent(). Those overloads in turn call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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
 * Binding for item_rcv_photo_img.
 */
public abstract class ItemRcvPhotoImgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnDelete;

    /**
     * _localFieldCount is the number of observed fields; the subclass passes 0.
     */
    protected ItemRcvPhotoImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
    }

    @NonNull
    public static ItemRcvPhotoImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the four-argument overload, so both entry points share inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRcvPhotoImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRcvPhotoImgBinding>inflateInternal(inflater, R.layout.item_rcv_photo_img, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRcvPhotoImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRcvPhotoImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ItemRcvPhotoImgBinding>inflateInternal(inflater, R.layout.item_rcv_photo_img, null, false, component);
    }

    public static ItemRcvPhotoImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRcvPhotoImgBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRcvPhotoImgBinding)bind(component, view, R.layout.item_rcv_photo_img);
    }
}
