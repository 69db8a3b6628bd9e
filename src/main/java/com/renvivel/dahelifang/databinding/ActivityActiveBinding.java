/*
 * Gives typed access to the activity_active layout: a RecyclerView and the binding of an included
 * toolbar layout, held in final fields. It also offers static factories that either inflate the
 * layout or attach to a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads do the real
 * work through ViewDataBinding, keyed by R.layout.activity_active. ActivityActiveBindingImpl
 * supplies the actual views to the constructor.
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

import com.renvivel.dahelifang.R;

public abstract class ActivityActiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityActiveHistory;

  @NonNull
  public final PublicToolBarBinding toolBar;

  protected ActivityActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView activityActiveHistory, PublicToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityActiveHistory = activityActiveHistory;
    this.toolBar = toolBar;
    // Registering the toolbar as a contained binding makes this binding its parent, so a rebind
    // that the toolbar requests is routed through this one.
    setContainedBinding(this.toolBar);
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: when attachToRoot is false, root only
    // supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityActiveBinding>inflateInternal(inflater, R.layout.activity_active, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is left detached and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityActiveBinding>inflateInternal(inflater, R.layout.activity_active, null, false, component);
  }

  public static ActivityActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against R.layout.activity_active and casts the result to
    // this type.
    return (ActivityActiveBinding)bind(component, view, R.layout.activity_active);
  }
}
