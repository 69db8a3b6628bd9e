/*
 * Public face of the activity_demo_list binding. It exposes the RecyclerView as a final field and
 * provides static factories that inflate the layout or bind an existing root. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated ones that take
 * it.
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
 * Binding for activity_demo_list.
 */
public abstract class ActivityDemoListBinding extends ViewDataBinding {
    /**
     * Supplied by the subclass constructor and non-null afterwards. It is the only view the
     * implementation maps by id.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDemoList;

    protected ActivityDemoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvDemoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDemoList = rvDemoList;
    }

    @NonNull
    public static ActivityDemoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, the new view is returned unattached and root only supplies its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDemoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDemoListBinding>inflateInternal(inflater, R.layout.activity_demo_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDemoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDemoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned view has no layout parameters until it is
        // added to a container.
        return ViewDataBinding.<ActivityDemoListBinding>inflateInternal(inflater, R.layout.activity_demo_list, null, false, component);
    }

    public static ActivityDemoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDemoListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDemoListBinding)bind(component, view, R.layout.activity_demo_list);
    }
}
