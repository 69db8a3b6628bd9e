/*
 * Exposes the four views of activity_search_location that have ids, and provides inflate and bind
 * entry points. The constructor only records the views a subclass passes in. The overloads without
 * a component use DataBindingUtil's default, and all paths end in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_search_location.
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
 * Binding for activity_search_location.
 */
public abstract class ActivitySearchLocationBinding extends ViewDataBinding {
    /**
     * This field and the three below are final and set only by the constructor.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvResult;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvClose;

    /**
     * The four view parameters are positional and must match the order the subclass takes from its
     * slots 1 to 4.
     */
    protected ActivitySearchLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , androidx.recyclerview.widget.RecyclerView rvResult
        , android.widget.TextView tvCancel
        , android.widget.TextView tvClose) {
        // The base binding is set up before the view fields, with an observed-field count supplied
        // by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.rvResult = rvResult;
        this.tvCancel = tvCancel;
        this.tvClose = tvClose;
    }

    @NonNull
    public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree becomes a child of root; when false, root
        // only shapes the layout params.
        return ViewDataBinding.<ActivitySearchLocationBinding>inflateInternal(inflater, R.layout.activity_search_location, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false give an unattached tree.
        return ViewDataBinding.<ActivitySearchLocationBinding>inflateInternal(inflater, R.layout.activity_search_location, null, false, component);
    }

    public static ActivitySearchLocationBinding bind(@NonNull View view) {
        // Uses the default component to bind a view that already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for the activity_search_location layout id to this type.
        return (ActivitySearchLocationBinding)bind(component, view, R.layout.activity_search_location);
    }
}
