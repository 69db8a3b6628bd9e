/*
 * Exposes the single named part of activity_follow, the included activity_commend binding as
 * toolBar, with inflate and bind helpers that return the generated implementation. Views inside
 * the toolbar layout are reached through toolBar's own fields.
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
 * Binding for the activity_follow layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityFollowBinding extends ViewDataBinding {
  @NonNull
  public final ActivityCommendBinding toolBar;

  /**
   * The implementation passes 1 for _localFieldCount, the slot it reserves alongside the included
   * binding.
   */
  protected ActivityFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, ActivityCommendBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    // Links toolBar to this binding as its parent, before the implementation's constructor runs
    // its own steps.
    setContainedBinding(this.toolBar);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityFollowBinding>inflateInternal(inflater, R.layout.activity_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowBinding>inflateInternal(inflater, R.layout.activity_follow, null, false, component);
  }

  public static ActivityFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFollowBinding)bind(component, view, R.layout.activity_follow);
  }
}
