/*
 * Exposes the item_zheng_service_image layout with one typed child, the ImageView ivImage, plus
 * static factories that inflate the layout or attach to a view already inflated from it. The
 * concrete subclass finds ivImage while mapping the tree and passes it to the protected
 * constructor. From then on the field points at that one view for the life of the binding.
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
 * Binding for item_zheng_service_image.
 */
public abstract class ItemZhengServiceImageBinding extends ViewDataBinding {
    /**
     * Final and set only in the constructor; it is the view mapped from R.id.ivImage.
     */
    @NonNull
    public final android.widget.ImageView ivImage;

    /**
     * Receives the ImageView the subclass has already located; no lookup happens here.
     */
    protected ItemZhengServiceImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned after super so that the base class is fully set up before the child reference
        // is stored.
        this.ivImage = ivImage;
    }

    @NonNull
    public static ItemZhengServiceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was registered through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemZhengServiceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A null root makes LayoutInflater ignore the XML root's layout params; attachToRoot false
        // leaves adding the view to the caller.
        return ViewDataBinding.<ItemZhengServiceImageBinding>inflateInternal(inflater, R.layout.item_zheng_service_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemZhengServiceImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemZhengServiceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: no parent is passed, so XML layout params on the root are not
        // applied.
        return ViewDataBinding.<ItemZhengServiceImageBinding>inflateInternal(inflater, R.layout.item_zheng_service_image, null, false, component);
    }

    public static ItemZhengServiceImageBinding bind(@NonNull View view) {
        // Attaches to an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemZhengServiceImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for views inflated from item_zheng_service_image, since the
        // subclass is picked by that layout id.
        return (ItemZhengServiceImageBinding)bind(component, view, R.layout.item_zheng_service_image);
    }
}
