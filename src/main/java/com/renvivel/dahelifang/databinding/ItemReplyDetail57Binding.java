/*
 * Gives typed access to the ten views of the item_reply_detail57 layout: a CircleImageView, two
 * ImageViews, a LinearLayout, a plain View and five TextViews. The static inflate and bind methods
 * pass the layout ID to ViewDataBinding, which builds the subclass registered for that layout.
 * That subclass's constructor fills each final field once. The class declares no data variables,
 * so callers read and change the views only through these fields.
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

import com.app.dahelifang.ui.views.CircleImageView;
import com.renvivel.dahelifang.R;

public abstract class ItemReplyDetail57Binding extends ViewDataBinding {
  /**
   * Like the other fields, this is assigned only in the constructor and never reassigned.
   */
  @NonNull
  public final TextView itemReplyDetailAgree;

  @NonNull
  public final TextView itemReplyDetailContent;

  @NonNull
  public final ImageView itemReplyDetailDeal;

  @NonNull
  public final ImageView itemReplyDetailImgAgree;

  @NonNull
  public final LinearLayout itemReplyDetailLike;

  @NonNull
  public final View itemReplyDetailLine;

  /**
   * A separate view from itemReplyDetailUserNick. The subclass fills the two from different ID
   * slots, so they can be set independently.
   */
  @NonNull
  public final TextView itemReplyDetailTargetUserNick;

  @NonNull
  public final TextView itemReplyDetailTime;

  @NonNull
  public final TextView itemReplyDetailUserNick;

  @NonNull
  public final CircleImageView itemReplyDetailUserPic;

  /**
   * Parameter order defines which view lands in which field. The subclass must pass its casts in
   * exactly this order, because a swap between two TextViews still compiles.
   */
  protected ItemReplyDetail57Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemReplyDetailAgree, TextView itemReplyDetailContent,
      ImageView itemReplyDetailDeal, ImageView itemReplyDetailImgAgree,
      LinearLayout itemReplyDetailLike, View itemReplyDetailLine,
      TextView itemReplyDetailTargetUserNick, TextView itemReplyDetailTime,
      TextView itemReplyDetailUserNick, CircleImageView itemReplyDetailUserPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemReplyDetailAgree = itemReplyDetailAgree;
    this.itemReplyDetailContent = itemReplyDetailContent;
    this.itemReplyDetailDeal = itemReplyDetailDeal;
    this.itemReplyDetailImgAgree = itemReplyDetailImgAgree;
    this.itemReplyDetailLike = itemReplyDetailLike;
    this.itemReplyDetailLine = itemReplyDetailLine;
    this.itemReplyDetailTargetUserNick = itemReplyDetailTargetUserNick;
    this.itemReplyDetailTime = itemReplyDetailTime;
    this.itemReplyDetailUserNick = itemReplyDetailUserNick;
    this.itemReplyDetailUserPic = itemReplyDetailUserPic;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller decides when to add the view.
   */
  @NonNull
  public static ItemReplyDetail57Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplyDetail57Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_reply_detail57 by its layout ID and returns the binding registered for it.
    return ViewDataBinding.<ItemReplyDetail57Binding>inflateInternal(inflater, R.layout.item_reply_detail57, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root view are not applied against a
   * container yet.
   */
  @NonNull
  public static ItemReplyDetail57Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplyDetail57Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReplyDetail57Binding>inflateInternal(inflater, R.layout.item_reply_detail57, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_reply_detail57, because the lookup is keyed by
   * that layout ID.
   */
  public static ItemReplyDetail57Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplyDetail57Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding registered for this layout extends
    // ItemReplyDetail57Binding.
    return (ItemReplyDetail57Binding)bind(component, view, R.layout.item_reply_detail57);
  }
}
