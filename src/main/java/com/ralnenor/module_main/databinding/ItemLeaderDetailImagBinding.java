/*
 * Typed binding for item_leader_detail_imag, exposing two ImageViews of that layout as ivItem and
 * ivPlay. Instances come from the static inflate overloads, which build a new tree, or from the
 * bind overloads, which attach to an existing one. All of them hand the layout id to
 * ViewDataBinding, which creates the concrete subclass that passes the views to the protected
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
 * Binding for item_leader_detail_imag.
 */
public abstract class ItemLeaderDetailImagBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivItem;
    @NonNull
    public final android.widget.ImageView ivPlay;

    protected ItemLeaderDetailImagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivItem
        , android.widget.ImageView ivPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItem = ivItem;
        this.ivPlay = ivPlay;
    }

    @NonNull
    public static ItemLeaderDetailImagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Equivalent to the four-argument inflate with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLeaderDetailImagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLeaderDetailImagBinding>inflateInternal(inflater, R.layout.item_leader_detail_imag, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLeaderDetailImagBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the same default component as the one-argument bind below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLeaderDetailImagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree, which the caller adds to
        // a container itself.
        return ViewDataBinding.<ItemLeaderDetailImagBinding>inflateInternal(inflater, R.layout.item_leader_detail_imag, null, false, component);
    }

    public static ItemLeaderDetailImagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLeaderDetailImagBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the runtime for this layout's binding of the given view and casts the result.
        return (ItemLeaderDetailImagBinding)bind(component, view, R.layout.item_leader_detail_imag);
    }
}
