/*
 * Typed entry point for the item_dynamic_head layout. It has no view fields, only inflate and bind
 * factories, which pass the layout id to the data binding library and use DataBindingUtil's
 * default component when none is given.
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

public abstract class ItemDynamicHeadBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments, since there are no view fields to store; the subclass supplies
   * the count of observed fields.
   */
  protected ItemDynamicHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDynamicHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_dynamic_head with the given parent, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemDynamicHeadBinding>inflateInternal(inflater, R.layout.item_dynamic_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching leave the new root detached.
    return ViewDataBinding.<ItemDynamicHeadBinding>inflateInternal(inflater, R.layout.item_dynamic_head, null, false, component);
  }

  @NonNull
  public static ItemDynamicHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view that came from item_dynamic_head.
    return (ItemDynamicHeadBinding)bind(component, view, R.layout.item_dynamic_head);
  }
}
