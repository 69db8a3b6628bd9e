/*
 * Holds typed references to the id-bearing views of activity_vp_imgedit, three TextViews and a
 * ViewPager, and provides static factories that inflate the layout or bind a view already inflated
 * from it. The subclass finds the views and sets the final fields through the protected
 * constructor. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, and the shorter overloads pass the default component.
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
 * Binding for activity_vp_imgedit.
 */
public abstract class ActivityVpImgeditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnLast;
    @NonNull
    public final android.widget.TextView btnNext;
    @NonNull
    public final android.widget.TextView btnSure;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;

    /**
     * The three TextViews and the ViewPager must come in the order the subclass casts them from
     * its bindings array.
     */
    protected ActivityVpImgeditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnLast
        , android.widget.TextView btnNext
        , android.widget.TextView btnSure
        , androidx.viewpager.widget.ViewPager viewpager) {
        // The base is set up first; _localFieldCount is zero from the subclass since nothing is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLast = btnLast;
        this.btnNext = btnNext;
        this.btnSure = btnSure;
        this.viewpager = viewpager;
    }

    /**
     * Forwards DataBindingUtil.getDefaultComponent(), which is null unless one was set;
     * attachToRoot false uses the parent only for layout params.
     */
    @NonNull
    public static ActivityVpImgeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVpImgeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVpImgeditBinding>inflateInternal(inflater, R.layout.activity_vp_imgedit, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityVpImgeditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVpImgeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVpImgeditBinding>inflateInternal(inflater, R.layout.activity_vp_imgedit, null, false, component);
    }

    /**
     * The view should be the root of an activity_vp_imgedit inflation, because the layout id below
     * selects the binding class.
     */
    public static ActivityVpImgeditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVpImgeditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVpImgeditBinding)bind(component, view, R.layout.activity_vp_imgedit);
    }
}
