/*
 * Exposes the six views of the activity_leader_board_search layout as final fields and gives
 * static ways to obtain a binding for that layout. The inflate overloads create the view tree from
 * R.layout.activity_leader_board_search, while bind wraps a tree that already exists. Calls that
 * omit a component fill in DataBindingUtil.getDefaultComponent() and route to the deprecated
 * overload taking one. The subclass reaches the protected constructor with views already cast to
 * these field types.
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
 * Binding for activity_leader_board_search.
 */
public abstract class ActivityLeaderBoardSearchBinding extends ViewDataBinding {
    /**
     * The fields are public, final and non-null, assigned only in the constructor, so a caller may
     * read any of them right after inflate or bind returns.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final com.google.android.material.chip.ChipGroup groupHistory;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHistory;
    @NonNull
    public final android.widget.LinearLayout layoutResult;
    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * Parameters follow the fields' alphabetical order. Every type here differs, so passing the
     * views out of order fails to compile rather than binding the wrong widget.
     */
    protected ActivityLeaderBoardSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , com.google.android.material.chip.ChipGroup groupHistory
        , android.widget.ImageView ivDelete
        , androidx.constraintlayout.widget.ConstraintLayout layoutHistory
        , android.widget.LinearLayout layoutResult
        , android.widget.TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.groupHistory = groupHistory;
        this.ivDelete = ivDelete;
        this.layoutHistory = layoutHistory;
        this.layoutResult = layoutResult;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static ActivityLeaderBoardSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component. If attachToRoot is true, the new view is added to
        // root as well as sized by it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaderBoardSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so this factory always inflates activity_leader_board_search
        // whatever component is passed.
        return ViewDataBinding.<ActivityLeaderBoardSearchBinding>inflateInternal(inflater, R.layout.activity_leader_board_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLeaderBoardSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaderBoardSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root view is detached and its layout parameters are not
        // derived from a container.
        return ViewDataBinding.<ActivityLeaderBoardSearchBinding>inflateInternal(inflater, R.layout.activity_leader_board_search, null, false, component);
    }

    public static ActivityLeaderBoardSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLeaderBoardSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed to bind is this file's layout, and the general result is cast back
        // to this binding type.
        return (ActivityLeaderBoardSearchBinding)bind(component, view, R.layout.activity_leader_board_search);
    }
}
