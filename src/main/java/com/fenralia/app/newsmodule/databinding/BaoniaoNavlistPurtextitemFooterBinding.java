/*
 * Inflates or binds the baoniao_navlist_purtextitem_footer layout. Each path ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.fenralia.app.newsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenralia.app.newsmodule.R;

/**
 * Binding for the baoniao_navlist_purtextitem_footer layout (no views with ids: it binds the root alone).
 */
public abstract class BaoniaoNavlistPurtextitemFooterBinding extends ViewDataBinding {
  /**
   * The implementation class passes 0 local fields, as it observes none.
   */
  protected BaoniaoNavlistPurtextitemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only gives layout parameters and the caller adds the view; with
   * true the view is added to root.
   */
  @NonNull
  public static BaoniaoNavlistPurtextitemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are marked deprecated; the others reach them with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static BaoniaoNavlistPurtextitemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaoniaoNavlistPurtextitemFooterBinding>inflateInternal(inflater, R.layout.baoniao_navlist_purtextitem_footer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static BaoniaoNavlistPurtextitemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaoniaoNavlistPurtextitemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaoniaoNavlistPurtextitemFooterBinding>inflateInternal(inflater, R.layout.baoniao_navlist_purtextitem_footer, null, false, component);
  }

  /**
   * Expects the root view of this layout; the result of the base bind is cast to this type.
   */
  public static BaoniaoNavlistPurtextitemFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaoniaoNavlistPurtextitemFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaoniaoNavlistPurtextitemFooterBinding)bind(component, view, R.layout.baoniao_navlist_purtextitem_footer);
  }
}
