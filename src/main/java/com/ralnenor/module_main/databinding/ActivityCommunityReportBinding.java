/*
 * Holds typed references to the two id-carrying views of the activity_community_report layout, a
 * list and a text view, and provides static factories that inflate the layout or wrap an existing
 * tree of it. Every factory routes through ViewDataBinding, which constructs the concrete subclass
 * for this layout id, and that subclass fills the two final fields through the protected
 * constructor.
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
 * Binding for activity_community_report.
 */
public abstract class ActivityCommunityReportBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReason;
    @NonNull
    public final android.widget.TextView tvSubmit;

    /**
     * The list and text view are stored once in final fields, in the order the subclass reads them
     * from its slots.
     */
    protected ActivityCommunityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvReason
        , android.widget.TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvReason = rvReason;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static ActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the DataBindingUtil default component, null unless setDefaultComponent registered
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout parameters for the top view; attachToRoot true also adds
        // the tree to root.
        return ViewDataBinding.<ActivityCommunityReportBinding>inflateInternal(inflater, R.layout.activity_community_report, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without any parent, so the caller is responsible for attaching the returned
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityCommunityReportBinding>inflateInternal(inflater, R.layout.activity_community_report, null, false, component);
    }

    /**
     * For a tree already inflated from activity_community_report; pass that layout's root view.
     */
    public static ActivityCommunityReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityReportBinding bind(@NonNull View view, @Nullable Object component) {
        // This layout id is what makes the created binding an ActivityCommunityReportBinding, so
        // the cast holds.
        return (ActivityCommunityReportBinding)bind(component, view, R.layout.activity_community_report);
    }
}
