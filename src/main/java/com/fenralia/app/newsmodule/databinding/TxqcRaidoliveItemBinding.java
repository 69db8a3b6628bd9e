/*
 * Gives callers a binding for the txqc_raidolive_item layout, either by inflating it or by
 * wrapping a view that was inflated already. The overloads without a component fetch the default
 * one from DataBindingUtil and forward to those that take it, which hand the layout id to the
 * library. The constructor is protected, so these static methods are the way to get an instance.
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
 * Binding for the txqc_raidolive_item layout (no views with ids: it binds the root alone).
 */
public abstract class TxqcRaidoliveItemBinding extends ViewDataBinding {
  protected TxqcRaidoliveItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TxqcRaidoliveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TxqcRaidoliveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only lends its layout
    // parameters.
    return ViewDataBinding.<TxqcRaidoliveItemBinding>inflateInternal(inflater, R.layout.txqc_raidolive_item, root, attachToRoot, component);
  }

  @NonNull
  public static TxqcRaidoliveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TxqcRaidoliveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean no parent layout parameters reach the inflated root.
    return ViewDataBinding.<TxqcRaidoliveItemBinding>inflateInternal(inflater, R.layout.txqc_raidolive_item, null, false, component);
  }

  public static TxqcRaidoliveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TxqcRaidoliveItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TxqcRaidoliveItemBinding)bind(component, view, R.layout.txqc_raidolive_item);
  }
}
