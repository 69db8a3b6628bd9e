/*
 * Holds the views of activity_change_city, including the binding of an included activity_commend
 * layout as toolBar, and offers the inflate and bind entry points that return the generated
 * implementation. Because toolBar is itself a binding, the included views are reached through its
 * fields, and it is linked to this binding as a child so its rebinds follow this one's.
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
 * Binding for the activity_change_city layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityChangeCityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView activityChangeRecyclerView;

  @NonNull
  public final android.widget.TextView activityCurrentCity;

  /**
   * The included layout's binding, not a View; its root is part of this layout's view tree.
   */
  @NonNull
  public final ActivityCommendBinding toolBar;

  protected ActivityChangeCityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView activityChangeRecyclerView, android.widget.TextView activityCurrentCity, ActivityCommendBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChangeRecyclerView = activityChangeRecyclerView;
    this.activityCurrentCity = activityCurrentCity;
    this.toolBar = toolBar;
    // Registers toolBar as a contained binding so it knows this binding as its parent.
    setContainedBinding(this.toolBar);
  }

  @NonNull
  public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeCityBinding>inflateInternal(inflater, R.layout.activity_change_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the returned root has no parent layout params until the caller
    // places it.
    return ViewDataBinding.<ActivityChangeCityBinding>inflateInternal(inflater, R.layout.activity_change_city, null, false, component);
  }

  public static ActivityChangeCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning the implementation registered for
    // R.layout.activity_change_city.
    return (ActivityChangeCityBinding)bind(component, view, R.layout.activity_change_city);
  }
}
