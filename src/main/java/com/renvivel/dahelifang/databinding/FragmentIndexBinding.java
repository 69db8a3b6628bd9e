/*
 * Declares the typed view references for the fragment_index layout: content and loading cards, a
 * RecyclerView inside an XSmartRefreshLayout, and the included public_state binding, plus a
 * bindable IndexViewModel in mModel. Static inflate and bind methods build instances for
 * R.layout.fragment_index. The short overloads pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.views.RadiusCardView;
import com.app.dahelifang.ui.views.XSmartRefreshLayout;
import com.app.dahelifang.viewmodel.IndexViewModel;
import com.renvivel.dahelifang.R;

public abstract class FragmentIndexBinding extends ViewDataBinding {
  @NonNull
  public final RadiusCardView contentOut;

  @NonNull
  public final RadiusCardView defLoading;

  @NonNull
  public final RecyclerView fragmentIndexRecyclerView;

  @NonNull
  public final XSmartRefreshLayout fragmentIndexRefresh;

  @NonNull
  public final PublicStateBinding state;

  /**
   * Read through getModel; the subclass's setModel is the only writer shown.
   */
  @Bindable
  protected IndexViewModel mModel;

  /**
   * The view arguments arrive already resolved from the bindings array, in the order the subclass
   * casts them; _localFieldCount sets the number of observed-field slots.
   */
  protected FragmentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusCardView contentOut, RadiusCardView defLoading, RecyclerView fragmentIndexRecyclerView,
      XSmartRefreshLayout fragmentIndexRefresh, PublicStateBinding state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentOut = contentOut;
    this.defLoading = defLoading;
    this.fragmentIndexRecyclerView = fragmentIndexRecyclerView;
    this.fragmentIndexRefresh = fragmentIndexRefresh;
    this.state = state;
    // Registers state as this binding's child, so invalidation and lifecycle calls can be
    // forwarded to it and its changes reach the parent.
    setContainedBinding(this.state);
  }

  /**
   * The subclass accepts null, and getModel then returns null.
   */
  public abstract void setModel(@Nullable IndexViewModel model);

  @Nullable
  public IndexViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root supplies layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_index and returns the binding created for it, typed as
    // FragmentIndexBinding.
    return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is left unattached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating a new one, using the default component.
   */
  public static FragmentIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of a fragment_index layout; a binding for any
    // other layout is a different class.
    return (FragmentIndexBinding)bind(component, view, R.layout.fragment_index);
  }
}
