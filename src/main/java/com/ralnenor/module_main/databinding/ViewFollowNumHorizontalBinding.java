/*
 * Gives typed inflate and bind entry points for view_follow_num_horizontal. The binding declares
 * no view fields, so it only exposes the root. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * pass R.layout.view_follow_num_horizontal to ViewDataBinding.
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
 * Binding for view_follow_num_horizontal.
 */
public abstract class ViewFollowNumHorizontalBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because no child view of this layout is exposed.
     */
    protected ViewFollowNumHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewFollowNumHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFollowNumHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewFollowNumHorizontalBinding>inflateInternal(inflater, R.layout.view_follow_num_horizontal, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFollowNumHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFollowNumHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller must attach the returned root.
        return ViewDataBinding.<ViewFollowNumHorizontalBinding>inflateInternal(inflater, R.layout.view_follow_num_horizontal, null, false, component);
    }

    public static ViewFollowNumHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFollowNumHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (ViewFollowNumHorizontalBinding)bind(component, view, R.layout.view_follow_num_horizontal);
    }
}
