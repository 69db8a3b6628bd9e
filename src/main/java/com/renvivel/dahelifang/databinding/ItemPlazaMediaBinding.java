/*
 * Gives typed access to the four named views of item_plaza_media: two text views, a plain image
 * view and a CircleImageView. Inflate overloads without a component fill in DataBindingUtil's
 * default component and delegate to deprecated twins that pass the layout id to the data binding
 * library, while bind wraps a view inflated elsewhere. The view fields are final and set only by
 * the protected constructor a subclass calls.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dahelifang.ui.views.CircleImageView;
import com.renvivel.dahelifang.R;

public abstract class ItemPlazaMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView authDescText;

  @NonNull
  public final ImageView itemPlazaMediaFocus;

  @NonNull
  public final CircleImageView itemPlazaMediaImg;

  @NonNull
  public final TextView itemPlazaMediaName;

  /**
   * The image argument must be the app's own CircleImageView type, not a plain ImageView;
   * _localFieldCount is forwarded for the parent's field-observer table.
   */
  protected ItemPlazaMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authDescText, ImageView itemPlazaMediaFocus, CircleImageView itemPlazaMediaImg,
      TextView itemPlazaMediaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authDescText = authDescText;
    this.itemPlazaMediaFocus = itemPlazaMediaFocus;
    this.itemPlazaMediaImg = itemPlazaMediaImg;
    this.itemPlazaMediaName = itemPlazaMediaName;
  }

  @NonNull
  public static ItemPlazaMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlazaMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; a null root leaves it detached.
    return ViewDataBinding.<ItemPlazaMediaBinding>inflateInternal(inflater, R.layout.item_plaza_media, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlazaMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlazaMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent, so attaching it and applying its root layout attributes are
    // left to the caller.
    return ViewDataBinding.<ItemPlazaMediaBinding>inflateInternal(inflater, R.layout.item_plaza_media, null, false, component);
  }

  public static ItemPlazaMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlazaMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_plaza_media for this cast to hold.
    return (ItemPlazaMediaBinding)bind(component, view, R.layout.item_plaza_media);
  }
}
