/*
 * Exposes the single legal-status text view of fragment_article_appreciation, along with static
 * factories that inflate that layout or wrap a view already inflated from it. The inflate and bind
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones. Those pass R.layout.fragment_article_appreciation to ViewDataBinding's helpers.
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
 * Binding for fragment_article_appreciation.
 */
public abstract class FragmentArticleAppreciationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvLegalStatus;

    /**
     * The subclass supplies tvLegalStatus from bindings[1]; it is stored once and never replaced.
     */
    protected FragmentArticleAppreciationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvLegalStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLegalStatus = tvLegalStatus;
    }

    @NonNull
    public static FragmentArticleAppreciationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When root is given but attachToRoot is false, root only lends layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentArticleAppreciationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentArticleAppreciationBinding>inflateInternal(inflater, R.layout.fragment_article_appreciation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentArticleAppreciationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentArticleAppreciationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentArticleAppreciationBinding>inflateInternal(inflater, R.layout.fragment_article_appreciation, null, false, component);
    }

    public static FragmentArticleAppreciationBinding bind(@NonNull View view) {
        // Wraps an already-inflated view instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentArticleAppreciationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_article_appreciation.
        return (FragmentArticleAppreciationBinding)bind(component, view, R.layout.fragment_article_appreciation);
    }
}
