/*
 * Exposes the banner, subscribe layout and more-text views of item_live_subs as final fields, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the component-taking versions. Those call inflateInternal or bind with
 * R.layout.item_live_subs, and a subclass hands the found views to the constructor.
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
 * Binding for item_live_subs.
 */
public abstract class ItemLiveSubsBinding extends ViewDataBinding {
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.LinearLayout layoutSubscribe;
    @NonNull
    public final android.widget.TextView tvMore;

    /**
     * Each view argument is stored as given, so the caller must pass them in banner,
     * layoutSubscribe, tvMore order or a field will hold the wrong view.
     */
    protected ItemLiveSubsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , android.widget.LinearLayout layoutSubscribe
        , android.widget.TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.layoutSubscribe = layoutSubscribe;
        this.tvMore = tvMore;
    }

    @NonNull
    public static ItemLiveSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent's layout parameters apply to the item
        // root without adding it to that parent, which suits adapter items.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLiveSubsBinding>inflateInternal(inflater, R.layout.item_live_subs, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiveSubsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root the root's layout attributes have no parent to resolve against, so the
        // caller must give the view its own layout params when adding it.
        return ViewDataBinding.<ItemLiveSubsBinding>inflateInternal(inflater, R.layout.item_live_subs, null, false, component);
    }

    public static ItemLiveSubsBinding bind(@NonNull View view) {
        // Delegates with the default component, as every component-less overload here does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLiveSubsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an item_live_subs layout, so pass the inflated
        // root rather than one of its children.
        return (ItemLiveSubsBinding)bind(component, view, R.layout.item_live_subs);
    }
}
