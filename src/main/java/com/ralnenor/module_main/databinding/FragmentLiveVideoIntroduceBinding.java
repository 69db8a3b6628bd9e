/*
 * Declares the typed handle for fragment_live_video_introduce, exposing its two TextViews,
 * tvIntroduce and tvLiveTitle, and the static factories that create it. The inflate and bind
 * overloads that lack a component take DataBindingUtil's default one and forward to deprecated
 * overloads. Those hand R.layout.fragment_live_video_introduce to the base class.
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
 * Binding for fragment_live_video_introduce.
 */
public abstract class FragmentLiveVideoIntroduceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvIntroduce;
    @NonNull
    public final android.widget.TextView tvLiveTitle;

    /**
     * Argument order is tvIntroduce, then tvLiveTitle. Both are TextViews, so a swapped call would
     * compile and point each field at the other view.
     */
    protected FragmentLiveVideoIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvIntroduce
        , android.widget.TextView tvLiveTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvIntroduce = tvIntroduce;
        this.tvLiveTitle = tvLiveTitle;
    }

    @NonNull
    public static FragmentLiveVideoIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveVideoIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.<FragmentLiveVideoIntroduceBinding>inflateInternal(inflater, R.layout.fragment_live_video_introduce, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveVideoIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveVideoIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLiveVideoIntroduceBinding>inflateInternal(inflater, R.layout.fragment_live_video_introduce, null, false, component);
    }

    public static FragmentLiveVideoIntroduceBinding bind(@NonNull View view) {
        // Looks up the default component and binds the existing view through the two-argument
        // overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveVideoIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLiveVideoIntroduceBinding)bind(component, view, R.layout.fragment_live_video_introduce);
    }
}
