/*
 * Inflates or binds the fragment_txqc_livenav layout. Every overload leads to
 * ViewDataBinding.inflateInternal or bind with this layout id; those without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the fragment_txqc_livenav layout (no views with ids: it binds the root alone).
 */
public abstract class FragmentTxqcLivenavBinding extends ViewDataBinding {
  /**
   * Called by the implementation class with a local field count of 0.
   */
  protected FragmentTxqcLivenavBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the view is added to root; with false root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentTxqcLivenavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTxqcLivenavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTxqcLivenavBinding>inflateInternal(inflater, R.layout.fragment_txqc_livenav, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTxqcLivenavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root view is returned unattached.
   */
  @NonNull
  @Deprecated
  public static FragmentTxqcLivenavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTxqcLivenavBinding>inflateInternal(inflater, R.layout.fragment_txqc_livenav, null, false, component);
  }

  /**
   * Expects the root view of this layout; the base bind's result is cast to this type.
   */
  public static FragmentTxqcLivenavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTxqcLivenavBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTxqcLivenavBinding)bind(component, view, R.layout.fragment_txqc_livenav);
  }
}
