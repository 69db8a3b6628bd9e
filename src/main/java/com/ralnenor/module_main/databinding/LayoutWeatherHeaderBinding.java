/*
 * Exposes the seven id'd views of layout_weather_header as typed final fields. Instances can be
 * made by inflating the layout or by binding an already inflated root. Overloads without a
 * component take DataBindingUtil's default and forward to the overloads with one. Those call
 * ViewDataBinding with R.layout.layout_weather_header and cast the result to this type. A subclass
 * supplies the views through the protected constructor.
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
 * Binding for layout_weather_header.
 */
public abstract class LayoutWeatherHeaderBinding extends ViewDataBinding {
    /**
     * ivWeather is an ImageView and layoutWeather a LinearLayout; the remaining five fields are
     * TextViews.
     */
    @NonNull
    public final android.widget.ImageView ivWeather;
    @NonNull
    public final android.widget.LinearLayout layoutWeather;
    @NonNull
    public final android.widget.TextView tvSwitch;
    @NonNull
    public final android.widget.TextView tvTemp;
    @NonNull
    public final android.widget.TextView tvWeather;
    @NonNull
    public final android.widget.TextView tvWeatherFail;
    @NonNull
    public final android.widget.TextView tvWind;

    /**
     * The view parameters come in the same order as the slots the subclass casts from its bindings
     * array, and each is stored as given.
     */
    protected LayoutWeatherHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivWeather
        , android.widget.LinearLayout layoutWeather
        , android.widget.TextView tvSwitch
        , android.widget.TextView tvTemp
        , android.widget.TextView tvWeather
        , android.widget.TextView tvWeatherFail
        , android.widget.TextView tvWind) {
        // _localFieldCount goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWeather = ivWeather;
        this.layoutWeather = layoutWeather;
        this.tvSwitch = tvSwitch;
        this.tvTemp = tvTemp;
        this.tvWeather = tvWeather;
        this.tvWeatherFail = tvWeatherFail;
        this.tvWind = tvWind;
    }

    @NonNull
    public static LayoutWeatherHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the overload that takes
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutWeatherHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root. attachToRoot decides whether the tree is also added to
        // it.
        return ViewDataBinding.<LayoutWeatherHeaderBinding>inflateInternal(inflater, R.layout.layout_weather_header, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWeatherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutWeatherHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned tree is not yet in any container.
        return ViewDataBinding.<LayoutWeatherHeaderBinding>inflateInternal(inflater, R.layout.layout_weather_header, null, false, component);
    }

    public static LayoutWeatherHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWeatherHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires view to be the root of a layout_weather_header tree.
        return (LayoutWeatherHeaderBinding)bind(component, view, R.layout.layout_weather_header);
    }
}
