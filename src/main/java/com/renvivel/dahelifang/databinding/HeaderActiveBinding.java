/*
 * Declares the header_active layout's typed views (one recycler view and two text views), a
 * bindable IndexViewModel variable, and the static helpers that inflate or bind the layout. The
 * inflate and bind overloads that omit a component delegate to the ones using DataBindingUtil's
 * default component. Those pass R.layout.header_active to the library and return the binding it
 * builds.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.viewmodel.IndexViewModel;
import com.renvivel.dahelifang.R;

@SuppressWarnings("unused")
public abstract class HeaderActiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityActiveNow;

  @NonNull
  public final TextView headerActiveIng;

  @NonNull
  public final TextView headerActiveOld;

  /**
   * Holds the model given through setModel or through setVariable with BR.model; it is null until
   * one is set.
   */
  @Bindable
  protected IndexViewModel mModel;

  protected HeaderActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activityActiveNow, TextView headerActiveIng, TextView headerActiveOld) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityActiveNow = activityActiveNow;
    this.headerActiveIng = headerActiveIng;
    this.headerActiveOld = headerActiveOld;
  }

  /**
   * The concrete binding implements this and also routes BR.model from setVariable here.
   */
  public abstract void setModel(@Nullable IndexViewModel model);

  @Nullable
  public IndexViewModel getModel() {
    // Returns the model that was stored last, or null if none was ever set.
    return mModel;
  }

  @NonNull
  public static HeaderActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<HeaderActiveBinding>inflateInternal(inflater, R.layout.header_active, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached.
    return ViewDataBinding.<HeaderActiveBinding>inflateInternal(inflater, R.layout.header_active, null, false, component);
  }

  public static HeaderActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_active layout for this cast to hold.
    return (HeaderActiveBinding)bind(component, view, R.layout.header_active);
  }
}
