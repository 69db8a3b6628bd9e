/*
 * Gives typed access to the image and name views of the item_button layout, with static factories
 * that inflate that layout or wrap a view already inflated. Every factory ends in inflateInternal
 * or bind with R.layout.item_button, and the library builds the concrete subclass, which sets both
 * fields once through the protected constructor.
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
 * Binding for the item_button layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemButtonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemBtnImage;

  @NonNull
  public final android.widget.TextView itemBtnName;

  /**
   * The image comes before the name in the parameters, the reverse of the assignments below. Only
   * the parameter order matters to callers.
   */
  protected ItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView itemBtnImage, android.widget.TextView itemBtnName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBtnName = itemBtnName;
    this.itemBtnImage = itemBtnImage;
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether root receives the view or only
    // lends it layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemButtonBinding>inflateInternal(inflater, R.layout.item_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemButtonBinding>inflateInternal(inflater, R.layout.item_button, null, false, component);
  }

  public static ItemButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from item_button.
    return (ItemButtonBinding)bind(component, view, R.layout.item_button);
  }
}
