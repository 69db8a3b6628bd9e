/*
 * Exposes nine views of the fragment_my_community layout as public final fields. These are three
 * check boxes, three linear layouts, an image view, a refresh container and a recycler view. Every
 * inflate and bind overload calls the ViewDataBinding helpers with this layout's resource id.
 * Overloads without a component use DataBindingUtil's default one. A concrete subclass finds all
 * nine views in one pass and hands them to the protected constructor, whose parameter order
 * matches the alphabetical order of the fields.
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
 * Binding for fragment_my_community.
 */
public abstract class FragmentMyCommunityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox auditing;
    @NonNull
    public final android.widget.LinearLayout layoutMain;
    @NonNull
    public final android.widget.LinearLayout layoutNoLogin;
    @NonNull
    public final android.widget.ImageView login;
    @NonNull
    public final android.widget.LinearLayout nodata;
    @NonNull
    public final android.widget.CheckBox normal;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMainList;
    @NonNull
    public final android.widget.CheckBox unpass;

    /**
     * The parameter order is fixed: auditing, layoutMain, layoutNoLogin, login, nodata, normal,
     * refresh, rvMainList, unpass. Callers must pass views in exactly this order, because several
     * parameters share a type and a swap would still compile.
     */
    protected FragmentMyCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox auditing
        , android.widget.LinearLayout layoutMain
        , android.widget.LinearLayout layoutNoLogin
        , android.widget.ImageView login
        , android.widget.LinearLayout nodata
        , android.widget.CheckBox normal
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView rvMainList
        , android.widget.CheckBox unpass) {
        // The base class uses the local field count to size its observable-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.auditing = auditing;
        this.layoutMain = layoutMain;
        this.layoutNoLogin = layoutNoLogin;
        this.login = login;
        this.nodata = nodata;
        this.normal = normal;
        this.refresh = refresh;
        this.rvMainList = rvMainList;
        this.unpass = unpass;
    }

    @NonNull
    public static FragmentMyCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default component. The root joins the parent only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_my_community under the given parent and returns its binding. The type
        // argument only sets the return type.
        return ViewDataBinding.<FragmentMyCommunityBinding>inflateInternal(inflater, R.layout.fragment_my_community, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves LayoutInflater without a parent from which to make layout
        // parameters for the root.
        return ViewDataBinding.<FragmentMyCommunityBinding>inflateInternal(inflater, R.layout.fragment_my_community, null, false, component);
    }

    public static FragmentMyCommunityBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyCommunityBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view by this layout's id and casts the result to this
        // class.
        return (FragmentMyCommunityBinding)bind(component, view, R.layout.fragment_my_community);
    }
}
