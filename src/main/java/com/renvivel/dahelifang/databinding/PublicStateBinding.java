/*
 * Declares the public_state binding: the root LinearLayout, a TextView and an ImageView, held in
 * final fields that the protected constructor sets once. Static inflate overloads create the
 * layout, and bind overloads attach to an existing view. All of them end in ViewDataBinding's
 * internals, with either the given component or the default one.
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
 * Binding for the public_state layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class PublicStateBinding extends ViewDataBinding {
  /**
   * The root container itself is exposed here as a public field, rather than being kept privately
   * by the implementation.
   */
  @NonNull
  public final android.widget.LinearLayout publicState;

  @NonNull
  public final android.widget.TextView publicStateBtn;

  @NonNull
  public final android.widget.ImageView publicStateImg;

  /**
   * The parameter order is publicState, publicStateBtn, publicStateImg, and callers must pass
   * views in that order whatever their slot numbers.
   */
  protected PublicStateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout publicState, android.widget.TextView publicStateBtn, android.widget.ImageView publicStateImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicState = publicState;
    this.publicStateBtn = publicStateBtn;
    this.publicStateImg = publicStateImg;
  }

  @NonNull
  public static PublicStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PublicStateBinding>inflateInternal(inflater, R.layout.public_state, root, attachToRoot, component);
  }

  @NonNull
  public static PublicStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned view to its hierarchy.
    return ViewDataBinding.<PublicStateBinding>inflateInternal(inflater, R.layout.public_state, null, false, component);
  }

  public static PublicStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublicStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from public_state.
    return (PublicStateBinding)bind(component, view, R.layout.public_state);
  }
}
