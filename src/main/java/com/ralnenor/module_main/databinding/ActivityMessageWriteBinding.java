/*
 * Exposes a form-like layout as ten final view fields: two EditTexts, a CurrencySelectView, four
 * LeaderBoardSelectInfoView fields and three TextViews. Static inflate and bind overloads all
 * route to ViewDataBinding.inflateInternal or the base bind with R.layout.activity_message_write.
 * For that id, the runtime creates the concrete subclass, which passes the mapped views into the
 * protected constructor. The constructor's parameter order is the contract with that subclass:
 * each argument is cast from a fixed slot of the mapped view array. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_message_write.
 */
public abstract class ActivityMessageWriteBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null, set once from the mapped tree.
     */
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etTitle;
    /**
     * Typed as the module's own CurrencySelectView, so the layout must use that class for this id
     * or the subclass cast fails.
     */
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView rvSelectImage;
    /**
     * tvArea, tvCategory, tvLeader and tvLocation share one type and differ only by layout id.
     */
    @NonNull
    public final com.ralnenor.module_main.widget.LeaderBoardSelectInfoView tvArea;
    @NonNull
    public final com.ralnenor.module_main.widget.LeaderBoardSelectInfoView tvCategory;
    @NonNull
    public final com.ralnenor.module_main.widget.LeaderBoardSelectInfoView tvLeader;
    @NonNull
    public final com.ralnenor.module_main.widget.LeaderBoardSelectInfoView tvLocation;
    /**
     * tvNextStep, tvWordNum and tvWriteMessageHint are plain TextViews.
     */
    @NonNull
    public final android.widget.TextView tvNextStep;
    @NonNull
    public final android.widget.TextView tvWordNum;
    @NonNull
    public final android.widget.TextView tvWriteMessageHint;

    /**
     * Parameters follow field declaration order, so the subclass must pass its slots in this same
     * order; swapping two arguments of the same type would compile and silently bind the wrong
     * view.
     */
    protected ActivityMessageWriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etContent
        , android.widget.EditText etTitle
        , com.ralnenor.module_main.view.CurrencySelectView rvSelectImage
        , com.ralnenor.module_main.widget.LeaderBoardSelectInfoView tvArea
        , com.ralnenor.module_main.widget.LeaderBoardSelectInfoView tvCategory
        , com.ralnenor.module_main.widget.LeaderBoardSelectInfoView tvLeader
        , com.ralnenor.module_main.widget.LeaderBoardSelectInfoView tvLocation
        , android.widget.TextView tvNextStep
        , android.widget.TextView tvWordNum
        , android.widget.TextView tvWriteMessageHint) {
        // _localFieldCount is handed to the base class to size its observable-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.rvSelectImage = rvSelectImage;
        this.tvArea = tvArea;
        this.tvCategory = tvCategory;
        this.tvLeader = tvLeader;
        this.tvLocation = tvLocation;
        this.tvNextStep = tvNextStep;
        this.tvWordNum = tvWordNum;
        this.tvWriteMessageHint = tvWriteMessageHint;
    }

    @NonNull
    public static ActivityMessageWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The type argument requires R.layout.activity_message_write to resolve to a subclass of
        // this class.
        return ViewDataBinding.<ActivityMessageWriteBinding>inflateInternal(inflater, R.layout.activity_message_write, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageWriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null parent and false give a detached tree whose root layout parameters are not
        // resolved.
        return ViewDataBinding.<ActivityMessageWriteBinding>inflateInternal(inflater, R.layout.activity_message_write, null, false, component);
    }

    public static ActivityMessageWriteBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_message_write tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageWriteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the runtime mapping this layout id to this type.
        return (ActivityMessageWriteBinding)bind(component, view, R.layout.activity_message_write);
    }
}
