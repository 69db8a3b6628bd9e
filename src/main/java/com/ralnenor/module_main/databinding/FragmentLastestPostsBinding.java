/*
 * Gives typed access to the fragment_lastest_posts layout, which exposes no child views as fields,
 * only the root that the base class holds. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_lastest_posts, and the bind overloads end
 * in the base bind. The forms without a component supply DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_lastest_posts.
 */
public abstract class FragmentLastestPostsBinding extends ViewDataBinding {

    /**
     * There is nothing to store beyond what the base class keeps, so subclasses only forward the
     * component, the root and the field count.
     */
    protected FragmentLastestPostsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentLastestPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot has an effect only when root is non-null. With false, root still supplies
        // layout parameters for the returned view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLastestPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLastestPostsBinding>inflateInternal(inflater, R.layout.fragment_lastest_posts, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLastestPostsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLastestPostsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and nothing is attached, so the caller decides where the returned
        // root goes.
        return ViewDataBinding.<FragmentLastestPostsBinding>inflateInternal(inflater, R.layout.fragment_lastest_posts, null, false, component);
    }

    public static FragmentLastestPostsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLastestPostsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding the base class builds for view, and the cast narrows
        // the ViewDataBinding it returns.
        return (FragmentLastestPostsBinding)bind(component, view, R.layout.fragment_lastest_posts);
    }
}
