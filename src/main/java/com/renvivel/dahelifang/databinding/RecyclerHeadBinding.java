/*
 * Gives the recycler_head layout a typed binding with no view fields, only the constructor used by
 * its generated subclass and static factory methods. The component-free overloads pass
 * DataBindingUtil's default component to the deprecated ones. Each factory names
 * R.layout.recycler_head, so the library returns the binding for that layout.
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
 * Binding for the recycler_head layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class RecyclerHeadBinding extends ViewDataBinding {
  protected RecyclerHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyclerHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view joins root or only takes layout parameters from
    // it; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerHeadBinding>inflateInternal(inflater, R.layout.recycler_head, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root carries no parent layout parameters until the caller
    // adds it to a container.
    return ViewDataBinding.<RecyclerHeadBinding>inflateInternal(inflater, R.layout.recycler_head, null, false, component);
  }

  public static RecyclerHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a recycler_head layout for the cast to this type to hold.
    return (RecyclerHeadBinding)bind(component, view, R.layout.recycler_head);
  }
}
