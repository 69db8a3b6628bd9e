/*
 * Gives typed entry points for the dialog_recycler_dislike layout and exposes its seven id'd
 * views, among them a RecyclerView, two TextViews and an ImageView, as final fields. The inflate
 * overloads go through ViewDataBinding.inflateInternal with the layout id, and bind wraps a root
 * view that is already inflated. The overloads without a component fill in DataBindingUtil's
 * default and call the overload that takes one. The subclass constructor supplies each field from
 * its mapped slot.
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
 * Binding for the dialog_recycler_dislike layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class DialogRecyclerDislikeBinding extends ViewDataBinding {
  /**
   * Every view field is set once by the constructor and never reassigned; fields typed as plain
   * View carry no widget-specific calls.
   */
  @NonNull
  public final android.view.View blueConfrimDh;

  @NonNull
  public final android.widget.ImageView dislikeBtnImage;

  @NonNull
  public final android.view.View dislikeOut;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dislikeRecycle;

  @NonNull
  public final android.widget.TextView dislikeSelectText;

  @NonNull
  public final android.view.View dislikeWindow;

  @NonNull
  public final android.widget.TextView musText;

  /**
   * The seven view arguments come in the same order as slots 1 to 7 in the implementation, so
   * reordering them here means reordering the casts there.
   */
  protected DialogRecyclerDislikeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View blueConfrimDh, android.widget.ImageView dislikeBtnImage, android.view.View dislikeOut, androidx.recyclerview.widget.RecyclerView dislikeRecycle, android.widget.TextView dislikeSelectText, android.view.View dislikeWindow, android.widget.TextView musText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueConfrimDh = blueConfrimDh;
    this.dislikeBtnImage = dislikeBtnImage;
    this.dislikeOut = dislikeOut;
    this.dislikeRecycle = dislikeRecycle;
    this.dislikeSelectText = dislikeSelectText;
    this.dislikeWindow = dislikeWindow;
    this.musText = musText;
  }

  @NonNull
  public static DialogRecyclerDislikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecyclerDislikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecyclerDislikeBinding>inflateInternal(inflater, R.layout.dialog_recycler_dislike, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecyclerDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecyclerDislikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the view comes back unattached.
    return ViewDataBinding.<DialogRecyclerDislikeBinding>inflateInternal(inflater, R.layout.dialog_recycler_dislike, null, false, component);
  }

  public static DialogRecyclerDislikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecyclerDislikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for view.
    return (DialogRecyclerDislikeBinding)bind(component, view, R.layout.dialog_recycler_dislike);
  }
}
