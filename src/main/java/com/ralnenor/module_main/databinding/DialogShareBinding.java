/*
 * Base binding type for dialog_share. It holds three id-bearing views, img_cancel, rv_item and
 * textview, as public final fields, and provides static inflate and bind factories tied to
 * R.layout.dialog_share. The short overloads supply DataBindingUtil's default component and
 * forward to the deprecated ones, which call ViewDataBinding directly. DialogShareBindingImpl
 * provides the views through the protected constructor.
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
 * Binding for dialog_share.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
    /**
     * This and the two other view fields are set once from the mapped views and never change
     * afterwards.
     */
    @NonNull
    public final android.widget.ImageView imgCancel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvItem;
    @NonNull
    public final android.widget.TextView textview;

    /**
     * _localFieldCount counts the observable fields the subclass tracks; DialogShareBindingImpl
     * passes 0.
     */
    protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgCancel
        , androidx.recyclerview.widget.RecyclerView rvItem
        , android.widget.TextView textview) {
        // Superclass setup comes first because Java requires the super call before the fields can
        // be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCancel = imgCancel;
        this.rvItem = rvItem;
        this.textview = textview;
    }

    /**
     * Forwards with the default component, which stays null unless one was set on DataBindingUtil.
     */
    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_share into root and returns the binding created for it;
        // attachToRoot decides whether the view is added to root.
        return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the root gets no parent-built LayoutParams and comes back
        // unattached.
        return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
    }

    /**
     * Binds a view already inflated from dialog_share, using the default component.
     */
    public static DialogShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, so the cast only holds for views inflated from
        // dialog_share.
        return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
    }
}
