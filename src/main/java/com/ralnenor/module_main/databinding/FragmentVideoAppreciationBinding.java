/*
 * Exposes the single TextView of the fragment_video_appreciation layout as a public field and
 * provides static factories for it. The inflate overloads end in inflateInternal with
 * R.layout.fragment_video_appreciation. The bind overloads cast ViewDataBinding's bind result for
 * that same id. Overloads without a component use DataBindingUtil.getDefaultComponent. A subclass
 * supplies the view through the protected constructor, and the field does not change after that.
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
 * Binding for fragment_video_appreciation.
 */
public abstract class FragmentVideoAppreciationBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and declared non-null.
     */
    @NonNull
    public final android.widget.TextView tvLegalStatus;

    /**
     * _localFieldCount tells the superclass how many observable fields the subclass tracks.
     */
    protected FragmentVideoAppreciationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvLegalStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLegalStatus = tvLegalStatus;
    }

    @NonNull
    public static FragmentVideoAppreciationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent has been
        // called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideoAppreciationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only supplies layout parameters for the new
        // view.
        return ViewDataBinding.<FragmentVideoAppreciationBinding>inflateInternal(inflater, R.layout.fragment_video_appreciation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVideoAppreciationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVideoAppreciationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflater drops the layout's top-level layout parameters.
        return ViewDataBinding.<FragmentVideoAppreciationBinding>inflateInternal(inflater, R.layout.fragment_video_appreciation, null, false, component);
    }

    public static FragmentVideoAppreciationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoAppreciationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_video_appreciation layout.
        return (FragmentVideoAppreciationBinding)bind(component, view, R.layout.fragment_video_appreciation);
    }
}
