/*
 * Gives the report_dialog_item layout a typed binding that declares no view fields: only the
 * constructor its generated subclass calls, plus static methods that inflate or bind the layout.
 * The overloads without a component forward DataBindingUtil's default component, which is null
 * unless the app set one, to the deprecated ones. All of them name R.layout.report_dialog_item.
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
 * Binding for the report_dialog_item layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ReportDialogItemBinding extends ViewDataBinding {
  protected ReportDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReportDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. When it is false, a non-null
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportDialogItemBinding>inflateInternal(inflater, R.layout.report_dialog_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReportDialogItemBinding>inflateInternal(inflater, R.layout.report_dialog_item, null, false, component);
  }

  public static ReportDialogItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a report_dialog_item layout for the library's result to have
    // this type.
    return (ReportDialogItemBinding)bind(component, view, R.layout.report_dialog_item);
  }
}
