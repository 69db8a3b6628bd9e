/*
 * Declares the typed view references for the fragment_index2 layout, together with a bindable
 * IndexViewModel held in mModel and the included public_state binding. Instances come only from
 * the static inflate and bind methods, which resolve R.layout.fragment_index2 to the concrete
 * subclass. Overloads without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil's default component.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dahelifang.ui.views.RadiusCardView;
import com.app.dahelifang.ui.views.StaggerdRecyclerView;
import com.app.dahelifang.viewmodel.IndexViewModel;
import com.renvivel.dahelifang.R;

public abstract class FragmentIndex2Binding extends ViewDataBinding {
  @NonNull
  public final RadiusCardView defLoading;

  @NonNull
  public final FrameLayout fragmentIndexRefresh;

  @NonNull
  public final StaggerdRecyclerView src;

  @NonNull
  public final PublicStateBinding state;

  @Bindable
  protected IndexViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observed-field slots to allocate; the subclass
   * passes 1 for the included state binding.
   */
  protected FragmentIndex2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusCardView defLoading, FrameLayout fragmentIndexRefresh, StaggerdRecyclerView src,
      PublicStateBinding state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defLoading = defLoading;
    this.fragmentIndexRefresh = fragmentIndexRefresh;
    this.src = src;
    this.state = state;
    // Registering state as a contained binding links it to this parent, so its changes can reach
    // this binding's onFieldChange.
    setContainedBinding(this.state);
  }

  /**
   * This is abstract so the subclass can store the model and take part in its own dirty-flag
   * handling.
   */
  public abstract void setModel(@Nullable IndexViewModel model);

  @Nullable
  public IndexViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentIndex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated under root and attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_index2 and returns the binding created for that
    // layout, cast to this type.
    return ViewDataBinding.<FragmentIndex2Binding>inflateInternal(inflater, R.layout.fragment_index2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndex2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached; the caller has to add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<FragmentIndex2Binding>inflateInternal(inflater, R.layout.fragment_index2, null, false, component);
  }

  public static FragmentIndex2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndex2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_index2 layout.
    return (FragmentIndex2Binding)bind(component, view, R.layout.fragment_index2);
  }
}
