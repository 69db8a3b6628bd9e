/*
 * Typed binding for item_leader_level that exposes the tvContent TextView and the viewLine view of
 * that layout. Its inflate overloads create a new tree from the layout, and its bind overloads
 * wrap an existing one. Each passes the layout id to ViewDataBinding, which builds the concrete
 * subclass that calls the protected constructor.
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
 * Binding for item_leader_level.
 */
public abstract class ItemLeaderLevelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;
    /**
     * viewLine is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View viewLine;

    protected ItemLeaderLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
        , android.view.View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemLeaderLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default component. When attachToRoot is false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLeaderLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLeaderLevelBinding>inflateInternal(inflater, R.layout.item_leader_level, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLeaderLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLeaderLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemLeaderLevelBinding>inflateInternal(inflater, R.layout.item_leader_level, null, false, component);
    }

    public static ItemLeaderLevelBinding bind(@NonNull View view) {
        // Uses the default component, as the one-argument inflate does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLeaderLevelBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLeaderLevelBinding)bind(component, view, R.layout.item_leader_level);
    }
}
