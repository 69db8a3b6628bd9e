/*
 * Gives typed access to the views of the activity_zheng_service layout. The inflate overloads
 * build a new view tree from that layout, and the bind overloads wrap a tree already built from
 * it. Every path ends in a ViewDataBinding helper that returns the concrete binding for the layout
 * id. The view fields are final and are set once by the constructor.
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
 * Binding for activity_zheng_service.
 */
public abstract class ActivityZhengServiceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    /**
     * Takes views already located in the tree. The local field count goes unchanged to the
     * superclass, and the implementing class passes 0.
     */
    protected ActivityZhengServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llContent
        , androidx.recyclerview.widget.RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.rv = rv;
    }

    @NonNull
    public static ActivityZhengServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default component. With attachToRoot true the new tree is added to root;
        // otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZhengServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityZhengServiceBinding>inflateInternal(inflater, R.layout.activity_zheng_service, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityZhengServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZhengServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout
        // parameters from a container.
        return ViewDataBinding.<ActivityZhengServiceBinding>inflateInternal(inflater, R.layout.activity_zheng_service, null, false, component);
    }

    public static ActivityZhengServiceBinding bind(@NonNull View view) {
        // Meant for a view already inflated from activity_zheng_service, with the default
        // component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityZhengServiceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityZhengServiceBinding)bind(component, view, R.layout.activity_zheng_service);
    }
}
