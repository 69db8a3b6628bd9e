/*
 * Produces the binding for txqc_videovod_channelitem, by inflating the layout or wrapping a view
 * inflated already. Each overload lacking a component reads the default one from DataBindingUtil
 * and forwards to its deprecated twin, which passes the layout id to the library. The protected
 * constructor makes these static methods the only way callers get an instance.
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
 * Binding for the txqc_videovod_channelitem layout (no views with ids: it binds the root alone).
 */
public abstract class TxqcVideovodChannelitemBinding extends ViewDataBinding {
  protected TxqcVideovodChannelitemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TxqcVideovodChannelitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app set one in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TxqcVideovodChannelitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<TxqcVideovodChannelitemBinding>inflateInternal(inflater, R.layout.txqc_videovod_channelitem, root, attachToRoot, component);
  }

  @NonNull
  public static TxqcVideovodChannelitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TxqcVideovodChannelitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TxqcVideovodChannelitemBinding>inflateInternal(inflater, R.layout.txqc_videovod_channelitem, null, false, component);
  }

  public static TxqcVideovodChannelitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TxqcVideovodChannelitemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is this layout's root.
    return (TxqcVideovodChannelitemBinding)bind(component, view, R.layout.txqc_videovod_channelitem);
  }
}
