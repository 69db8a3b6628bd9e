/*
 * Exposes the channel_list and recyclerview lists and the refresh layout of
 * txqc_videolive_rightview_layout as final fields, set once by the constructor from views the
 * generated subclass finds. The inflate overloads without a component fetch the default one from
 * DataBindingUtil and forward to the deprecated ones, which pass the layout id to the library;
 * bind wraps a view already inflated. Instances come only through these static methods because the
 * constructor is protected.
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
 * Binding for the txqc_videolive_rightview_layout layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class TxqcVideoliveRightviewLayoutBinding extends ViewDataBinding {
  /**
   * Filled from the view with id channel_list at construction and never reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView channelList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final com.fenralia.app.view.XSmartRefreshLayout refresh;

  /**
   * The argument order must match the order in which the subclass passes bindings slots 1 to 3.
   */
  protected TxqcVideoliveRightviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView channelList, androidx.recyclerview.widget.RecyclerView recyclerview, com.fenralia.app.view.XSmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelList = channelList;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
  }

  @NonNull
  public static TxqcVideoliveRightviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TxqcVideoliveRightviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the new view.
    return ViewDataBinding.<TxqcVideoliveRightviewLayoutBinding>inflateInternal(inflater, R.layout.txqc_videolive_rightview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TxqcVideoliveRightviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TxqcVideoliveRightviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TxqcVideoliveRightviewLayoutBinding>inflateInternal(inflater, R.layout.txqc_videolive_rightview_layout, null, false, component);
  }

  public static TxqcVideoliveRightviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TxqcVideoliveRightviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the library to return this type.
    return (TxqcVideoliveRightviewLayoutBinding)bind(component, view, R.layout.txqc_videolive_rightview_layout);
  }
}
