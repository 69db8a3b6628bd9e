/*
 * Gives typed access to the 32 id'd views of the dialog_community_share layout, each held in a
 * final field. Inflate overloads inflate that layout, and bind overloads wrap a view already
 * inflated from it. Every path passes the layout id to ViewDataBinding, and
 * DialogCommunityShareBindingImpl then fills the fields through the protected constructor. The
 * overloads lacking a component argument use DataBindingUtil.getDefaultComponent(), and the root
 * ConstraintLayout gets no field here.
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

import com.ralnenor.lib_base.view.MyCheckBox;
import com.ralnenor.module_main.R;

public abstract class DialogCommunityShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final LinearLayout linearlayout2;

  @NonNull
  public final LinearLayout linearlayout3;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  /**
   * This field is bound to the view with id space3_1, and its name drops the underscore. Likewise,
   * space3_2 to space3_4 map to space32 to space34.
   */
  @NonNull
  public final Space space31;

  @NonNull
  public final Space space32;

  @NonNull
  public final Space space33;

  @NonNull
  public final Space space34;

  @NonNull
  public final Space space4;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvCommunityDelete;

  @NonNull
  public final TextView tvCommunityDelete2;

  @NonNull
  public final TextView tvCommunityModify;

  @NonNull
  public final TextView tvCommunityModify2;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDingding;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFontSize;

  /**
   * This is the only field not typed as a platform or AndroidX widget. It is a MyCheckBox from
   * lib_base.
   */
  @NonNull
  public final MyCheckBox tvOnlyMine;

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
   * Parameters run in lexicographic order of field names, so space31 to space34 come between
   * space3 and space4, and tvOnlyMine sits between tvFontSize and tvQQ. A subclass must pass views
   * in exactly this order.
   */
  protected DialogCommunityShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCancel, LinearLayout linearlayout,
      LinearLayout linearlayout2, LinearLayout linearlayout3, Space space1, Space space2,
      Space space3, Space space31, Space space32, Space space33, Space space34, Space space4,
      TextView textview, TextView tvCommunityDelete, TextView tvCommunityDelete2,
      TextView tvCommunityModify, TextView tvCommunityModify2, TextView tvComplaint,
      TextView tvCopy, TextView tvDelete, TextView tvDingding, TextView tvDislike, TextView tvEdit,
      TextView tvFontSize, MyCheckBox tvOnlyMine, TextView tvQQ, TextView tvRefining,
      TextView tvSina, TextView tvTopping, TextView tvWechat, TextView tvWechatCircle, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
    this.linearlayout = linearlayout;
    this.linearlayout2 = linearlayout2;
    this.linearlayout3 = linearlayout3;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space31 = space31;
    this.space32 = space32;
    this.space33 = space33;
    this.space34 = space34;
    this.space4 = space4;
    this.textview = textview;
    this.tvCommunityDelete = tvCommunityDelete;
    this.tvCommunityDelete2 = tvCommunityDelete2;
    this.tvCommunityModify = tvCommunityModify;
    this.tvCommunityModify2 = tvCommunityModify2;
    this.tvComplaint = tvComplaint;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvDingding = tvDingding;
    this.tvDislike = tvDislike;
    this.tvEdit = tvEdit;
    this.tvFontSize = tvFontSize;
    this.tvOnlyMine = tvOnlyMine;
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
  public static DialogCommunityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes dialog_community_share's id so inflateInternal inflates that layout and maps its
    // views into this binding type.
    return ViewDataBinding.<DialogCommunityShareBinding>inflateInternal(inflater, R.layout.dialog_community_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommunityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent lends layout parameters to the root and adopts it as a child only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommunityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so inflation happens with no parent and the root
    // comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCommunityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, LayoutInflater has nothing to build layout parameters from, so the root
    // element's layout_ attributes do not take effect on the returned view.
    return ViewDataBinding.<DialogCommunityShareBinding>inflateInternal(inflater, R.layout.dialog_community_share, null, false, component);
  }

  public static DialogCommunityShareBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating another copy, and uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogCommunityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // narrowed to this type.
    return (DialogCommunityShareBinding)bind(component, view, R.layout.dialog_community_share);
  }
}
