/*
 * Holds typed references to the seven id-bearing views of subscribe_more_item, the texts, images
 * and two line views, and creates the binding through static inflate and bind methods. The
 * overloads without a component add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones. The deprecated ones call ViewDataBinding, and the subclass built there passes
 * its mapped views into the protected constructor in a fixed order.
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
 * Binding for the subscribe_more_item layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class SubscribeMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView authDescRalnenor;

  @NonNull
  public final android.widget.ImageView imageIsAttention;

  @NonNull
  public final android.widget.ImageView imageMySubscribeContentIcon;

  @NonNull
  public final android.view.View ralnenorNumberLine;

  @NonNull
  public final android.view.View ralnenorNumberLineRight;

  @NonNull
  public final android.widget.TextView tvMySubscribeContentTime;

  @NonNull
  public final android.widget.TextView tvMySubscribeContentTitle;

  /**
   * The argument order must match slots 1 to 7 in SubscribeMoreItemBindingImpl: authDescRalnenor
   * is bindings[1] as a TextView, and tvMySubscribeContentTitle is bindings[7]. A swap would hand
   * a view to the wrong field or fail its cast.
   */
  protected SubscribeMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView authDescRalnenor, android.widget.ImageView imageIsAttention, android.widget.ImageView imageMySubscribeContentIcon, android.view.View ralnenorNumberLine, android.view.View ralnenorNumberLineRight, android.widget.TextView tvMySubscribeContentTime, android.widget.TextView tvMySubscribeContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authDescRalnenor = authDescRalnenor;
    this.imageIsAttention = imageIsAttention;
    this.imageMySubscribeContentIcon = imageMySubscribeContentIcon;
    this.ralnenorNumberLine = ralnenorNumberLine;
    this.ralnenorNumberLineRight = ralnenorNumberLineRight;
    this.tvMySubscribeContentTime = tvMySubscribeContentTime;
    this.tvMySubscribeContentTitle = tvMySubscribeContentTitle;
  }

  @NonNull
  public static SubscribeMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribeMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the item is only measured against root's layout params and not
    // added.
    return ViewDataBinding.<SubscribeMoreItemBinding>inflateInternal(inflater, R.layout.subscribe_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubscribeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component for the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscribeMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the item root has no layout params from a container yet.
    return ViewDataBinding.<SubscribeMoreItemBinding>inflateInternal(inflater, R.layout.subscribe_more_item, null, false, component);
  }

  public static SubscribeMoreItemBinding bind(@NonNull View view) {
    // Supplies the default component and delegates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribeMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of this layout id on view and casts it; a binding of
    // another type throws ClassCastException.
    return (SubscribeMoreItemBinding)bind(component, view, R.layout.subscribe_more_item);
  }
}
