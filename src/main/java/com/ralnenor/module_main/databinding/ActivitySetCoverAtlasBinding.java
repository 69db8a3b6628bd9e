/*
 * Exposes the TextView btn and the RecyclerView rcv of activity_set_cover_atlas as public final
 * fields, and offers static factories to inflate that layout or bind an already inflated view. All
 * factories end in ViewDataBinding with R.layout.activity_set_cover_atlas, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_set_cover_atlas.
 */
public abstract class ActivitySetCoverAtlasBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcv;

    /**
     * Subclasses pass views found in the inflated tree, so each field names one view for the
     * binding's life.
     */
    protected ActivitySetCoverAtlasBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btn
        , androidx.recyclerview.widget.RecyclerView rcv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.rcv = rcv;
    }

    @NonNull
    public static ActivitySetCoverAtlasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the result is added to root. With it false, root only gives
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetCoverAtlasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload in this class ends here or in the two-argument sibling, both with
        // the same layout id.
        return ViewDataBinding.<ActivitySetCoverAtlasBinding>inflateInternal(inflater, R.layout.activity_set_cover_atlas, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySetCoverAtlasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetCoverAtlasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the top element without resolved layout parameters, so the caller
        // must set them when adding the view.
        return ViewDataBinding.<ActivitySetCoverAtlasBinding>inflateInternal(inflater, R.layout.activity_set_cover_atlas, null, false, component);
    }

    public static ActivitySetCoverAtlasBinding bind(@NonNull View view) {
        // Wraps an existing view rather than building a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetCoverAtlasBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_set_cover_atlas.
        return (ActivitySetCoverAtlasBinding)bind(component, view, R.layout.activity_set_cover_atlas);
    }
}
