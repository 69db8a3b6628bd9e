/*
 * Holds typed references to the views of the header_side layout and offers static factories that
 * either inflate that layout or attach to a view that is already inflated. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.header_side. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), which is null unless one was set with
 * setDefaultComponent. The included public_state layout is exposed as a nested binding in state.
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
 * Binding for the header_side layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class HeaderSideBinding extends ViewDataBinding {
  @NonNull
  public final com.app.dahelifang.ui.views.RadiusCardView defLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fragmentSideRecyclerView;

  @NonNull
  public final com.app.dahelifang.ui.views.XSmartRefreshLayout fragmentSideRefresh;

  @NonNull
  public final android.widget.TextView headerSideCity;

  @NonNull
  public final PublicStateBinding state;

  /**
   * Receives the views already found by the subclass and only stores them, after the base class
   * has taken the root and the local field count.
   */
  protected HeaderSideBinding(Object _bindingComponent, View _root, int _localFieldCount, com.app.dahelifang.ui.views.RadiusCardView defLoading, androidx.recyclerview.widget.RecyclerView fragmentSideRecyclerView, com.app.dahelifang.ui.views.XSmartRefreshLayout fragmentSideRefresh, android.widget.TextView headerSideCity, PublicStateBinding state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defLoading = defLoading;
    this.fragmentSideRecyclerView = fragmentSideRecyclerView;
    this.fragmentSideRefresh = fragmentSideRefresh;
    this.headerSideCity = headerSideCity;
    this.state = state;
    // Makes this binding the container of the included state binding as soon as the field is set,
    // so the include is linked to its parent from the start.
    setContainedBinding(this.state);
  }

  @NonNull
  public static HeaderSideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderSideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderSideBinding>inflateInternal(inflater, R.layout.header_side, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderSideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<HeaderSideBinding>inflateInternal(inflater, R.layout.header_side, null, false, component);
  }

  public static HeaderSideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderSideBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up a binding for header_side on an existing view instead of inflating a new tree.
    return (HeaderSideBinding)bind(component, view, R.layout.header_side);
  }
}
