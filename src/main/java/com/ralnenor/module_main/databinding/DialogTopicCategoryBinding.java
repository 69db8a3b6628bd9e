/*
 * Base binding type for dialog_top_category's layout, dialog_topic_category, which exposes no
 * views as fields. Only static inflate and bind factories tied to R.layout.dialog_topic_category
 * remain. The short overloads add DataBindingUtil's default component and forward to the
 * deprecated ones, which reach ViewDataBinding. DialogTopicCategoryBindingImpl is the subclass
 * built for this layout.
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
 * Binding for dialog_topic_category.
 */
public abstract class DialogTopicCategoryBinding extends ViewDataBinding {

    /**
     * No view parameters, because the layout has no id-bearing views to expose; the subclass
     * passes 0 local fields.
     */
    protected DialogTopicCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Forwards with the default component, which is null unless one was set on DataBindingUtil.
     */
    @NonNull
    public static DialogTopicCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout into root and returns its binding; attachToRoot decides
     * whether the view is added to root.
     */
    @NonNull
    @Deprecated
    public static DialogTopicCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogTopicCategoryBinding>inflateInternal(inflater, R.layout.dialog_topic_category, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, through the overload below.
     */
    @NonNull
    public static DialogTopicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with false leaves the root unattached and without parent-built LayoutParams.
     */
    @NonNull
    @Deprecated
    public static DialogTopicCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogTopicCategoryBinding>inflateInternal(inflater, R.layout.dialog_topic_category, null, false, component);
    }

    /**
     * Binds a view already inflated from dialog_topic_category.
     */
    public static DialogTopicCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects the binding class, so the cast holds only for this layout's views.
     */
    @Deprecated
    public static DialogTopicCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogTopicCategoryBinding)bind(component, view, R.layout.dialog_topic_category);
    }
}
