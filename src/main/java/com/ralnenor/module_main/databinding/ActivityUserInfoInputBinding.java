/*
 * Holds typed references to the four id-bearing views of activity_user_info_input (an EditText, an
 * ImageView and two TextViews) and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. A concrete subclass locates the views and fills the
 * final fields through the protected constructor. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, so the overloads
 * differ only in parent handling and in which binding component they pass.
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
 * Binding for activity_user_info_input.
 */
public abstract class ActivityUserInfoInputBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.TextView tvComplete;
    @NonNull
    public final android.widget.TextView tvNums;

    /**
     * The four view parameters arrive in a fixed order, and the subclass must cast its bindings
     * array in that same order, or a view lands in the wrong field or fails its cast.
     */
    protected ActivityUserInfoInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etInput
        , android.widget.ImageView ivClear
        , android.widget.TextView tvComplete
        , android.widget.TextView tvNums) {
        // The base call must run before the fields are set; _localFieldCount sizes the base's
        // table of observed fields, and the subclass passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.ivClear = ivClear;
        this.tvComplete = tvComplete;
        this.tvNums = tvNums;
    }

    /**
     * Passes DataBindingUtil.getDefaultComponent(), which is null unless a default component was
     * set; with attachToRoot false the parent only supplies layout params.
     */
    @NonNull
    public static ActivityUserInfoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserInfoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserInfoInputBinding>inflateInternal(inflater, R.layout.activity_user_info_input, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityUserInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserInfoInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserInfoInputBinding>inflateInternal(inflater, R.layout.activity_user_info_input, null, false, component);
    }

    /**
     * The view should be the root of an activity_user_info_input inflation, since the layout id
     * passed below selects which binding class is built.
     */
    public static ActivityUserInfoInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserInfoInputBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserInfoInputBinding)bind(component, view, R.layout.activity_user_info_input);
    }
}
