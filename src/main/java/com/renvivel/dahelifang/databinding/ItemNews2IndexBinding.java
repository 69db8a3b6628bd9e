/*
 * Exposes the views of layout item_news2_index as typed final fields, and offers static factories
 * that either inflate that layout or attach to a view tree already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the
 * object returned is the subclass the data binding runtime registers for that layout. The fields
 * are set once in the constructor and cannot be reassigned.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemNews2IndexBinding extends ViewDataBinding {
  @NonNull
  public final TextView answeTitle;

  @NonNull
  public final ImageView answerBg;

  @NonNull
  public final TextView author;

  @NonNull
  public final CircleImageView avart;

  @NonNull
  public final TextView comment;

  @NonNull
  public final CardView gridNews;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View lineSingle;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout top;

  /**
   * Stores the views the subclass has already resolved; _localFieldCount tells the base class how
   * many observable fields to track, and ItemNews2IndexBindingImpl passes zero.
   */
  protected ItemNews2IndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answeTitle, ImageView answerBg, TextView author, CircleImageView avart,
      TextView comment, CardView gridNews, ImageView img, ImageView leftIcon, View lineSingle,
      ImageView rightIcon, TextView title, ConstraintLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answeTitle = answeTitle;
    this.answerBg = answerBg;
    this.author = author;
    this.avart = avart;
    this.comment = comment;
    this.gridNews = gridNews;
    this.img = img;
    this.leftIcon = leftIcon;
    this.lineSingle = lineSingle;
    this.rightIcon = rightIcon;
    this.title = title;
    this.top = top;
  }

  @NonNull
  public static ItemNews2IndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as default with DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNews2IndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemNews2IndexBinding>inflateInternal(inflater, R.layout.item_news2_index, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNews2IndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNews2IndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree has no parent and no parent-derived layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ItemNews2IndexBinding>inflateInternal(inflater, R.layout.item_news2_index, null, false, component);
  }

  public static ItemNews2IndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNews2IndexBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that already holds the item_news2_index layout; the cast
    // relies on the runtime mapping that layout id to this class.
    return (ItemNews2IndexBinding)bind(component, view, R.layout.item_news2_index);
  }
}
