/*
 * Exposes ten views of activity_set_text_size as public final fields: an IndicatorSeekBar and nine
 * TextViews. Static factories inflate the layout, optionally into a parent, or bind a view that
 * already exists. Every path ends in a ViewDataBinding call keyed by
 * R.layout.activity_set_text_size, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A caller inflates or binds once and then reads the
 * fields.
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
 * Binding for activity_set_text_size.
 */
public abstract class ActivitySetTextSizeBinding extends ViewDataBinding {
    /**
     * The only field that is not a TextView. The other nine fields follow it in alphabetical order
     * of their names.
     */
    @NonNull
    public final com.warkiz.widget.IndicatorSeekBar indicator;
    @NonNull
    public final android.widget.TextView tvBig;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvCustom;
    @NonNull
    public final android.widget.TextView tvDetailTitle;
    @NonNull
    public final android.widget.TextView tvListTitle;
    @NonNull
    public final android.widget.TextView tvSmall;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvVeryBig;

    /**
     * Subclasses must pass the ten views in this order. The nine TextView arguments share a type,
     * so a swap, such as tvSmall and tvBig, would compile and leave two fields pointing at the
     * wrong views.
     */
    protected ActivitySetTextSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.warkiz.widget.IndicatorSeekBar indicator
        , android.widget.TextView tvBig
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvContent
        , android.widget.TextView tvCustom
        , android.widget.TextView tvDetailTitle
        , android.widget.TextView tvListTitle
        , android.widget.TextView tvSmall
        , android.widget.TextView tvTime
        , android.widget.TextView tvVeryBig) {
        // The base class receives the binding component, root and local field count before any
        // view field is assigned, so these fields are still null during the super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.tvBig = tvBig;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvCustom = tvCustom;
        this.tvDetailTitle = tvDetailTitle;
        this.tvListTitle = tvListTitle;
        this.tvSmall = tvSmall;
        this.tvTime = tvTime;
        this.tvVeryBig = tvVeryBig;
    }

    @NonNull
    public static ActivitySetTextSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // When attachToRoot is true the inflated tree becomes a child of root. When false, root
        // only supplies layout parameters for the top element.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetTextSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated, yet every inflate overload that takes a parent routes through this
        // one with the same layout id.
        return ViewDataBinding.<ActivitySetTextSizeBinding>inflateInternal(inflater, R.layout.activity_set_text_size, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySetTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetTextSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the top element's layout_ attributes are not applied.
        // The caller must give the returned root layout parameters when adding it.
        return ViewDataBinding.<ActivitySetTextSizeBinding>inflateInternal(inflater, R.layout.activity_set_text_size, null, false, component);
    }

    public static ActivitySetTextSizeBinding bind(@NonNull View view) {
        // For a view already inflated from activity_set_text_size by other means, for example a
        // plain LayoutInflater call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetTextSizeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_set_text_size. A view from
        // another layout yields a binding of a different type.
        return (ActivitySetTextSizeBinding)bind(component, view, R.layout.activity_set_text_size);
    }
}
