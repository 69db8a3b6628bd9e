/*
 * Declares the public_tool_bar binding: nine final view fields, covering the root FrameLayout and
 * eight child views of mixed types, including one EditText. The protected constructor sets each
 * field once. Static inflate and bind overloads supply the layout id together with either the
 * given component or DataBindingUtil's default.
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
 * Binding for the public_tool_bar layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class PublicToolBarBinding extends ViewDataBinding {
  /**
   * The root of the layout, which the implementation takes from slot 0.
   */
  @NonNull
  public final android.widget.FrameLayout publicToolBar;

  @NonNull
  public final android.widget.FrameLayout publicToolBarBack;

  @NonNull
  public final android.view.View publicToolBarBottomLine;

  @NonNull
  public final android.widget.LinearLayout publicToolBarOther;

  @NonNull
  public final android.widget.ImageView publicToolBarOtherMore;

  @NonNull
  public final android.widget.LinearLayout publicToolBarSearch;

  @NonNull
  public final android.view.View publicToolBarSearchBtn;

  @NonNull
  public final android.widget.TextView publicToolBarTitle;

  /**
   * The only editable text field in this binding.
   */
  @NonNull
  public final android.widget.EditText searchInput;

  /**
   * Parameters run alphabetically by field name, and a subclass must match this order rather than
   * the order of the layout's slots.
   */
  protected PublicToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout publicToolBar, android.widget.FrameLayout publicToolBarBack, android.view.View publicToolBarBottomLine, android.widget.LinearLayout publicToolBarOther, android.widget.ImageView publicToolBarOtherMore, android.widget.LinearLayout publicToolBarSearch, android.view.View publicToolBarSearchBtn, android.widget.TextView publicToolBarTitle, android.widget.EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order here has no effect: each final field is set exactly once from its own
    // parameter.
    this.searchInput = searchInput;
    this.publicToolBar = publicToolBar;
    this.publicToolBarBack = publicToolBarBack;
    this.publicToolBarBottomLine = publicToolBarBottomLine;
    this.publicToolBarOther = publicToolBarOther;
    this.publicToolBarOtherMore = publicToolBarOtherMore;
    this.publicToolBarSearch = publicToolBarSearch;
    this.publicToolBarSearchBtn = publicToolBarSearchBtn;
    this.publicToolBarTitle = publicToolBarTitle;
  }

  @NonNull
  public static PublicToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the toolbar is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PublicToolBarBinding>inflateInternal(inflater, R.layout.public_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PublicToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublicToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A detached inflate, so the caller must add the toolbar to a parent.
    return ViewDataBinding.<PublicToolBarBinding>inflateInternal(inflater, R.layout.public_tool_bar, null, false, component);
  }

  public static PublicToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublicToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from public_tool_bar.
    return (PublicToolBarBinding)bind(component, view, R.layout.public_tool_bar);
  }
}
