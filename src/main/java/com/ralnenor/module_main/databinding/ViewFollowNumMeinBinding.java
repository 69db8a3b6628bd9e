/*
 * Holds the TextViews tvNum and tvSuffix from view_follow_num_mein and offers static inflate and
 * bind entry points for that layout. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads pass
 * R.layout.view_follow_num_mein to ViewDataBinding.inflateInternal or bind.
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
 * Binding for view_follow_num_mein.
 */
public abstract class ViewFollowNumMeinBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvSuffix;

    /**
     * tvNum and tvSuffix are final and come from the subclass's slots 1 and 2, in that order.
     */
    protected ViewFollowNumMeinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvNum
        , android.widget.TextView tvSuffix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNum = tvNum;
        this.tvSuffix = tvSuffix;
    }

    @NonNull
    public static ViewFollowNumMeinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default component; the parent and the attach choice pass through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFollowNumMeinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ViewFollowNumMeinBinding>inflateInternal(inflater, R.layout.view_follow_num_mein, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFollowNumMeinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFollowNumMeinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root to a container.
        return ViewDataBinding.<ViewFollowNumMeinBinding>inflateInternal(inflater, R.layout.view_follow_num_mein, null, false, component);
    }

    public static ViewFollowNumMeinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFollowNumMeinBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (ViewFollowNumMeinBinding)bind(component, view, R.layout.view_follow_num_mein);
    }
}
