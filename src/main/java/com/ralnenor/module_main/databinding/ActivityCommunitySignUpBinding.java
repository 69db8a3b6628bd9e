/*
 * Holds typed references to the thirteen views of the activity_community_sign_up layout and
 * exposes static factories that inflate that layout or bind to an existing tree of it. The views
 * include a Toolbar, several LinearLayout, RelativeLayout and ConstraintLayout containers, two
 * ImageViews and four TextViews. The parameterless-component overloads pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_community_sign_up. The subclass
 * the runtime picks for that layout fills each final field exactly once through the protected
 * constructor.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Abstract; only a subclass that finds the views in the inflated hierarchy can create it.
 */
public abstract class ActivityCommunitySignUpBinding extends ViewDataBinding {

    /**
     * All view fields are final, so they keep referring to the one hierarchy the binding was
     * created for.
     */
    public final LinearLayout backgroundLayout;
    public final RelativeLayout circleEditLayout;
    public final LinearLayout circleTypeLayout;
    public final TextView editTitle;
    public final ConstraintLayout imageBackgroundLayout;
    public final ImageView ivBackgroundClose;
    public final ImageView ivBackgroundView;
    public final TextView signUp;
    public final RelativeLayout telEditLayout;
    public final TextView telTitle;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final LinearLayout userNameTitleLayout;

    protected ActivityCommunitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout backgroundLayout, RelativeLayout circleEditLayout, LinearLayout circleTypeLayout
            , TextView editTitle, ConstraintLayout imageBackgroundLayout, ImageView ivBackgroundClose
            , ImageView ivBackgroundView, TextView signUp, RelativeLayout telEditLayout
            , TextView telTitle, Toolbar toolbar, TextView toolbarTitle, LinearLayout userNameTitleLayout) {
        // The base constructor runs first and keeps the root view and component.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.circleEditLayout = circleEditLayout;
        this.circleTypeLayout = circleTypeLayout;
        this.editTitle = editTitle;
        this.imageBackgroundLayout = imageBackgroundLayout;
        this.ivBackgroundClose = ivBackgroundClose;
        this.ivBackgroundView = ivBackgroundView;
        this.signUp = signUp;
        this.telEditLayout = telEditLayout;
        this.telTitle = telTitle;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.userNameTitleLayout = userNameTitleLayout;
    }

    @NonNull
    public static ActivityCommunitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent supplies only layout parameters and the caller
        // attaches the returned root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path uses R.layout.activity_community_sign_up, so all of them yield the
        // same concrete binding type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_sign_up, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommunitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommunitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, as used when the tree becomes an Activity's content view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_sign_up, null, false, component);
    }

    public static ActivityCommunitySignUpBinding bind(@NonNull View view) {
        // Uses the default component, matching the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the runtime returns this binding type for
        // R.layout.activity_community_sign_up.
        return (ActivityCommunitySignUpBinding)bind(component, view, R.layout.activity_community_sign_up);
    }
}
