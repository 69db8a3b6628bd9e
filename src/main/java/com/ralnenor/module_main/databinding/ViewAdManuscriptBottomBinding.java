/*
 * Holds the RecyclerView rv from view_ad_manuscript_bottom and offers static inflate and bind
 * entry points for that layout. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads pass
 * R.layout.view_ad_manuscript_bottom to ViewDataBinding.inflateInternal or bind.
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
 * Binding for view_ad_manuscript_bottom.
 */
public abstract class ViewAdManuscriptBottomBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    protected ViewAdManuscriptBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        // rv is final and set once here from the subclass's slot 1; it is never reassigned.
        this.rv = rv;
    }

    @NonNull
    public static ViewAdManuscriptBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component, so any binding adapters installed there apply to this
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewAdManuscriptBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewAdManuscriptBottomBinding>inflateInternal(inflater, R.layout.view_ad_manuscript_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static ViewAdManuscriptBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewAdManuscriptBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no layout parameters from a container, and the
        // caller must attach it.
        return ViewDataBinding.<ViewAdManuscriptBottomBinding>inflateInternal(inflater, R.layout.view_ad_manuscript_bottom, null, false, component);
    }

    public static ViewAdManuscriptBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAdManuscriptBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (ViewAdManuscriptBottomBinding)bind(component, view, R.layout.view_ad_manuscript_bottom);
    }
}
