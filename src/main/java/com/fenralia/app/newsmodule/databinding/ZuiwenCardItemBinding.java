/*
 * Holds eight views of the zuiwen_card_item layout in final fields, set once by the constructor
 * from views the generated subclass finds by id: five text views, one image view and two plain
 * views. The overloads without a component fetch the default one from DataBindingUtil and forward
 * to the deprecated ones that pass the layout id to the library, and bind wraps a view inflated
 * already. The protected constructor leaves these static methods as the way to get an instance.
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
 * Binding for the zuiwen_card_item layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ZuiwenCardItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cardQuestionTitle;

  @NonNull
  public final android.widget.ImageView cardUserHead;

  @NonNull
  public final android.widget.TextView likeCount;

  /**
   * Typed as plain View, so callers get no text or image methods without a cast.
   */
  @NonNull
  public final android.view.View zuiwenAddAnswerBtn;

  @NonNull
  public final android.view.View zuiwenAnwerOut;

  @NonNull
  public final android.widget.TextView zuiwenPublicTime;

  @NonNull
  public final android.widget.TextView zuiwenQuestionDesc;

  @NonNull
  public final android.widget.TextView zuiwenViewAll;

  /**
   * Parameters follow the subclass's slot order 1 to 8; the final fields keep the views for as
   * long as the binding lives.
   */
  protected ZuiwenCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cardQuestionTitle, android.widget.ImageView cardUserHead, android.widget.TextView likeCount, android.view.View zuiwenAddAnswerBtn, android.view.View zuiwenAnwerOut, android.widget.TextView zuiwenPublicTime, android.widget.TextView zuiwenQuestionDesc, android.widget.TextView zuiwenViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardQuestionTitle = cardQuestionTitle;
    this.cardUserHead = cardUserHead;
    this.likeCount = likeCount;
    this.zuiwenAddAnswerBtn = zuiwenAddAnswerBtn;
    this.zuiwenAnwerOut = zuiwenAnwerOut;
    this.zuiwenPublicTime = zuiwenPublicTime;
    this.zuiwenQuestionDesc = zuiwenQuestionDesc;
    this.zuiwenViewAll = zuiwenViewAll;
  }

  @NonNull
  public static ZuiwenCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZuiwenCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ZuiwenCardItemBinding>inflateInternal(inflater, R.layout.zuiwen_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static ZuiwenCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZuiwenCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root gets no parent layout parameters.
    return ViewDataBinding.<ZuiwenCardItemBinding>inflateInternal(inflater, R.layout.zuiwen_card_item, null, false, component);
  }

  public static ZuiwenCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZuiwenCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (ZuiwenCardItemBinding)bind(component, view, R.layout.zuiwen_card_item);
  }
}
