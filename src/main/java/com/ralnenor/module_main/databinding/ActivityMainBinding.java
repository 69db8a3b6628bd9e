/*
 * Declares the main screen's view handles: a content container and a radio group holding four tab
 * buttons, all public and final so callers reach them without looking views up. A subclass
 * resolves the views and passes them to the protected constructor. The static inflate and bind
 * methods produce an instance; the shorter overloads fill in DataBindingUtil's default component
 * and forward to the longer ones, which hand the activity_main layout id to the library.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Abstract binding for activity_main: the tab content container and the bottom tab bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final RadioButton rbCommunity;
    @NonNull
    public final RadioButton rbHome;
    @NonNull
    public final RadioButton rbLeader;
    @NonNull
    public final RadioButton rbMine;
    @NonNull
    public final RadioGroup rgTabs;

    /**
     * Stores each view exactly as passed; callers must supply them in this parameter order, which
     * is alphabetical by field name rather than the order of the views in the layout.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flContent, RadioButton rbCommunity, RadioButton rbHome, RadioButton rbLeader,
        RadioButton rbMine, RadioGroup rgTabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.rbCommunity = rbCommunity;
        this.rbHome = rbHome;
        this.rbLeader = rbLeader;
        this.rbMine = rbMine;
        this.rgTabs = rgTabs;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root; root may be null when
        // nothing is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload below with the default component, which inflates detached from
        // any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view somewhere itself.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an inflated activity_main layout; the layout
        // id tells the library which binding to build for it.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
