/*
 * Gives typed access to the thirteen views of the item_reply_detail layout, including two
 * LinearLayout containers, a CircleImageView and two separate content TextViews. The static
 * inflate and bind methods pass the layout ID to ViewDataBinding, which builds the subclass
 * registered for item_reply_detail. That subclass's constructor finds each view and supplies it to
 * the constructor here, which stores it in a final field. The class declares no data variables, so
 * callers change the views only through these fields.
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

public abstract class ItemReplyDetailBinding extends ViewDataBinding {
  /**
   * commendDetailStyle and commentListStyle are distinct containers from the same layout, and each
   * is exposed on its own field.
   */
  @NonNull
  public final LinearLayout commendDetailStyle;

  @NonNull
  public final LinearLayout commentListStyle;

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
   * A separate TextView from itemReplyDetailContent, filled from its own ID slot by the subclass.
   */
  @NonNull
  public final TextView itemReplyDetailListStyleContent;

  @NonNull
  public final TextView itemReplyDetailTargetUserNick;

  @NonNull
  public final TextView itemReplyDetailTime;

  @NonNull
  public final TextView itemReplyDetailUserNick;

  @NonNull
  public final CircleImageView itemReplyDetailUserPic;

  /**
   * Fields are assigned in parameter order. The subclass's casts must follow this order exactly,
   * because two LinearLayouts or two TextViews swapped would still compile but land under the
   * wrong names.
   */
  protected ItemReplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commendDetailStyle, LinearLayout commentListStyle, TextView itemReplyDetailAgree,
      TextView itemReplyDetailContent, ImageView itemReplyDetailDeal,
      ImageView itemReplyDetailImgAgree, LinearLayout itemReplyDetailLike,
      View itemReplyDetailLine, TextView itemReplyDetailListStyleContent,
      TextView itemReplyDetailTargetUserNick, TextView itemReplyDetailTime,
      TextView itemReplyDetailUserNick, CircleImageView itemReplyDetailUserPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commendDetailStyle = commendDetailStyle;
    this.commentListStyle = commentListStyle;
    this.itemReplyDetailAgree = itemReplyDetailAgree;
    this.itemReplyDetailContent = itemReplyDetailContent;
    this.itemReplyDetailDeal = itemReplyDetailDeal;
    this.itemReplyDetailImgAgree = itemReplyDetailImgAgree;
    this.itemReplyDetailLike = itemReplyDetailLike;
    this.itemReplyDetailLine = itemReplyDetailLine;
    this.itemReplyDetailListStyleContent = itemReplyDetailListStyleContent;
    this.itemReplyDetailTargetUserNick = itemReplyDetailTargetUserNick;
    this.itemReplyDetailTime = itemReplyDetailTime;
    this.itemReplyDetailUserNick = itemReplyDetailUserNick;
    this.itemReplyDetailUserPic = itemReplyDetailUserPic;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters for the new view.
   */
  @NonNull
  public static ItemReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_reply_detail by its layout ID and returns the registered binding cast to this
    // type.
    return ViewDataBinding.<ItemReplyDetailBinding>inflateInternal(inflater, R.layout.item_reply_detail, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved until the caller adds the view
   * to a container.
   */
  @NonNull
  public static ItemReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<ItemReplyDetailBinding>inflateInternal(inflater, R.layout.item_reply_detail, null, false, component);
  }

  /**
   * Expects the root view of an inflated item_reply_detail, since the lookup uses that layout ID.
   */
  public static ItemReplyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for item_reply_detail extending
    // ItemReplyDetailBinding.
    return (ItemReplyDetailBinding)bind(component, view, R.layout.item_reply_detail);
  }
}
