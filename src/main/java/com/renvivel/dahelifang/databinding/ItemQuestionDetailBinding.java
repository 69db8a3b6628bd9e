/*
 * Holds typed references to the sixteen named views of item_question_detail and provides inflate
 * and bind factories for that layout. The views include a header row with an avatar, nickname,
 * verified icon and description, a large image area with a play overlay, a row of three small
 * images, a content text, and a right-hand image beside a likes count. Two different
 * CircleImageView types appear: the head image uses the de.hdodenhof library class, while the
 * other round images use the app's own class, so casts and casts from callers must match each
 * field exactly. Factory overloads without a component fill in the default one and delegate to
 * deprecated twins.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dahelifang.ui.views.CircleImageView;
import com.renvivel.dahelifang.R;

public abstract class ItemQuestionDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView answerAuthImg;

  @NonNull
  public final CircleImageView answerBigImage;

  @NonNull
  public final ConstraintLayout answerBigImageOuter;

  @NonNull
  public final FrameLayout answerBigImagePlay;

  @NonNull
  public final LinearLayout answerHead;

  /**
   * The only field typed with the de.hdodenhof CircleImageView; treating it as the app's
   * CircleImageView would fail the cast.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView answerHeadImage;

  @NonNull
  public final TextView answerLikesCount;

  @NonNull
  public final TextView answerNickName;

  @NonNull
  public final CircleImageView answerRightImage;

  @NonNull
  public final LinearLayout answerThreeImage;

  @NonNull
  public final CircleImageView answerThreeImage1;

  @NonNull
  public final CircleImageView answerThreeImage2;

  @NonNull
  public final CircleImageView answerThreeImage3;

  @NonNull
  public final TextView answerUserDesc;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout itemAnswerJingxuan;

  /**
   * Parameter order defines how the subclass must pass its casts; _localFieldCount is forwarded so
   * the parent can size its observed-field table.
   */
  protected ItemQuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView answerAuthImg, CircleImageView answerBigImage,
      ConstraintLayout answerBigImageOuter, FrameLayout answerBigImagePlay, LinearLayout answerHead,
      de.hdodenhof.circleimageview.CircleImageView answerHeadImage, TextView answerLikesCount, TextView answerNickName,
      CircleImageView answerRightImage, LinearLayout answerThreeImage,
      CircleImageView answerThreeImage1, CircleImageView answerThreeImage2,
      CircleImageView answerThreeImage3, TextView answerUserDesc, TextView content,
      FrameLayout itemAnswerJingxuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerAuthImg = answerAuthImg;
    this.answerBigImage = answerBigImage;
    this.answerBigImageOuter = answerBigImageOuter;
    this.answerBigImagePlay = answerBigImagePlay;
    this.answerHead = answerHead;
    this.answerHeadImage = answerHeadImage;
    this.answerLikesCount = answerLikesCount;
    this.answerNickName = answerNickName;
    this.answerRightImage = answerRightImage;
    this.answerThreeImage = answerThreeImage;
    this.answerThreeImage1 = answerThreeImage1;
    this.answerThreeImage2 = answerThreeImage2;
    this.answerThreeImage3 = answerThreeImage3;
    this.answerUserDesc = answerUserDesc;
    this.content = content;
    this.itemAnswerJingxuan = itemAnswerJingxuan;
  }

  @NonNull
  public static ItemQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_question_detail into root when attachToRoot is true; with a null root the
    // result is unattached.
    return ViewDataBinding.<ItemQuestionDetailBinding>inflateInternal(inflater, R.layout.item_question_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the view detached and its root layout attributes unresolved
    // against a container, so the caller must attach it.
    return ViewDataBinding.<ItemQuestionDetailBinding>inflateInternal(inflater, R.layout.item_question_detail, null, false, component);
  }

  public static ItemQuestionDetailBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_question_detail; the cast narrows the library's general result.
    return (ItemQuestionDetailBinding)bind(component, view, R.layout.item_question_detail);
  }
}
