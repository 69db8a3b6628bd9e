/*
 * Gives typed access to the twenty id'd views of the dialog_circle_user_detail layout, each held
 * in a final field. The static inflate overloads inflate that layout, and the bind overloads wrap
 * a view already inflated from it. Every path passes the layout id to ViewDataBinding, and
 * DialogCircleUserDetailBindingImpl fills the fields through the protected constructor. The root
 * ConstraintLayout has no field here and is kept privately by that subclass.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.module_main.R;

/**
 * Fields are set once in the constructor and never reassigned, so each reference stays the same
 * for the binding's life.
 */
public abstract class DialogCircleUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final LinearLayout linearlayout2;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDingding;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvRefining;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvTopping;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatCircle;

  @NonNull
  public final View view3;

  /**
   * Parameters run alphabetically by field name, from imgCancel to view3, so a subclass must pass
   * its views in that order rather than by slot number. _localFieldCount is the count of
   * observable fields it tracks.
   */
  protected DialogCircleUserDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCancel, LinearLayout linearlayout,
      LinearLayout linearlayout2, Space space1, Space space2, Space space3, TextView textview,
      TextView tvComplaint, TextView tvCopy, TextView tvDingding, TextView tvDislike,
      TextView tvEdit, TextView tvFontSize, TextView tvQQ, TextView tvRefining, TextView tvSina,
      TextView tvTopping, TextView tvWechat, TextView tvWechatCircle, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
    this.linearlayout = linearlayout;
    this.linearlayout2 = linearlayout2;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.textview = textview;
    this.tvComplaint = tvComplaint;
    this.tvCopy = tvCopy;
    this.tvDingding = tvDingding;
    this.tvDislike = tvDislike;
    this.tvEdit = tvEdit;
    this.tvFontSize = tvFontSize;
    this.tvQQ = tvQQ;
    this.tvRefining = tvRefining;
    this.tvSina = tvSina;
    this.tvTopping = tvTopping;
    this.tvWechat = tvWechat;
    this.tvWechatCircle = tvWechatCircle;
    this.view3 = view3;
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCircleUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so inflateInternal inflates dialog_circle_user_detail and maps its
    // views into this binding type.
    return ViewDataBinding.<DialogCircleUserDetailBinding>inflateInternal(inflater, R.layout.dialog_circle_user_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCircleUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent lends layout parameters to the root, and it receives the root as a child only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCircleUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the root is inflated with no parent and returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCircleUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, LayoutInflater cannot build layout parameters, so the root element's
    // layout_ attributes are not applied to the returned view.
    return ViewDataBinding.<DialogCircleUserDetailBinding>inflateInternal(inflater, R.layout.dialog_circle_user_detail, null, false, component);
  }

  public static DialogCircleUserDetailBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating it again, and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogCircleUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view, and the result is
    // narrowed to this type.
    return (DialogCircleUserDetailBinding)bind(component, view, R.layout.dialog_circle_user_detail);
  }
}
