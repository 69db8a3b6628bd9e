/*
 * Exposes the item_city layout's single id'd TextView and offers static factories that either
 * inflate the layout or attach to a view already inflated from it. Each inflate and bind overload
 * ends in a ViewDataBinding helper keyed by R.layout.item_city, so callers only ever hold this
 * abstract type.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

/**
 * Binding for the item_city layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemCityBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, from the view that the subclass found under the
   * item_city_name id.
   */
  @NonNull
  public final android.widget.TextView itemCityName;

  protected ItemCityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView itemCityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCityName = itemCityName;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default component, so callers that never register one need not pass
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout params and the row is not added to it.
    return ViewDataBinding.<ItemCityBinding>inflateInternal(inflater, R.layout.item_city, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCityBinding>inflateInternal(inflater, R.layout.item_city, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_city layout, since the lookup is keyed by that
   * layout id.
   */
  public static ItemCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCityBinding)bind(component, view, R.layout.item_city);
  }
}
