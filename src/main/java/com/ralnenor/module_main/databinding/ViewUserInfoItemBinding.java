/*
 * Exposes the three TextViews of the view_user_info_item layout (content, title, verify status) as
 * public final fields, plus static factories. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call inflateInternal
 * with this layout id. bind casts the binding that ViewDataBinding.bind returns for an existing
 * root view. The concrete subclass resolves the views and passes them to the protected
 * constructor.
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
 * Binding for view_user_info_item.
 */
public abstract class ViewUserInfoItemBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor and final. Callers set the text on these views directly.
     */
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvVerifyStatus;

    /**
     * Views come in field order: tvContent, tvTitle, tvVerifyStatus. _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ViewUserInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
        , android.widget.TextView tvTitle
        , android.widget.TextView tvVerifyStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.tvVerifyStatus = tvVerifyStatus;
    }

    /**
     * attachToRoot true adds the inflated view to root. False only borrows root's layout
     * parameters.
     */
    @NonNull
    public static ViewUserInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewUserInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewUserInfoItemBinding>inflateInternal(inflater, R.layout.view_user_info_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewUserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewUserInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach returns an unparented root the caller must add itself.
        return ViewDataBinding.<ViewUserInfoItemBinding>inflateInternal(inflater, R.layout.view_user_info_item, null, false, component);
    }

    public static ViewUserInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewUserInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root, as the lookup is keyed by this layout id.
        return (ViewUserInfoItemBinding)bind(component, view, R.layout.view_user_info_item);
    }
}
