/*
 * Exposes nine id-bearing views of the activity_id_identified layout as final fields: a
 * ConstraintLayout container, a plain View named line, and seven TextViews. Static factories
 * inflate that layout or wrap a view already inflated from it. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
 * Inflation therefore always goes through inflateInternal, and wrapping through the base bind,
 * both keyed on the activity_id_identified layout id.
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
 * Binding for activity_id_identified.
 */
public abstract class ActivityIdIdentifiedBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutInfo;
    /**
     * Typed only as View, so callers get View methods alone without a cast.
     */
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.TextView tvID;
    @NonNull
    public final android.widget.TextView tvIDHint;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNameHint;
    @NonNull
    public final android.widget.TextView tvRealName;
    @NonNull
    public final android.widget.TextView tvRealNameHint;

    protected ActivityIdIdentifiedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutInfo
        , android.view.View line
        , android.widget.TextView tvHint
        , android.widget.TextView tvID
        , android.widget.TextView tvIDHint
        , android.widget.TextView tvName
        , android.widget.TextView tvNameHint
        , android.widget.TextView tvRealName
        , android.widget.TextView tvRealNameHint) {
        // The base constructor runs first, then each field copies its argument once. Seven
        // parameters share the TextView type, so the order here and in any subclass call must
        // match exactly. A swapped pair would still compile but bind the wrong text to each field.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutInfo = layoutInfo;
        this.line = line;
        this.tvHint = tvHint;
        this.tvID = tvID;
        this.tvIDHint = tvIDHint;
        this.tvName = tvName;
        this.tvNameHint = tvNameHint;
        this.tvRealName = tvRealName;
        this.tvRealNameHint = tvRealNameHint;
    }

    @NonNull
    public static ActivityIdIdentifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIdIdentifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller must attach
        // the returned binding's root view to a parent.
        return ViewDataBinding.<ActivityIdIdentifiedBinding>inflateInternal(inflater, R.layout.activity_id_identified, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIdIdentifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIdIdentifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null as the parent means the inflated root gets no layout params from a
        // container.
        return ViewDataBinding.<ActivityIdIdentifiedBinding>inflateInternal(inflater, R.layout.activity_id_identified, null, false, component);
    }

    public static ActivityIdIdentifiedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdIdentifiedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from activity_id_identified, since the layout id
        // passed here selects the binding type.
        return (ActivityIdIdentifiedBinding)bind(component, view, R.layout.activity_id_identified);
    }
}
