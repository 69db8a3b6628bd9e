/*
 * Exposes the layout_bread_select layout with three typed children: crumbView, layout_2 and the
 * RecyclerView rv. Static factories either inflate the layout or attach to a view already inflated
 * from it. The concrete subclass locates the three views while mapping the tree and passes them to
 * the protected constructor, so each field points at one fixed view for the binding's life.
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
 * Binding for layout_bread_select.
 */
public abstract class LayoutBreadSelectBinding extends ViewDataBinding {
    /**
     * The view mapped from R.id.crumb_view, set once in the constructor.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.CrumbView crumbView;
    /**
     * Keeps the name layout_2 from its R.id, and points at that LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout layout_2;
    /**
     * The view mapped from R.id.rv; the binding only holds it, and adapter and layout manager
     * setup happen elsewhere.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    /**
     * Receives the three views already located by the subclass; nothing is looked up here.
     */
    protected LayoutBreadSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnenor.module_main.widget.CrumbView crumbView
        , android.widget.LinearLayout layout_2
        , androidx.recyclerview.widget.RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        // All three fields are assigned after super, once the base class has recorded the root.
        this.crumbView = crumbView;
        this.layout_2 = layout_2;
        this.rv = rv;
    }

    @NonNull
    public static LayoutBreadSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBreadSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A null root makes LayoutInflater drop the XML root's layout params; attachToRoot false
        // leaves attaching to the caller.
        return ViewDataBinding.<LayoutBreadSelectBinding>inflateInternal(inflater, R.layout.layout_bread_select, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBreadSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBreadSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back detached, and without XML layout params, since no parent is given.
        return ViewDataBinding.<LayoutBreadSelectBinding>inflateInternal(inflater, R.layout.layout_bread_select, null, false, component);
    }

    public static LayoutBreadSelectBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBreadSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from layout_bread_select, because the subclass is
        // chosen by that layout id.
        return (LayoutBreadSelectBinding)bind(component, view, R.layout.layout_bread_select);
    }
}
