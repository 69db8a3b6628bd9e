/*
 * Declares typed fields for the llContent container and the rv list of
 * activity_one_step_service_sub_list, plus the static factories that create or attach its binding.
 * The inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component. They forward to the deprecated overloads, which pass
 * R.layout.activity_one_step_service_sub_list to ViewDataBinding. The fields match the
 * service-hall binding in name and type, but this class belongs to a separate layout. The two
 * binding types are therefore not interchangeable.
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
 * Binding for activity_one_step_service_sub_list.
 */
public abstract class ActivityOneStepServiceSubListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    /**
     * Only the subclass calls this constructor, supplying bindings[1] and bindings[2] in the order
     * llContent, rv.
     */
    protected ActivityOneStepServiceSubListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llContent
        , androidx.recyclerview.widget.RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.rv = rv;
    }

    @NonNull
    public static ActivityOneStepServiceSubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOneStepServiceSubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root is used
        // only for layout parameters.
        return ViewDataBinding.<ActivityOneStepServiceSubListBinding>inflateInternal(inflater, R.layout.activity_one_step_service_sub_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOneStepServiceSubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOneStepServiceSubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOneStepServiceSubListBinding>inflateInternal(inflater, R.layout.activity_one_step_service_sub_list, null, false, component);
    }

    public static ActivityOneStepServiceSubListBinding bind(@NonNull View view) {
        // Binds a tree that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOneStepServiceSubListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOneStepServiceSubListBinding)bind(component, view, R.layout.activity_one_step_service_sub_list);
    }
}
