/*
 * Provides a field-less binding type for txqc_livenav_videoliveadapter. The static inflate
 * overloads inflate R.layout.txqc_livenav_videoliveadapter, and the bind overloads wrap an
 * existing root. The forms without a component add DataBindingUtil.getDefaultComponent() and hand
 * off to the deprecated forms, which make the single library call.
 */
package com.fenralia.app.newsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenralia.app.newsmodule.R;

/**
 * Binding for the txqc_livenav_videoliveadapter layout (no views with ids: it binds the root alone).
 */
public abstract class TxqcLivenavVideoliveadapterBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to ViewDataBinding; the subclass shown gives 0.
   */
  protected TxqcLivenavVideoliveadapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TxqcLivenavVideoliveadapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TxqcLivenavVideoliveadapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, it only takes layout
    // params from it.
    return ViewDataBinding.<TxqcLivenavVideoliveadapterBinding>inflateInternal(inflater, R.layout.txqc_livenav_videoliveadapter, root, attachToRoot, component);
  }

  @NonNull
  public static TxqcLivenavVideoliveadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component for the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TxqcLivenavVideoliveadapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attach is false, so the view gets no container layout params.
    return ViewDataBinding.<TxqcLivenavVideoliveadapterBinding>inflateInternal(inflater, R.layout.txqc_livenav_videoliveadapter, null, false, component);
  }

  public static TxqcLivenavVideoliveadapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TxqcLivenavVideoliveadapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout id on view, and the cast throws
    // ClassCastException on another type.
    return (TxqcLivenavVideoliveadapterBinding)bind(component, view, R.layout.txqc_livenav_videoliveadapter);
  }
}
