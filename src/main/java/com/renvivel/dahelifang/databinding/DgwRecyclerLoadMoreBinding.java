/*
 * Gives typed entry points for the dgw_recycler_load_more layout and exposes its loading and
 * notMore views as final fields. The inflate overloads go through ViewDataBinding.inflateInternal
 * with the layout id. The overloads without a component fill in DataBindingUtil's default one.
 * bind wraps a root view that is already inflated.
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
 * Binding for the dgw_recycler_load_more layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class DgwRecyclerLoadMoreBinding extends ViewDataBinding {
  /**
   * Both view fields are set once by the constructor from the mapped slots and never reassigned.
   */
  @NonNull
  public final android.view.View loading;

  @NonNull
  public final android.view.View notMore;

  /**
   * The view arguments come in the same order as slots 1 and 2 in the implementation.
   */
  protected DgwRecyclerLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View loading, android.view.View notMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.notMore = notMore;
  }

  @NonNull
  public static DgwRecyclerLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgwRecyclerLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DgwRecyclerLoadMoreBinding>inflateInternal(inflater, R.layout.dgw_recycler_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static DgwRecyclerLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgwRecyclerLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the view comes back unattached.
    return ViewDataBinding.<DgwRecyclerLoadMoreBinding>inflateInternal(inflater, R.layout.dgw_recycler_load_more, null, false, component);
  }

  public static DgwRecyclerLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DgwRecyclerLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for view.
    return (DgwRecyclerLoadMoreBinding)bind(component, view, R.layout.dgw_recycler_load_more);
  }
}
