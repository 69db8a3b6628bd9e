/*
 * Gives typed access to the nineteen views of the item_reply layout, among them a nested
 * RecyclerView and a CircleImageView, so callers never need findViewById for them. The static
 * inflate and bind methods pass the layout ID to the ViewDataBinding helpers, which build the
 * binding subclass registered for that layout. That subclass's constructor finds each view and
 * hands it to the constructor here, which stores it in a final field. The class declares no data
 * variables, so all changes to the views go through these fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.views.CircleImageView;
import com.renvivel.dahelifang.R;

public abstract class ItemReplyBinding extends ViewDataBinding {
  /**
   * Each field is set exactly once, in the constructor, so a reference read from it stays the same
   * view for the life of the binding.
   */
  @NonNull
  public final LinearLayout agreeCommentOut;

  @NonNull
  public final TextView itemReplyAgree;

  @NonNull
  public final TextView itemReplyAgreeTop;

  @NonNull
  public final TextView itemReplyContent;

  @NonNull
  public final ImageView itemReplyDeal;

  @NonNull
  public final ImageView itemReplyImgAgree;

  @NonNull
  public final ImageView itemReplyImgAgreeTop;

  @NonNull
  public final LinearLayout itemReplyLike;

  @NonNull
  public final View itemReplyLine1;

  @NonNull
  public final View itemReplyLineBottom;

  @NonNull
  public final LinearLayout itemReplyLl;

  @NonNull
  public final TextView itemReplyMore;

  @NonNull
  public final LinearLayout itemReplyOut;

  @NonNull
  public final RecyclerView itemReplyRecyclerView;

  @NonNull
  public final LinearLayout itemReplyRecyclerViewOut;

  @NonNull
  public final TextView itemReplyTime;

  @NonNull
  public final TextView itemReplyTotal;

  @NonNull
  public final TextView itemReplyUserNick;

  @NonNull
  public final CircleImageView itemReplyUserPic;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass watches. The
   * views arrive already cast, in parameter order. Two arguments of the same type passed in
   * swapped order would still compile but would put each view under the other's name, for example
   * itemReplyAgree and itemReplyAgreeTop.
   */
  protected ItemReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout agreeCommentOut, TextView itemReplyAgree, TextView itemReplyAgreeTop,
      TextView itemReplyContent, ImageView itemReplyDeal, ImageView itemReplyImgAgree,
      ImageView itemReplyImgAgreeTop, LinearLayout itemReplyLike, View itemReplyLine1,
      View itemReplyLineBottom, LinearLayout itemReplyLl, TextView itemReplyMore,
      LinearLayout itemReplyOut, RecyclerView itemReplyRecyclerView,
      LinearLayout itemReplyRecyclerViewOut, TextView itemReplyTime, TextView itemReplyTotal,
      TextView itemReplyUserNick, CircleImageView itemReplyUserPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCommentOut = agreeCommentOut;
    this.itemReplyAgree = itemReplyAgree;
    this.itemReplyAgreeTop = itemReplyAgreeTop;
    this.itemReplyContent = itemReplyContent;
    this.itemReplyDeal = itemReplyDeal;
    this.itemReplyImgAgree = itemReplyImgAgree;
    this.itemReplyImgAgreeTop = itemReplyImgAgreeTop;
    this.itemReplyLike = itemReplyLike;
    this.itemReplyLine1 = itemReplyLine1;
    this.itemReplyLineBottom = itemReplyLineBottom;
    this.itemReplyLl = itemReplyLl;
    this.itemReplyMore = itemReplyMore;
    this.itemReplyOut = itemReplyOut;
    this.itemReplyRecyclerView = itemReplyRecyclerView;
    this.itemReplyRecyclerViewOut = itemReplyRecyclerViewOut;
    this.itemReplyTime = itemReplyTime;
    this.itemReplyTotal = itemReplyTotal;
    this.itemReplyUserNick = itemReplyUserNick;
    this.itemReplyUserPic = itemReplyUserPic;
  }

  /**
   * Uses the default component set through DataBindingUtil. With attachToRoot false, root is used
   * only to build layout parameters for the inflated view, and the caller adds the view to a
   * parent itself.
   */
  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout ID and returns the binding registered for item_reply,
    // cast to this type.
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, R.layout.item_reply, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root are not resolved
   * against any container at this point.
   */
  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, R.layout.item_reply, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_reply. The lookup is keyed by R.layout.item_reply, so
   * the view passed must be that layout's root.
   */
  public static ItemReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding registered for item_reply extends ItemReplyBinding.
    return (ItemReplyBinding)bind(component, view, R.layout.item_reply);
  }
}
