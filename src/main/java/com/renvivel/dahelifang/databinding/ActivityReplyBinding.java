/*
 * Holds typed references to the views of the activity_reply layout and provides factories that
 * inflate or bind it. The tool bar views appear here as plain fields, while the state views come
 * through a nested PublicStateBinding. The constructor registers that binding as contained, so its
 * rebind requests run through this binding. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_reply, and overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivel.dahelifang.R;

//回复页面
public abstract class ActivityReplyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView dialogReplyClose;

    @NonNull
    public final RecyclerView dialogReplyRecyclerView;

    @NonNull
    public final ImageView dialogReplySort;

    @NonNull
    public final ConstraintLayout publicToolBar;

    @NonNull
    public final FrameLayout publicToolBarBack;

    @NonNull
    public final LinearLayout publicToolBarOther;

    @NonNull
    public final TextView publicToolBarTitle;

    @NonNull
    public final PublicStateBinding state;

    /**
     * Stores each argument in the field of the same name. A subclass must pass views in this
     * parameter order, which the compiler cannot check for the two ImageView parameters,
     * dialogReplyClose and dialogReplySort.
     */
    protected ActivityReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView dialogReplyClose, RecyclerView dialogReplyRecyclerView,
        ImageView dialogReplySort, ConstraintLayout publicToolBar, FrameLayout publicToolBarBack,
        LinearLayout publicToolBarOther, TextView publicToolBarTitle, PublicStateBinding state) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogReplyClose = dialogReplyClose;
        this.dialogReplyRecyclerView = dialogReplyRecyclerView;
        this.dialogReplySort = dialogReplySort;
        this.publicToolBar = publicToolBar;
        this.publicToolBarBack = publicToolBarBack;
        this.publicToolBarOther = publicToolBarOther;
        this.publicToolBarTitle = publicToolBarTitle;
        this.state = state;
        // Must come after the state assignment, since it passes the field just set.
        setContainedBinding(this.state);
    }

    @NonNull
    public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only lends layout parameters; when true, the inflated
     * layout is added to it.
     */
    @NonNull
    @Deprecated
    public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReplyBinding>inflateInternal(inflater, R.layout.activity_reply, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityReplyBinding>inflateInternal(inflater, R.layout.activity_reply, null, false, component);
    }
    /**
     * Expects the root view of an inflated activity_reply layout; the library's result is cast to
     * this type.
     */
    public static ActivityReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReplyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReplyBinding)bind(component, view, R.layout.activity_reply);
    }
}
