/*
 * Gives typed access to the single LeaderBreadSelectView of the fragment_leader_bread_select
 * layout, plus factories that create a binding by inflating the layout or look one up for an
 * existing view. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_leader_bread_select, and bind overloads end in the base bind. Forms without a
 * component use DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_leader_bread_select.
 */
public abstract class FragmentLeaderBreadSelectBinding extends ViewDataBinding {
    @NonNull
    public final com.ralnenor.module_main.widget.LeaderBreadSelectView viewLeaderSelect;

    /**
     * The subclass supplies the view it has already found in the tree, and the view is stored once
     * in a final field.
     */
    protected FragmentLeaderBreadSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralnenor.module_main.widget.LeaderBreadSelectView viewLeaderSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewLeaderSelect = viewLeaderSelect;
    }

    @NonNull
    public static FragmentLeaderBreadSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true adds the tree to root. False leaves attaching to the caller, while
        // root still shapes the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeaderBreadSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLeaderBreadSelectBinding>inflateInternal(inflater, R.layout.fragment_leader_bread_select, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLeaderBreadSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLeaderBreadSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and nothing is attached, so the caller is responsible for placing the
        // returned root.
        return ViewDataBinding.<FragmentLeaderBreadSelectBinding>inflateInternal(inflater, R.layout.fragment_leader_bread_select, null, false, component);
    }

    public static FragmentLeaderBreadSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLeaderBreadSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build, and the cast narrows the
        // result.
        return (FragmentLeaderBreadSelectBinding)bind(component, view, R.layout.fragment_leader_bread_select);
    }
}
