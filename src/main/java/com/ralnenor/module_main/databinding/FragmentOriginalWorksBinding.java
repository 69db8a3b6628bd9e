/*
 * Gives typed access to the single TextView of the fragment_original_works layout, plus the static
 * calls that create this binding. The inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.fragment_original_works, and the bind overloads end in the base class bind with
 * the same id. Each returns a subclass instance already holding the view. The shorter overloads
 * pass DataBindingUtil's default component to the deprecated ones that take a component.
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
 * Binding for fragment_original_works.
 */
public abstract class FragmentOriginalWorksBinding extends ViewDataBinding {
    /**
     * Text view from the layout, set once by the subclass constructor.
     */
    @NonNull
    public final android.widget.TextView tvLegalStatus;

    /**
     * Used only by the Impl subclass once it has found the view in the inflated tree.
     */
    protected FragmentOriginalWorksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvLegalStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLegalStatus = tvLegalStatus;
    }

    @NonNull
    public static FragmentOriginalWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Falls back on the component from DataBindingUtil.setDefaultComponent, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOriginalWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root is used only for layout parameters and the new view is
        // not added to it.
        return ViewDataBinding.<FragmentOriginalWorksBinding>inflateInternal(inflater, R.layout.fragment_original_works, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOriginalWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOriginalWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so nothing is attached and parent layout parameters are not
        // applied.
        return ViewDataBinding.<FragmentOriginalWorksBinding>inflateInternal(inflater, R.layout.fragment_original_works, null, false, component);
    }

    public static FragmentOriginalWorksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOriginalWorksBinding bind(@NonNull View view, @Nullable Object component) {
        // An already-bound view yields its existing binding; otherwise the view must come from
        // fragment_original_works for the cast to succeed.
        return (FragmentOriginalWorksBinding)bind(component, view, R.layout.fragment_original_works);
    }
}
