/*
 * Gives callers a binding for the txqc_videolive_channel_program layout, by inflating it or by
 * wrapping a view already inflated. The component-free overloads take the default component from
 * DataBindingUtil, which is null unless the app set one, and forward to the deprecated ones that
 * pass the layout id to the library. The protected constructor leaves these static methods as the
 * way to obtain an instance.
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
 * Binding for the txqc_videolive_channel_program layout (no views with ids: it binds the root alone).
 */
public abstract class TxqcVideoliveChannelProgramBinding extends ViewDataBinding {
  protected TxqcVideoliveChannelProgramBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TxqcVideoliveChannelProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TxqcVideoliveChannelProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<TxqcVideoliveChannelProgramBinding>inflateInternal(inflater, R.layout.txqc_videolive_channel_program, root, attachToRoot, component);
  }

  @NonNull
  public static TxqcVideoliveChannelProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TxqcVideoliveChannelProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TxqcVideoliveChannelProgramBinding>inflateInternal(inflater, R.layout.txqc_videolive_channel_program, null, false, component);
  }

  public static TxqcVideoliveChannelProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TxqcVideoliveChannelProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the library to map it to this type.
    return (TxqcVideoliveChannelProgramBinding)bind(component, view, R.layout.txqc_videolive_channel_program);
  }
}
