/*
 * Holds typed references to the seventeen views of the activity_community_post_sign_up_public
 * layout and offers static factories that either inflate that layout or attach to a view tree
 * already built from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout resource, so the object returned is the concrete
 * subclass the data binding runtime pairs with the layout. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take an
 * explicit component. Callers then reach the views through the public final fields.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

import me.shouheng.uix.widget.button.SwitchButton;

/**
 * Abstract with a protected constructor, so instances come only from a subclass that locates the
 * views and passes them in.
 */
public abstract class ActivityCommunityPostSignUpPublicBinding extends ViewDataBinding {

    /**
     * The view fields are final and set only in the constructor, so a binding always points at the
     * views of the single hierarchy it was built from.
     */
    public final ImageView backgroundIv;
    public final RelativeLayout backgroundLayout;
    public final TextView backgroundTitleTv;
    public final TextView createText;
    public final TextView endDataTv;
    public final RelativeLayout endDateLayout;
    public final ImageView endDateOther;
    public final RelativeLayout selectLayout;
    public final EditText signUpEt;
    public final RelativeLayout signUpLayout;
    public final TextView signUpTv;
    public final TextView startDataTv;
    public final RelativeLayout startDateLayout;
    public final ImageView startDateOther;
    /**
     * Typed as the uix library's SwitchButton rather than a framework widget, so callers use that
     * library's API on it.
     */
    public final SwitchButton switchPush;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    /**
     * Each view parameter is stored in the field of the same name, so a subclass must supply the
     * views in exactly this parameter order; _localFieldCount goes straight to the base class.
     */
    protected ActivityCommunityPostSignUpPublicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backgroundIv, RelativeLayout backgroundLayout, TextView backgroundTitleTv
            , TextView createText, TextView endDataTv, RelativeLayout endDateLayout, ImageView endDateOther
            , RelativeLayout selectLayout, EditText signUpEt, RelativeLayout signUpLayout
            , TextView signUpTv, TextView startDataTv, RelativeLayout startDateLayout
            , ImageView startDateOther, SwitchButton switchPush, Toolbar toolbar, TextView toolbarTitle) {
        // Java requires the super call first; ViewDataBinding keeps the root view and component
        // given here before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundIv = backgroundIv;
        this.backgroundLayout = backgroundLayout;
        this.backgroundTitleTv = backgroundTitleTv;
        this.createText = createText;
        this.endDataTv = endDataTv;
        this.endDateLayout = endDateLayout;
        this.endDateOther = endDateOther;
        this.selectLayout = selectLayout;
        this.signUpEt = signUpEt;
        this.signUpLayout = signUpLayout;
        this.signUpTv = signUpTv;
        this.startDataTv = startDataTv;
        this.startDateLayout = startDateLayout;
        this.startDateOther = startDateOther;
        this.switchPush = switchPush;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityCommunityPostSignUpPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view to a parent itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityPostSignUpPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here or in the overload below, keyed by the same layout id, so a
        // layout rename needs only these two places and bind to change.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_post_sign_up_public, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunityPostSignUpPublicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunityPostSignUpPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the tree standalone, without parent
        // layout parameters, as used for an Activity's content view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_post_sign_up_public, null, false, component);
    }

    public static ActivityCommunityPostSignUpPublicBinding bind(@NonNull View view) {
        // Fills in the default component, as the inflate overloads do, so bindings from either
        // path share it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityPostSignUpPublicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the runtime returns this layout's binding type for
        // R.layout.activity_community_post_sign_up_public.
        return (ActivityCommunityPostSignUpPublicBinding)bind(component, view, R.layout.activity_community_post_sign_up_public);
    }
}
