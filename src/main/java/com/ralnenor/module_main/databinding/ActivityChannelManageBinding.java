/*
 * Gives typed access to the views of the channel management layout: a close view, an EditButton,
 * two DragGridView grids and a tip TextView. It also offers static inflate and bind factories tied
 * to R.layout.activity_channel_manage. Non-deprecated factories add
 * DataBindingUtil.getDefaultComponent and call the deprecated ones, which hand off to the library.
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
 * Binding for activity_channel_manage.
 */
public abstract class ActivityChannelManageBinding extends ViewDataBinding {
    /**
     * close is typed as a plain View, so only View methods such as click listeners are available
     * on it without a cast.
     */
    @NonNull
    public final android.view.View close;
    @NonNull
    public final com.ralnenor.module_main.widget.EditButton editButton;
    @NonNull
    public final com.ralnenor.module_main.widget.DragGridView gridMyChannel;
    @NonNull
    public final com.ralnenor.module_main.widget.DragGridView gridRecChannel;
    @NonNull
    public final android.widget.TextView tvMyChannelTip;

    /**
     * gridMyChannel and gridRecChannel share the DragGridView type, so passing them in swapped
     * order would compile and attach each field to the wrong grid; the order must follow the
     * subclass slots 3 and 4.
     */
    protected ActivityChannelManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View close
        , com.ralnenor.module_main.widget.EditButton editButton
        , com.ralnenor.module_main.widget.DragGridView gridMyChannel
        , com.ralnenor.module_main.widget.DragGridView gridRecChannel
        , android.widget.TextView tvMyChannelTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.editButton = editButton;
        this.gridMyChannel = gridMyChannel;
        this.gridRecChannel = gridRecChannel;
        this.tvMyChannelTip = tvMyChannelTip;
    }

    @NonNull
    public static ActivityChannelManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params; with true, the tree is added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChannelManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChannelManageBinding>inflateInternal(inflater, R.layout.activity_channel_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChannelManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChannelManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the returned root detached and without parent layout
        // params.
        return ViewDataBinding.<ActivityChannelManageBinding>inflateInternal(inflater, R.layout.activity_channel_manage, null, false, component);
    }

    public static ActivityChannelManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChannelManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed along decides which binding the library creates for an already
        // inflated root view.
        return (ActivityChannelManageBinding)bind(component, view, R.layout.activity_channel_manage);
    }
}
