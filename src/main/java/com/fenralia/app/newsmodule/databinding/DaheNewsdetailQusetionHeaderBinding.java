/*
 * Holds typed references to the qsHeader text view and the topLine view of the
 * dahe_newsdetail_qusetion_header layout, and offers inflate and bind factories. The overloads
 * without a component pass the default binding component to their component-taking twins. Those
 * twins inflate the layout by its resource id, and bind casts the binding found for an existing
 * view.
 */
package com.fenralia.app.newsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenralia.app.newsmodule.R;

/**
 * The view fields are final and set once in the constructor, so they point at the same views for
 * the binding's whole life.
 */
public abstract class DaheNewsdetailQusetionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView qsHeader;

  @NonNull
  public final View topLine;

  protected DaheNewsdetailQusetionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView qsHeader, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qsHeader = qsHeader;
    this.topLine = topLine;
  }

  @NonNull
  public static DaheNewsdetailQusetionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to the given parent; root may be
    // null, as in the two-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaheNewsdetailQusetionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DaheNewsdetailQusetionHeaderBinding>inflateInternal(inflater, R.layout.dahe_newsdetail_qusetion_header, root, attachToRoot, component);
  }

  @NonNull
  public static DaheNewsdetailQusetionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaheNewsdetailQusetionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated layout is returned detached.
    return ViewDataBinding.<DaheNewsdetailQusetionHeaderBinding>inflateInternal(inflater, R.layout.dahe_newsdetail_qusetion_header, null, false, component);
  }

  public static DaheNewsdetailQusetionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaheNewsdetailQusetionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (DaheNewsdetailQusetionHeaderBinding)bind(component, view, R.layout.dahe_newsdetail_qusetion_header);
  }
}
