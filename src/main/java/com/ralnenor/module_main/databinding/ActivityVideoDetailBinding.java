/*
 * Holds typed references to the two id-bearing views of activity_video_detail, an ImageView and a
 * ViewPager2, and offers static factories that inflate that layout or bind an existing view of it.
 * A subclass locates the views and passes them to the protected constructor. All overloads reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the
 * two-argument inflate and one-argument bind forms fill in the default component.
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
 * Binding for activity_video_detail.
 */
public abstract class ActivityVideoDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imgNavMore;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The ImageView and ViewPager2 parameters must match the order in which the subclass casts its
     * bindings array.
     */
    protected ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgNavMore, androidx.viewpager2.widget.ViewPager2 viewPager) {
        // The base constructor runs before the fields are assigned; the subclass passes zero
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNavMore = imgNavMore;
        this.viewPager = viewPager;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent(), which is null unless one was set; attachToRoot
     * decides whether the inflated root joins the parent.
     */
    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the returned root is detached and the caller must place it.
     */
    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, R.layout.activity_video_detail, null, false, component);
    }

    /**
     * Expects the root of an activity_video_detail inflation, since the layout id below chooses
     * the binding class.
     */
    public static ActivityVideoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVideoDetailBinding)bind(component, view, R.layout.activity_video_detail);
    }
}
