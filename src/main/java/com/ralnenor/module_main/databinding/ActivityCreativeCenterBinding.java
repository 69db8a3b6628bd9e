/*
 * Exposes the seventeen named views of the activity_creative_center layout as public final fields.
 * These include an AppBarLayout with a Toolbar, a TabLayout with a ViewPager, four LinearLayouts,
 * six TextViews and a VerticalTextSwitcher from this module. The constructor only stores what it
 * is given; ActivityCreativeCenterBindingImpl finds the views and passes them in declaration
 * order. Instances come from the static inflate overloads, which inflate the layout, or from the
 * bind overloads, which wrap an existing tree. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component.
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
 * Binding for activity_creative_center.
 */
public abstract class ActivityCreativeCenterBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.LinearLayout llCreativeEquity;
    @NonNull
    public final android.widget.LinearLayout llFans;
    @NonNull
    public final android.widget.LinearLayout llTotalIncome;
    @NonNull
    public final android.widget.LinearLayout llWithdrawalOfIncome;
    /**
     * Typed as this module's VerticalTextSwitcher, so the layout must declare that exact class for
     * the subclass cast to succeed.
     */
    @NonNull
    public final com.ralnenor.module_main.view.VerticalTextSwitcher switcherSearch;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNameTop;
    @NonNull
    public final android.widget.TextView tvPublish;
    @NonNull
    public final android.widget.TextView tvReadNum;
    @NonNull
    public final android.widget.TextView tvTotalFans;
    @NonNull
    public final android.widget.TextView tvTotalIncome;
    /**
     * Typed as a plain View, so any widget with this id in the layout satisfies the field.
     */
    @NonNull
    public final android.view.View viewBgToolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Parameters arrive in the same order as the fields. Reordering them requires the same change
     * to the casts in the subclass constructor, or views land in the wrong fields.
     */
    protected ActivityCreativeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.ImageView ivAvatar
        , android.widget.LinearLayout llCreativeEquity
        , android.widget.LinearLayout llFans
        , android.widget.LinearLayout llTotalIncome
        , android.widget.LinearLayout llWithdrawalOfIncome
        , com.ralnenor.module_main.view.VerticalTextSwitcher switcherSearch
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvName
        , android.widget.TextView tvNameTop
        , android.widget.TextView tvPublish
        , android.widget.TextView tvReadNum
        , android.widget.TextView tvTotalFans
        , android.widget.TextView tvTotalIncome
        , android.view.View viewBgToolbar
        , androidx.viewpager.widget.ViewPager viewPager) {
        // The subclass passes 0 as _localFieldCount because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivAvatar = ivAvatar;
        this.llCreativeEquity = llCreativeEquity;
        this.llFans = llFans;
        this.llTotalIncome = llTotalIncome;
        this.llWithdrawalOfIncome = llWithdrawalOfIncome;
        this.switcherSearch = switcherSearch;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvName = tvName;
        this.tvNameTop = tvNameTop;
        this.tvPublish = tvPublish;
        this.tvReadNum = tvReadNum;
        this.tvTotalFans = tvTotalFans;
        this.tvTotalIncome = tvTotalIncome;
        this.viewBgToolbar = viewBgToolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityCreativeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default component. If attachToRoot is true, the new tree is added as a
        // child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreativeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_creative_center and returns the binding typed
        // as this class.
        return ViewDataBinding.<ActivityCreativeCenterBinding>inflateInternal(inflater, R.layout.activity_creative_center, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreativeCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form: inflates without a parent and uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreativeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false leaves the new root view without a parent. The caller must add it
        // to a hierarchy.
        return ViewDataBinding.<ActivityCreativeCenterBinding>inflateInternal(inflater, R.layout.activity_creative_center, null, false, component);
    }

    public static ActivityCreativeCenterBinding bind(@NonNull View view) {
        // For a view already inflated from activity_creative_center, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreativeCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the lookup choose this binding class. The cast narrows the
        // ViewDataBinding the lookup returns.
        return (ActivityCreativeCenterBinding)bind(component, view, R.layout.activity_creative_center);
    }
}
