/*
 * Wraps the item_perch layout in a binding with one public field, since its root LinearLayout is
 * its only bound view. The inflate and bind overloads all resolve to ViewDataBinding helpers with
 * R.layout.item_perch. The concrete subclass then passes the root into the protected constructor.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public abstract class ItemPerchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout perch;

  /**
   * Takes the single LinearLayout that the subclass found at slot 0.
   */
  protected ItemPerchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout perch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.perch = perch;
  }

  /**
   * Uses the default component; attachToRoot decides whether the tree joins root.
   */
  @NonNull
  public static ItemPerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPerchBinding>inflateInternal(inflater, R.layout.item_perch, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so layout params from the root's attributes wait until it is added to
   * a parent.
   */
  @NonNull
  public static ItemPerchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPerchBinding>inflateInternal(inflater, R.layout.item_perch, null, false, component);
  }

  public static ItemPerchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit component to the base bind helper; the cast relies on the result being
   * built for R.layout.item_perch.
   */
  @Deprecated
  public static ItemPerchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPerchBinding)bind(component, view, R.layout.item_perch);
  }
}
