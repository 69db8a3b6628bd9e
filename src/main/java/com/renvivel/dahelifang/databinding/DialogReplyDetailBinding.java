/*
 * Creates or attaches a binding for the dialog_reply_detail layout, which exposes no child views
 * as fields. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.dialog_reply_detail. The overloads without a component argument first fetch
 * DataBindingUtil's default component.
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
 * Binding for the dialog_reply_detail layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class DialogReplyDetailBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, and the subclass passes zero local fields.
   */
  protected DialogReplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogReplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root, as
    // LayoutInflater.inflate does.
    return ViewDataBinding.<DialogReplyDetailBinding>inflateInternal(inflater, R.layout.dialog_reply_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so adding the returned root to a parent is up to the caller.
    return ViewDataBinding.<DialogReplyDetailBinding>inflateInternal(inflater, R.layout.dialog_reply_detail, null, false, component);
  }

  public static DialogReplyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReplyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this base type.
    return (DialogReplyDetailBinding)bind(component, view, R.layout.dialog_reply_detail);
  }
}
