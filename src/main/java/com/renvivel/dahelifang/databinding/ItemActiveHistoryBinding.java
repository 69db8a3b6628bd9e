/*
 * Gives typed access to the two views of the item_active_history layout, an ImageView and a
 * TextView. It provides inflate and bind factories that all end in ViewDataBinding with
 * R.layout.item_active_history. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take the component as a plain
 * Object.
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
 * Binding for the item_active_history layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemActiveHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemActive;

  @NonNull
  public final android.widget.TextView itemName;

  /**
   * The views arrive already found and are only stored. No include is registered because this
   * layout has none.
   */
  protected ItemActiveHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView itemActive, android.widget.TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemActive = itemActive;
    this.itemName = itemName;
  }

  @NonNull
  public static ItemActiveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root view is returned unattached, and the caller adds it to a
    // parent.
    return ViewDataBinding.<ItemActiveHistoryBinding>inflateInternal(inflater, R.layout.item_active_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActiveHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root gets no parent layout parameters.
    return ViewDataBinding.<ItemActiveHistoryBinding>inflateInternal(inflater, R.layout.item_active_history, null, false, component);
  }

  public static ItemActiveHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActiveHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that already exists rather than inflating item_active_history again.
    return (ItemActiveHistoryBinding)bind(component, view, R.layout.item_active_history);
  }
}
