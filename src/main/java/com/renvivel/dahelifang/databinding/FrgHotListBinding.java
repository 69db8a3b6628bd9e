/*
 * Declares the typed fields of the frg_hot_list layout (a recycler view, a refresh layout and an
 * included public_state binding) and the static methods that inflate or bind it. Each overload
 * without a component delegates to the one that takes DataBindingUtil's default component. That
 * overload asks the library to inflate R.layout.frg_hot_list and returns the matching binding.
 * bind does the same for a view that is already inflated.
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

import com.app.dahelifang.ui.views.XSmartRefreshLayout;
import com.renvivel.dahelifang.R;

@SuppressWarnings("unused")
public abstract class FrgHotListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityHotListRecyclerView;

  @NonNull
  public final XSmartRefreshLayout activityHotListRefresh;

  @Nullable
  public final PublicStateBinding state;

  protected FrgHotListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activityHotListRecyclerView, XSmartRefreshLayout activityHotListRefresh,
      PublicStateBinding state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityHotListRecyclerView = activityHotListRecyclerView;
    this.activityHotListRefresh = activityHotListRefresh;
    this.state = state;
    // Registers the included binding as contained in this one, so the library can pass lifecycle
    // and rebind work down to it.
    setContainedBinding(this.state);
  }

  @NonNull
  public static FrgHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that have none need not supply it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<FrgHotListBinding>inflateInternal(inflater, R.layout.frg_hot_list, root, attachToRoot, component);
  }

  @NonNull
  public static FrgHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout params.
    return ViewDataBinding.<FrgHotListBinding>inflateInternal(inflater, R.layout.frg_hot_list, null, false, component);
  }

  public static FrgHotListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgHotListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated frg_hot_list layout, because the
    // lookup goes by that layout id.
    return (FrgHotListBinding)bind(component, view, R.layout.frg_hot_list);
  }
}
