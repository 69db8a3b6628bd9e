/*
 * Exposes nine views of item_message_mcn as final fields: an invite-action layout, seven text
 * views and a plain line View. Static factories either inflate that layout or attach to a view
 * already inflated from it. The overloads without a component add DataBindingUtil's default
 * component and forward to the component-taking ones, which call inflateInternal or bind with
 * R.layout.item_message_mcn. A subclass finds the nine views and passes them to the constructor in
 * declared order.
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
 * Binding for item_message_mcn.
 */
public abstract class ItemMessageMcnBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutInviteAction;
    @NonNull
    public final android.widget.TextView tvAgree;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDisagree;
    @NonNull
    public final android.widget.TextView tvIdentifyAction;
    @NonNull
    public final android.widget.TextView tvInviteResult;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Declared as a plain View, so only View methods such as visibility changes are available
     * without a cast.
     */
    @NonNull
    public final android.view.View viewLine;

    /**
     * Nine views are stored exactly as passed; their order, layoutInviteAction then tvAgree
     * through viewLine, must match what the subclass passes, or fields get the wrong views and
     * casts can fail.
     */
    protected ItemMessageMcnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutInviteAction
        , android.widget.TextView tvAgree
        , android.widget.TextView tvContent
        , android.widget.TextView tvDisagree
        , android.widget.TextView tvIdentifyAction
        , android.widget.TextView tvInviteResult
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
        , android.view.View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutInviteAction = layoutInviteAction;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
        this.tvIdentifyAction = tvIdentifyAction;
        this.tvInviteResult = tvInviteResult;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemMessageMcnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // A parent with attachToRoot false lets the parent's layout parameters size the root
        // without attaching it, the usual choice for list items.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageMcnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMessageMcnBinding>inflateInternal(inflater, R.layout.item_message_mcn, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageMcnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageMcnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root the root's layout attributes have no parent to resolve against, so the
        // caller must supply layout params when adding the returned view.
        return ViewDataBinding.<ItemMessageMcnBinding>inflateInternal(inflater, R.layout.item_message_mcn, null, false, component);
    }

    public static ItemMessageMcnBinding bind(@NonNull View view) {
        // Delegates with the default component, like every component-less overload here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageMcnBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view is the root of an item_message_mcn layout; pass the
        // inflated root rather than one of its children.
        return (ItemMessageMcnBinding)bind(component, view, R.layout.item_message_mcn);
    }
}
