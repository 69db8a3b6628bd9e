/*
 * Inflates or binds the frg_message layout and keeps seven of its views as final fields. The
 * layout's views are handed to the constructor and stored once, so the fields don't change
 * afterwards. Every inflate and bind path goes through ViewDataBinding with this layout id, the
 * overloads without a component using DataBindingUtil.getDefaultComponent().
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
 * Binding for the frg_message layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class FrgMessageBinding extends ViewDataBinding {
  /**
   * Typed as View, as are textFocus, textLike and textReply, so callers reach them only through
   * View methods.
   */
  @NonNull
  public final android.view.View msgLl;

  /**
   * textCount, textFocusCount and textReplyCount are TextViews, so their text can be set directly.
   */
  @NonNull
  public final android.widget.TextView textCount;

  @NonNull
  public final android.view.View textFocus;

  @NonNull
  public final android.widget.TextView textFocusCount;

  @NonNull
  public final android.view.View textLike;

  @NonNull
  public final android.view.View textReply;

  @NonNull
  public final android.widget.TextView textReplyCount;

  /**
   * Each view argument is stored in the field of the same name.
   */
  protected FrgMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View msgLl, android.widget.TextView textCount, android.view.View textFocus, android.widget.TextView textFocusCount, android.view.View textLike, android.view.View textReply, android.widget.TextView textReplyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgLl = msgLl;
    this.textCount = textCount;
    this.textFocus = textFocus;
    this.textFocusCount = textFocusCount;
    this.textLike = textLike;
    this.textReply = textReply;
    this.textReplyCount = textReplyCount;
  }

  /**
   * attachToRoot true adds the view to root; false takes only layout parameters from root.
   */
  @NonNull
  public static FrgMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgMessageBinding>inflateInternal(inflater, R.layout.frg_message, root, attachToRoot, component);
  }

  @NonNull
  public static FrgMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the caller adds the root view.
   */
  @NonNull
  @Deprecated
  public static FrgMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrgMessageBinding>inflateInternal(inflater, R.layout.frg_message, null, false, component);
  }

  /**
   * Expects the root view of this layout; the base bind's result is cast to this type.
   */
  public static FrgMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgMessageBinding)bind(component, view, R.layout.frg_message);
  }
}
