/*
 * Gives typed access to the three views of the view_leader_board_select_info layout, and static
 * factories that create or attach a binding for it. The inflate overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and pass on to the deprecated overloads, which call
 * inflateInternal with this layout id. bind does the same for a view that is already inflated. The
 * concrete subclass finds the views and hands them to the protected constructor, which fills the
 * public final fields.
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
 * Binding for view_leader_board_select_info.
 */
public abstract class ViewLeaderBoardSelectInfoBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and never reassigned, so a caller may hold this reference for as
     * long as the binding lives.
     */
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvSelectContent;
    @NonNull
    public final android.widget.TextView tvSelectTitle;

    /**
     * Views arrive in the same order as the fields. _localFieldCount tells ViewDataBinding how
     * many observable fields to track; the subclass passes 0.
     */
    protected ViewLeaderBoardSelectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvSelectContent
        , android.widget.TextView tvSelectTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvSelectContent = tvSelectContent;
        this.tvSelectTitle = tvSelectTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view. With
     * true, the view is also added to root.
     */
    @NonNull
    public static ViewLeaderBoardSelectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLeaderBoardSelectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewLeaderBoardSelectInfoBinding>inflateInternal(inflater, R.layout.view_leader_board_select_info, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLeaderBoardSelectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the layout's root gets no layout parameters from a
     * container and is left unattached.
     */
    @NonNull
    @Deprecated
    public static ViewLeaderBoardSelectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewLeaderBoardSelectInfoBinding>inflateInternal(inflater, R.layout.view_leader_board_select_info, null, false, component);
    }

    public static ViewLeaderBoardSelectInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLeaderBoardSelectInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the lookup is keyed by this layout id.
        return (ViewLeaderBoardSelectInfoBinding)bind(component, view, R.layout.view_leader_board_select_info);
    }
}
