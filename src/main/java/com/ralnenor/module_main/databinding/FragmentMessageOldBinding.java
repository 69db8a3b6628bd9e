package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_main.R;

/**
 * Holds one field per view with an id in the older message layout; all are assigned once in the
 * constructor.
 */
public abstract class FragmentMessageOldBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clNewFollow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgLike;

  /**
   * Typed as LinearLayout here and cast to the same in the subclass; changing the tag in the
   * layout requires regenerating both.
   */
  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final TextView textView2;

  /**
   * tipsClose is an ImageView although it sits among text fields; keep the type in step with the
   * cast in the subclass.
   */
  @NonNull
  public final ImageView tipsClose;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvFollowNumber;

  @NonNull
  public final TextView tvFollowTitle;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvLikeTitle;

  @NonNull
  public final TextView tvOpenPush;

  @NonNull
  public final View viewStatus;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order, so the subclass
   * maps each one to its slot index.
   */
  protected FragmentMessageOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clComment, ConstraintLayout clLike, ConstraintLayout clNewFollow,
      ImageView imageView, ImageView imgFollow, ImageView imgLike, LinearLayout llTips,
      RecyclerView rvMessageList, TextView textView2, ImageView tipsClose, TextView tvCommentNumber,
      TextView tvFollowNumber, TextView tvFollowTitle, TextView tvLikeNumber, TextView tvLikeTitle,
      TextView tvOpenPush, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clComment = clComment;
    this.clLike = clLike;
    this.clNewFollow = clNewFollow;
    this.imageView = imageView;
    this.imgFollow = imgFollow;
    this.imgLike = imgLike;
    this.llTips = llTips;
    this.rvMessageList = rvMessageList;
    this.textView2 = textView2;
    this.tipsClose = tipsClose;
    this.tvCommentNumber = tvCommentNumber;
    this.tvFollowNumber = tvFollowNumber;
    this.tvFollowTitle = tvFollowTitle;
    this.tvLikeNumber = tvLikeNumber;
    this.tvLikeTitle = tvLikeTitle;
    this.tvOpenPush = tvOpenPush;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static FragmentMessageOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component, which is null unless one was set globally.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility data binding is not enabled. If data binding compatibility 
   * is enabled, you must specify the fully-qualified name of DataBindingComponent 
   * in dataBindingComponent attribute of the <data> tag of your layout file. 
   * The default value is DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentMessageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from the xml root are dropped until the view is
    // attached.
    return ViewDataBinding.<FragmentMessageOldBinding>inflateInternal(inflater, R.layout.fragment_message_old, null, false, component);
  }

  @NonNull
  public static FragmentMessageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fragments should pass attachToRoot false, since the fragment manager adds the view itself.
    return ViewDataBinding.<FragmentMessageOldBinding>inflateInternal(inflater, R.layout.fragment_message_old, root, attachToRoot, component);
  }

  public static FragmentMessageOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if 
   * compatibility data binding is not enabled. If data binding compatibility 
   * is enabled, you must specify the fully-qualified name of DataBindingComponent 
   * in dataBindingComponent attribute of the <data> tag of your layout file. 
   * The default value is DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static FragmentMessageOldBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from fragment_message_old, because the cast follows the
    // layout id lookup.
    return (FragmentMessageOldBinding)bind(component, view, R.layout.fragment_message_old);
  }
}
