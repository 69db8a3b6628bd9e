/*
 * Holds nine views of the activity_activity_square_search layout: an EditText, a ChipGroup, two
 * ImageViews, a ConstraintLayout, a LinearLayout, a TabLayout, a TextView and a ViewPager. The
 * static factories either inflate R.layout.activity_activity_square_search or attach to an
 * existing tree of it, and each returns this type. A subclass fills the final fields once through
 * the protected constructor.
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
 * Binding for activity_activity_square_search.
 */
public abstract class ActivityActivitySquareSearchBinding extends ViewDataBinding {
    /**
     * Fields are typed to the exact widget classes, so callers use them directly, for example
     * etSearch as an EditText and groupHistory as a ChipGroup.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final com.google.android.material.chip.ChipGroup groupHistory;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutHistory;
    @NonNull
    public final android.widget.LinearLayout layoutResult;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The nine views must be passed in this order, the same order the subclass reads from its
     * bindings array.
     */
    protected ActivityActivitySquareSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , com.google.android.material.chip.ChipGroup groupHistory
        , android.widget.ImageView ivClear
        , android.widget.ImageView ivDelete
        , androidx.constraintlayout.widget.ConstraintLayout layoutHistory
        , android.widget.LinearLayout layoutResult
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView tvCancel
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.groupHistory = groupHistory;
        this.ivClear = ivClear;
        this.ivDelete = ivDelete;
        this.layoutHistory = layoutHistory;
        this.layoutResult = layoutResult;
        this.tabLayout = tabLayout;
        this.tvCancel = tvCancel;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityActivitySquareSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityActivitySquareSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<ActivityActivitySquareSearchBinding>inflateInternal(inflater, R.layout.activity_activity_square_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityActivitySquareSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the result is a detached tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityActivitySquareSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a tree that has not yet been added to any
        // parent.
        return ViewDataBinding.<ActivityActivitySquareSearchBinding>inflateInternal(inflater, R.layout.activity_activity_square_search, null, false, component);
    }

    public static ActivityActivitySquareSearchBinding bind(@NonNull View view) {
        // Reuses the default component so that plain bind and plain inflate create bindings the
        // same way.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityActivitySquareSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an activity_activity_square_search tree.
        return (ActivityActivitySquareSearchBinding)bind(component, view, R.layout.activity_activity_square_search);
    }
}
