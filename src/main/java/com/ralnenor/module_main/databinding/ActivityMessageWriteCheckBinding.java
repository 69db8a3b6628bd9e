/*
 * Exposes a layout as eight final view fields: an EditText, a CurrencySelectView, an AppCompat
 * Toolbar and five TextViews. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.activity_message_write_check. The
 * runtime builds the concrete subclass for that id, which fills the fields through the protected
 * constructor in a fixed parameter order. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_message_write_check.
 */
public abstract class ActivityMessageWriteCheckBinding extends ViewDataBinding {
    /**
     * Each view field is final and non-null, set once from the mapped tree.
     */
    @NonNull
    public final android.widget.EditText etName;
    /**
     * Uses the module's own CurrencySelectView type, so the layout must declare that class for
     * show_media or the subclass cast fails.
     */
    @NonNull
    public final com.ralnenor.module_main.view.CurrencySelectView showMedia;
    /**
     * The androidx.appcompat Toolbar, not the platform one; the layout must use the same class.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarBackTitle;
    /**
     * tvContent, tvObject, tvPhone, tvSubmit and tvTitle are all plain TextViews.
     */
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvObject;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvSubmit;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Argument order matches field order, and the subclass passes its slots in this order; five
     * adjacent TextView parameters mean a swap would compile and bind the wrong view.
     */
    protected ActivityMessageWriteCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etName
        , com.ralnenor.module_main.view.CurrencySelectView showMedia
        , androidx.appcompat.widget.Toolbar toolbarBackTitle
        , android.widget.TextView tvContent
        , android.widget.TextView tvObject
        , android.widget.TextView tvPhone
        , android.widget.TextView tvSubmit
        , android.widget.TextView tvTitle) {
        // _localFieldCount sizes the base class's observable-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.showMedia = showMedia;
        this.toolbarBackTitle = toolbarBackTitle;
        this.tvContent = tvContent;
        this.tvObject = tvObject;
        this.tvPhone = tvPhone;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityMessageWriteCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot true makes the inflated tree a child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageWriteCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The type argument requires this layout id to map to a subclass of this class.
        return ViewDataBinding.<ActivityMessageWriteCheckBinding>inflateInternal(inflater, R.layout.activity_message_write_check, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMessageWriteCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMessageWriteCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means no parent, so root layout parameters are not resolved.
        return ViewDataBinding.<ActivityMessageWriteCheckBinding>inflateInternal(inflater, R.layout.activity_message_write_check, null, false, component);
    }

    public static ActivityMessageWriteCheckBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_message_write_check tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageWriteCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only because the runtime binds this layout id to this type.
        return (ActivityMessageWriteCheckBinding)bind(component, view, R.layout.activity_message_write_check);
    }
}
