/*
 * Exposes the seven id-tagged views of the fragment_square_more_activity layout as final fields
 * and offers static factories to inflate that layout or bind an existing view from it. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload reaches the inherited static bind. Callers who omit a component get
 * DataBindingUtil.getDefaultComponent(). The layout has two Toolbar fields, so the order in which
 * a subclass passes views to the protected constructor decides which toolbar is which.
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
 * Binding for fragment_square_more_activity.
 */
public abstract class FragmentSquareMoreActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.view.View searchCircleLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager searchCircleViewPage;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarMyActivity;
    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * toolbar and toolbarMyActivity share the Toolbar type, so swapping those two arguments would
     * still compile but would bind each field to the other toolbar. The same holds for any View
     * passed as searchCircleLayout.
     */
    protected FragmentSquareMoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etSearch
        , android.widget.ImageView ivClear
        , android.view.View searchCircleLayout
        , androidx.viewpager.widget.ViewPager searchCircleViewPage
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.Toolbar toolbarMyActivity
        , android.widget.TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.searchCircleLayout = searchCircleLayout;
        this.searchCircleViewPage = searchCircleViewPage;
        this.toolbar = toolbar;
        this.toolbarMyActivity = toolbarMyActivity;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static FragmentSquareMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSquareMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, and the parent and attach flag go to inflateInternal unchanged.
        return ViewDataBinding.<FragmentSquareMoreActivityBinding>inflateInternal(inflater, R.layout.fragment_square_more_activity, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSquareMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSquareMoreActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is detached and its XML layout
        // parameters are not resolved against any container.
        return ViewDataBinding.<FragmentSquareMoreActivityBinding>inflateInternal(inflater, R.layout.fragment_square_more_activity, null, false, component);
    }

    public static FragmentSquareMoreActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSquareMoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from fragment_square_more_activity; the layout id chooses
        // the binding class.
        return (FragmentSquareMoreActivityBinding)bind(component, view, R.layout.fragment_square_more_activity);
    }
}
