/*
 * Exposes the views of the fragment_side layout: two RadiusCardViews, a RecyclerView, an
 * XSmartRefreshLayout and the binding of an included public_state layout. The static factories
 * inflate fragment_side through ViewDataBinding.inflateInternal, or attach to an existing view
 * through ViewDataBinding.bind. In both cases the library returns the subclass it maps to that
 * layout id. The constructor links the included binding to this one, so rebinds and lifecycle
 * changes of the included layout go through the parent.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.views.RadiusCardView;
import com.app.dahelifang.ui.views.XSmartRefreshLayout;
import com.renvivel.dahelifang.R;

public abstract class FragmentSideBinding extends ViewDataBinding {
  @NonNull
  public final RadiusCardView contentOut;

  @NonNull
  public final RadiusCardView defLoading;

  @NonNull
  public final RecyclerView fragmentSideRecyclerView;

  @NonNull
  public final XSmartRefreshLayout fragmentSideRefresh;

  @NonNull
  public final PublicStateBinding state;

  protected FragmentSideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusCardView contentOut, RadiusCardView defLoading, RecyclerView fragmentSideRecyclerView,
      XSmartRefreshLayout fragmentSideRefresh, PublicStateBinding state) {
    // The parent class must be set up before setContainedBinding below can attach the child to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentOut = contentOut;
    this.defLoading = defLoading;
    this.fragmentSideRecyclerView = fragmentSideRecyclerView;
    this.fragmentSideRefresh = fragmentSideRefresh;
    this.state = state;
    // Makes this binding the container of state, so a rebind that the included binding requests is
    // routed through this parent instead of being scheduled on its own.
    setContainedBinding(this.state);
  }

  @NonNull
  public static FragmentSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingUtil component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSideBinding>inflateInternal(inflater, R.layout.fragment_side, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back detached, and the caller is responsible
    // for adding it to the hierarchy.
    return ViewDataBinding.<FragmentSideBinding>inflateInternal(inflater, R.layout.fragment_side, null, false, component);
  }

  public static FragmentSideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_side layout, since the cast depends on the
    // subclass the library maps to R.layout.fragment_side.
    return (FragmentSideBinding)bind(component, view, R.layout.fragment_side);
  }
}
