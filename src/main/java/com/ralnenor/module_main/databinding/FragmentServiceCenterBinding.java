/*
 * Holds the six id-tagged views of the fragment_service_center layout as final fields, among them
 * an EditText, a TextView, two ImageViews, a plain View and a Toolbar. Static factories build an
 * instance by inflating that layout through ViewDataBinding.inflateInternal or by binding an
 * existing view through the inherited static bind. Each factory without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to its deprecated twin. The views are passed to
 * the protected constructor by a subclass, which owns the mapping from view ids to fields.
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
 * Binding for fragment_service_center.
 */
public abstract class FragmentServiceCenterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText contentEt;
    @NonNull
    public final android.widget.TextView contentNumTv;
    @NonNull
    public final android.widget.ImageView ivBackgroundClose;
    @NonNull
    public final android.widget.ImageView ivBackgroundView;
    @NonNull
    public final android.view.View submit;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * ivBackgroundClose and ivBackgroundView share the ImageView type, so a subclass that swapped
     * those two arguments would still compile but would bind each field to the other image.
     */
    protected FragmentServiceCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText contentEt
        , android.widget.TextView contentNumTv
        , android.widget.ImageView ivBackgroundClose
        , android.widget.ImageView ivBackgroundView
        , android.view.View submit
        , androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEt = contentEt;
        this.contentNumTv = contentNumTv;
        this.ivBackgroundClose = ivBackgroundClose;
        this.ivBackgroundView = ivBackgroundView;
        this.submit = submit;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards to the overload that takes a component, using the default one from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // R.layout.fragment_service_center is fixed here, so every binding made through this class
        // inflates the same layout.
        return ViewDataBinding.<FragmentServiceCenterBinding>inflateInternal(inflater, R.layout.fragment_service_center, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root to
        // a container itself.
        return ViewDataBinding.<FragmentServiceCenterBinding>inflateInternal(inflater, R.layout.fragment_service_center, null, false, component);
    }

    public static FragmentServiceCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentServiceCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast, so the view must come from fragment_service_center for the cast to
        // hold.
        return (FragmentServiceCenterBinding)bind(component, view, R.layout.fragment_service_center);
    }
}
