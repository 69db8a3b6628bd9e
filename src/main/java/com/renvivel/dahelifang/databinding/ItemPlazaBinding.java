/*
 * Keeps typed references to the views of the item_plaza layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Each overload without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component, and
 * that twin hands the layout id to the data binding library. The subclass fills the seven final
 * view fields once, through the protected constructor, so they hold the same views for the life of
 * the binding.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivel.dahelifang.R;

public abstract class ItemPlazaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemPlaza;

  @NonNull
  public final TextView itemPlazaDescribe;

  @NonNull
  public final TextView itemPlazaHotValue;

  @NonNull
  public final View itemPlazaLine;

  @NonNull
  public final LinearLayout itemPlazaOut;

  @NonNull
  public final RecyclerView itemPlazaRecyclerView;

  @NonNull
  public final TextView itemPlazaTitle;

  /**
   * Each view must arrive already cast to its field type; _localFieldCount goes to the parent,
   * which sizes its table of observed fields from it.
   */
  protected ItemPlazaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemPlaza, TextView itemPlazaDescribe, TextView itemPlazaHotValue,
      View itemPlazaLine, LinearLayout itemPlazaOut, RecyclerView itemPlazaRecyclerView,
      TextView itemPlazaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPlaza = itemPlaza;
    this.itemPlazaDescribe = itemPlazaDescribe;
    this.itemPlazaHotValue = itemPlazaHotValue;
    this.itemPlazaLine = itemPlazaLine;
    this.itemPlazaOut = itemPlazaOut;
    this.itemPlazaRecyclerView = itemPlazaRecyclerView;
    this.itemPlazaTitle = itemPlazaTitle;
  }

  @NonNull
  public static ItemPlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_plaza and adds it to root only when attachToRoot is true; with a null root the
    // view is created detached.
    return ViewDataBinding.<ItemPlazaBinding>inflateInternal(inflater, R.layout.item_plaza, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the new view is not attached and its root layout attributes are
    // not resolved against a container, so the caller must add it somewhere itself.
    return ViewDataBinding.<ItemPlazaBinding>inflateInternal(inflater, R.layout.item_plaza, null, false, component);
  }

  public static ItemPlazaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlazaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_plaza; the cast narrows the library's general binding type to
    // this one.
    return (ItemPlazaBinding)bind(component, view, R.layout.item_plaza);
  }
}
