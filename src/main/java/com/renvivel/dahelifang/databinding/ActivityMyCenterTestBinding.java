/*
 * Declares the typed handle for activity_my_center_test, whose single bound view is the app's
 * MyCenterView, exposed as testMyCenter. The inflate overloads without a component fill in the
 * default component and pass the layout id to ViewDataBinding. bind wraps a view that was inflated
 * elsewhere, and the constructor just stores the view reference the subclass supplies.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dahelifang.ui.views.MyCenterView;
import com.renvivel.dahelifang.R;

public abstract class ActivityMyCenterTestBinding extends ViewDataBinding {
  @NonNull
  public final MyCenterView testMyCenter;

  protected ActivityMyCenterTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyCenterView testMyCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    // MyCenterView is held as a plain view here, not as a child binding, so no setContainedBinding
    // call is made.
    this.testMyCenter = testMyCenter;
  }

  @NonNull
  public static ActivityMyCenterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCenterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only lends layout
    // parameters and may be null.
    return ViewDataBinding.<ActivityMyCenterTestBinding>inflateInternal(inflater, R.layout.activity_my_center_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCenterTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCenterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMyCenterTestBinding>inflateInternal(inflater, R.layout.activity_my_center_test, null, false, component);
  }

  public static ActivityMyCenterTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCenterTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyCenterTestBinding)bind(component, view, R.layout.activity_my_center_test);
  }
}
