/*
 * Base binding type for follow_item_news_pic_0, whose layout exposes no views as fields. Only
 * static inflate and bind factories for R.layout.follow_item_news_pic_0 are provided. The short
 * overloads add DataBindingUtil's default component and forward to the deprecated ones, which
 * reach ViewDataBinding. FollowItemNewsPic0BindingImpl is the subclass created for this layout.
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
 * Binding for follow_item_news_pic_0.
 */
public abstract class FollowItemNewsPic0Binding extends ViewDataBinding {

    /**
     * No view arguments, since the layout maps none; the subclass passes 0 local fields.
     */
    protected FollowItemNewsPic0Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default component, which is null unless one was set on DataBindingUtil.
     */
    @NonNull
    public static FollowItemNewsPic0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout into root and returns its binding; with attachToRoot
     * true the view is added to root.
     */
    @NonNull
    @Deprecated
    public static FollowItemNewsPic0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FollowItemNewsPic0Binding>inflateInternal(inflater, R.layout.follow_item_news_pic_0, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, through the overload below.
     */
    @NonNull
    public static FollowItemNewsPic0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with false returns an unattached root with no parent-built LayoutParams.
     */
    @NonNull
    @Deprecated
    public static FollowItemNewsPic0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FollowItemNewsPic0Binding>inflateInternal(inflater, R.layout.follow_item_news_pic_0, null, false, component);
    }

    /**
     * Binds a view already inflated from follow_item_news_pic_0.
     */
    public static FollowItemNewsPic0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id picks the binding class, so the cast assumes the view came from this layout.
     */
    @Deprecated
    public static FollowItemNewsPic0Binding bind(@NonNull View view, @Nullable Object component) {
        return (FollowItemNewsPic0Binding)bind(component, view, R.layout.follow_item_news_pic_0);
    }
}
