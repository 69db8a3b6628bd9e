/*
 * Exposes the RecyclerView of the item_dislike layout and provides static ways to inflate that
 * layout or wrap a view already inflated from it. Every factory funnels into a ViewDataBinding
 * helper with R.layout.item_dislike, and the concrete subclass fills the field through the
 * protected constructor.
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
 * Binding for the item_dislike layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemDislikeBinding extends ViewDataBinding {
  /**
   * Set once from the view found under item_dislike_recycler; callers attach its adapter and
   * layout manager themselves, since nothing here binds data to it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemDislikeRecycler;

  protected ItemDislikeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView itemDislikeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDislikeRecycler = itemDislikeRecycler;
  }

  @NonNull
  public static ItemDislikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the plain overload works without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDislikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDislikeBinding>inflateInternal(inflater, R.layout.item_dislike, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDislikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root has no parent layout params yet.
    return ViewDataBinding.<ItemDislikeBinding>inflateInternal(inflater, R.layout.item_dislike, null, false, component);
  }

  /**
   * Expects the root of an inflated item_dislike layout, because the binding is resolved by that
   * layout id.
   */
  public static ItemDislikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDislikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDislikeBinding)bind(component, view, R.layout.item_dislike);
  }
}
