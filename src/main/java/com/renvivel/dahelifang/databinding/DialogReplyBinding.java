/*
 * Gives typed entry points for the dialog_reply layout and exposes fifteen of its views as final
 * fields. The dialogReply* fields are a close button, a sort button, a total count and a
 * RecyclerView. The itemReply* fields are text, image and layout views found in the same tree. The
 * inflate overloads go through ViewDataBinding.inflateInternal with the layout id, and bind wraps
 * a root view that is already inflated. The overloads without a component fill in
 * DataBindingUtil's default.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

/**
 * Binding for the dialog_reply layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class DialogReplyBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor from its mapped slot and never reassigned.
   */
  @NonNull
  public final android.widget.ImageView dialogReplyClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dialogReplyRecyclerView;

  @NonNull
  public final android.widget.ImageView dialogReplySort;

  @NonNull
  public final android.widget.TextView dialogReplyTotal;

  @NonNull
  public final android.widget.TextView itemReplyAgree;

  @NonNull
  public final android.widget.TextView itemReplyContent;

  @NonNull
  public final android.widget.ImageView itemReplyImgAgree;

  @NonNull
  public final android.widget.LinearLayout itemReplyLike;

  /**
   * Typed as plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final android.view.View itemReplyLine1;

  @NonNull
  public final android.widget.LinearLayout itemReplyLl;

  @NonNull
  public final android.widget.TextView itemReplyMore;

  @NonNull
  public final android.widget.TextView itemReplyTime;

  @NonNull
  public final android.widget.TextView itemReplyTotal;

  @NonNull
  public final android.widget.TextView itemReplyUserNick;

  @NonNull
  public final android.widget.ImageView itemReplyUserPic;

  /**
   * The fifteen view arguments come in the same order as slots 1 to 15 in the implementation.
   * Adding, removing or reordering one here means changing the casts and id table there as well.
   */
  protected DialogReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView dialogReplyClose, androidx.recyclerview.widget.RecyclerView dialogReplyRecyclerView, android.widget.ImageView dialogReplySort, android.widget.TextView dialogReplyTotal, android.widget.TextView itemReplyAgree, android.widget.TextView itemReplyContent, android.widget.ImageView itemReplyImgAgree, android.widget.LinearLayout itemReplyLike, android.view.View itemReplyLine1, android.widget.LinearLayout itemReplyLl, android.widget.TextView itemReplyMore, android.widget.TextView itemReplyTime, android.widget.TextView itemReplyTotal, android.widget.TextView itemReplyUserNick, android.widget.ImageView itemReplyUserPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogReplyClose = dialogReplyClose;
    this.dialogReplyRecyclerView = dialogReplyRecyclerView;
    this.dialogReplySort = dialogReplySort;
    this.dialogReplyTotal = dialogReplyTotal;
    this.itemReplyAgree = itemReplyAgree;
    this.itemReplyContent = itemReplyContent;
    this.itemReplyImgAgree = itemReplyImgAgree;
    this.itemReplyLike = itemReplyLike;
    this.itemReplyLine1 = itemReplyLine1;
    this.itemReplyLl = itemReplyLl;
    this.itemReplyMore = itemReplyMore;
    this.itemReplyTime = itemReplyTime;
    this.itemReplyTotal = itemReplyTotal;
    this.itemReplyUserNick = itemReplyUserNick;
    this.itemReplyUserPic = itemReplyUserPic;
  }

  @NonNull
  public static DialogReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReplyBinding>inflateInternal(inflater, R.layout.dialog_reply, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component with no parent, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the view comes back unattached.
    return ViewDataBinding.<DialogReplyBinding>inflateInternal(inflater, R.layout.dialog_reply, null, false, component);
  }

  public static DialogReplyBinding bind(@NonNull View view) {
    // view should be the root of an inflated dialog_reply layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for view.
    return (DialogReplyBinding)bind(component, view, R.layout.dialog_reply);
  }
}
