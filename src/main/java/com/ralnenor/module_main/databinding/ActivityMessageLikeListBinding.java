/*
 * Holds typed handles to a layout's SmartRefreshLayout and RecyclerView, plus the static ways to
 * obtain them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_message_like_list. The data-binding runtime then builds the concrete
 * subclass for that layout id, which fills the final fields through the protected constructor.
 * Overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_message_like_list.
 */
public abstract class ActivityMessageLikeListBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the mapped view tree and never reassigned.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLikeList;

    /**
     * _localFieldCount goes straight to the base class, which sizes its observable-field tracking
     * from it; the view parameters arrive in the subclass's slot order.
     */
    protected ActivityMessageLikeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rvLikeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refresh = refresh;
        this.rvLikeList = rvLikeList;
    }

    @NonNull
    public static ActivityMessageLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; with false, root only supplies layout
        // parameters for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument types the result, so this layout id must resolve to a
        // subclass of this class.
        return ViewDataBinding.<ActivityMessageLikeListBinding>inflateInternal(inflater, R.layout.activity_message_like_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageLikeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, matching the parentless two-argument overload above.
        return ViewDataBinding.<ActivityMessageLikeListBinding>inflateInternal(inflater, R.layout.activity_message_like_list, null, false, component);
    }

    public static ActivityMessageLikeListBinding bind(@NonNull View view) {
        // view must be the root of an already inflated activity_message_like_list tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageLikeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only because the runtime maps this layout id to a subclass of this type.
        return (ActivityMessageLikeListBinding)bind(component, view, R.layout.activity_message_like_list);
    }
}
