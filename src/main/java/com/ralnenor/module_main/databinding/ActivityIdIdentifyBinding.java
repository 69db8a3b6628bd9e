/*
 * Holds typed references to the four widgets of the activity_id_identify layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in the library's inflateInternal or bind with R.layout.activity_id_identify. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the views through the protected constructor, which stores each one once.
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
 * Binding for activity_id_identify.
 */
public abstract class ActivityIdIdentifyBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor and never reassigned, so callers can keep a
     * reference for as long as the binding lives.
     */
    @NonNull
    public final android.widget.EditText etID;
    @NonNull
    public final android.widget.EditText etRealName;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvUpload;

    /**
     * The subclass must pass arguments in this exact order. etID and etRealName share a type, as
     * do tvName and tvUpload, so swapping either pair would still compile and bind the wrong
     * widget.
     */
    protected ActivityIdIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etID
        , android.widget.EditText etRealName
        , android.widget.TextView tvName
        , android.widget.TextView tvUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etID = etID;
        this.etRealName = etRealName;
        this.tvName = tvName;
        this.tvUpload = tvUpload;
    }

    @NonNull
    public static ActivityIdIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters. With true, the inflated
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIdIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIdIdentifyBinding>inflateInternal(inflater, R.layout.activity_id_identify, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIdIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIdIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view whose layout parameters are
        // not derived from any parent.
        return ViewDataBinding.<ActivityIdIdentifyBinding>inflateInternal(inflater, R.layout.activity_id_identify, null, false, component);
    }

    public static ActivityIdIdentifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdIdentifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a general ViewDataBinding, so the result is cast to this
        // layout's binding type.
        return (ActivityIdIdentifyBinding)bind(component, view, R.layout.activity_id_identify);
    }
}
