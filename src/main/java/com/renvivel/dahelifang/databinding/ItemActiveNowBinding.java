/*
 * Exposes the ImageView and TextView of the item_active_now layout as typed fields. Its factories
 * either inflate R.layout.item_active_now or attach to an existing view through ViewDataBinding.
 * The component-free overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones that accept a component as an Object.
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
 * Binding for the item_active_now layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemActiveNowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemActive;

  @NonNull
  public final android.widget.TextView itemName;

  /**
   * Only stores the two views that the subclass found; there is no include to register.
   */
  protected ItemActiveNowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView itemActive, android.widget.TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemActive = itemActive;
    this.itemName = itemName;
  }

  @NonNull
  public static ItemActiveNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ItemActiveNowBinding>inflateInternal(inflater, R.layout.item_active_now, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActiveNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemActiveNowBinding>inflateInternal(inflater, R.layout.item_active_now, null, false, component);
  }

  public static ItemActiveNowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActiveNowBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated instead of creating a new tree.
    return (ItemActiveNowBinding)bind(component, view, R.layout.item_active_now);
  }
}
