/*
 * Exposes the nine named views of item_plaza_title, grouped as three LinearLayout rows with their
 * title text views plus a row holding a topic image and name. Factory methods inflate the layout,
 * adding the default binding component where the caller gives none, or wrap a view already
 * inflated from it; all of them end in data binding library calls keyed by
 * R.layout.item_plaza_title. Field values are fixed at construction and never reassigned.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public abstract class ItemPlazaTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imageStyleOut;

  @NonNull
  public final TextView imageStyleTopicName;

  @NonNull
  public final LinearLayout itemPlazaGray;

  @NonNull
  public final TextView itemPlazaPaleTitle;

  @NonNull
  public final LinearLayout itemPlazaPaleYellow;

  @NonNull
  public final TextView itemPlazaTitle;

  @NonNull
  public final TextView itemPlazaTopic;

  @NonNull
  public final LinearLayout itemPlazaYellow;

  @NonNull
  public final ImageView topicImage;

  /**
   * Arguments are taken by their field types in this exact order, so the subclass must cast each
   * slot to match; _localFieldCount passes through to the parent.
   */
  protected ItemPlazaTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imageStyleOut, TextView imageStyleTopicName, LinearLayout itemPlazaGray,
      TextView itemPlazaPaleTitle, LinearLayout itemPlazaPaleYellow, TextView itemPlazaTitle,
      TextView itemPlazaTopic, LinearLayout itemPlazaYellow, ImageView topicImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageStyleOut = imageStyleOut;
    this.imageStyleTopicName = imageStyleTopicName;
    this.itemPlazaGray = itemPlazaGray;
    this.itemPlazaPaleTitle = itemPlazaPaleTitle;
    this.itemPlazaPaleYellow = itemPlazaPaleYellow;
    this.itemPlazaTitle = itemPlazaTitle;
    this.itemPlazaTopic = itemPlazaTopic;
    this.itemPlazaYellow = itemPlazaYellow;
    this.topicImage = topicImage;
  }

  @NonNull
  public static ItemPlazaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlazaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_plaza_title and attaches it to root only if attachToRoot is true; a null root
    // yields an unattached view.
    return ViewDataBinding.<ItemPlazaTitleBinding>inflateInternal(inflater, R.layout.item_plaza_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlazaTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlazaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and its root layout params are not checked
    // against a container; the caller places it.
    return ViewDataBinding.<ItemPlazaTitleBinding>inflateInternal(inflater, R.layout.item_plaza_title, null, false, component);
  }

  public static ItemPlazaTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlazaTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_plaza_title; the cast narrows the library's result
    // to this type.
    return (ItemPlazaTitleBinding)bind(component, view, R.layout.item_plaza_title);
  }
}
