/*
 * Exposes the layout_community_home_top layout with two typed children, switcherSearch and the
 * TextView tvPublish. Static factories either inflate the layout or attach to a view already
 * inflated from it. The concrete subclass finds both views while mapping the tree and passes them
 * to the protected constructor, after which each field stays bound to that view for the binding's
 * life.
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
 * Binding for layout_community_home_top.
 */
public abstract class LayoutCommunityHomeTopBinding extends ViewDataBinding {
    /**
     * The view mapped from R.id.switcher_search, assigned once in the constructor.
     */
    @NonNull
    public final com.ralnenor.module_main.view.VerticalTextSwitcher switcherSearch;
    /**
     * The TextView mapped from R.id.tv_publish; click handling, if any, is wired by callers, not
     * here.
     */
    @NonNull
    public final android.widget.TextView tvPublish;

    /**
     * Takes the two views the subclass already located; no lookup happens here.
     */
    protected LayoutCommunityHomeTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnenor.module_main.view.VerticalTextSwitcher switcherSearch
        , android.widget.TextView tvPublish) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned after super, so the base class has recorded the root first.
        this.switcherSearch = switcherSearch;
        this.tvPublish = tvPublish;
    }

    @NonNull
    public static LayoutCommunityHomeTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCommunityHomeTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With a null root, LayoutInflater drops the XML root's layout params; attachToRoot false
        // leaves adding the view to the caller.
        return ViewDataBinding.<LayoutCommunityHomeTopBinding>inflateInternal(inflater, R.layout.layout_community_home_top, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCommunityHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCommunityHomeTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing no parent returns a detached root without its XML layout params.
        return ViewDataBinding.<LayoutCommunityHomeTopBinding>inflateInternal(inflater, R.layout.layout_community_home_top, null, false, component);
    }

    public static LayoutCommunityHomeTopBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommunityHomeTopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for views inflated from layout_community_home_top, since the
        // subclass is chosen by that layout id.
        return (LayoutCommunityHomeTopBinding)bind(component, view, R.layout.layout_community_home_top);
    }
}
