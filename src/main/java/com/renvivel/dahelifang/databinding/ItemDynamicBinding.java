/*
 * Gives typed access to each view in the item_dynamic layout, plus the static entry points that
 * produce a binding for it. A subclass fills the fields once, through the protected constructor,
 * so each reference stays fixed for the life of the binding. Callers get an instance in one of two
 * ways: inflate hands the layout id to the data binding library, and bind wraps a view that was
 * already inflated. Each overload without a component argument forwards to a variant that supplies
 * DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.app.dahelifang.ui.views.CircleImageView;
import com.renvivel.dahelifang.R;

/**
 * Abstract, so callers hold this type while the library supplies the instance; every view field is
 * public final and marked NonNull, so once a binding exists its views can be used without null
 * checks.
 */
public abstract class ItemDynamicBinding extends ViewDataBinding {
  /**
   * answerBigImage and the other CircleImageView fields, except itemDynamicInviteImage, use the
   * app's own CircleImageView class imported above.
   */
  @NonNull
  public final CircleImageView answerBigImage;

  @NonNull
  public final ConstraintLayout answerBigImageOuter;

  @NonNull
  public final LinearLayout answerThreeImage;

  @NonNull
  public final ImageView answerThreeImage1;

  @NonNull
  public final ImageView answerThreeImage2;

  @NonNull
  public final ImageView answerThreeImage3;

  @NonNull
  public final TextView attentionBtnCancel;

  @NonNull
  public final CircleImageView attentionImgHead;

  @NonNull
  public final ConstraintLayout attentionOut;

  @NonNull
  public final TextView attentionTextAction;

  @NonNull
  public final TextView attentionTextName;

  @NonNull
  public final TextView attentionTextTime;

  @NonNull
  public final FrameLayout dynamicPlayIcon;

  /**
   * itemDynamic has the type of the layout's outermost view; the subclass fills it from slot 0 of
   * the bindings array, the slot mapBindings reserves for the root.
   */
  @NonNull
  public final LinearLayout itemDynamic;

  @NonNull
  public final ConstraintLayout itemDynamicAnswerOut;

  @NonNull
  public final ConstraintLayout itemDynamicBottomIocAnswer;

  @NonNull
  public final LinearLayout itemDynamicBottomOnlyDate;

  @NonNull
  public final TextView itemDynamicBottomOnlyDateText;

  @NonNull
  public final TextView itemDynamicDateHead;

  @NonNull
  public final TextView itemDynamicFlAnswer;

  /**
   * itemDynamicFollow16 and the four line fields are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View itemDynamicFollow16;

  @NonNull
  public final TextView itemDynamicInviteBef;

  @NonNull
  public final LinearLayout itemDynamicInviteBtn;

  /**
   * This field uses a CircleImageView from a different package than the other round images, so it
   * cannot be assigned to, or passed where, the app's CircleImageView type is expected.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView itemDynamicInviteImage;

  @NonNull
  public final TextView itemDynamicInviteName;

  @NonNull
  public final TextView itemDynamicInviteNot;

  @NonNull
  public final LinearLayout itemDynamicInviteOut;

  @NonNull
  public final TextView itemDynamicInviteQuestionLike;

  @NonNull
  public final TextView itemDynamicInviteQuestionTitle;

  @NonNull
  public final View itemDynamicLine;

  @NonNull
  public final View itemDynamicLine5;

  @NonNull
  public final View itemDynamicLineRight;

  @NonNull
  public final View itemDynamicLineTop1;

  @NonNull
  public final FrameLayout itemDynamicMore;

  @NonNull
  public final TextView itemDynamicQuestionContent;

  @NonNull
  public final CircleImageView itemDynamicQuestionContentImage;

  @NonNull
  public final FrameLayout itemDynamicQuestionContentImageOut;

  @NonNull
  public final ImageView itemDynamicQuestionImg;

  @NonNull
  public final TextView itemDynamicQuestionTitle;

  @NonNull
  public final CircleImageView itemDynamicRightImage;

  @NonNull
  public final ImageView itemDynamicTopicImage;

  @NonNull
  public final LinearLayout itemDynamicTopicOut;

  @NonNull
  public final TextView itemDynamicTopicQuestionAtt;

  @NonNull
  public final TextView itemDynamicTopicText;

  @NonNull
  public final ConstraintLayout itemDynamicUserDetail;

  /**
   * A ViewPager shows no pages until calling code gives it an adapter.
   */
  @NonNull
  public final ViewPager itemDynamicViewpage;

  @NonNull
  public final TextView itemInviteUserBrief;

  @NonNull
  public final CircleImageView itemUserImage;

  @NonNull
  public final TextView itemUserName;

  /**
   * The views arrive by position, in the same order the fields are declared. A subclass that swaps
   * two views of the same type would fill the wrong fields with no error, while a type mismatch
   * fails at the cast in the caller. _localFieldCount is the number of observed slots the base
   * class reserves.
   */
  protected ItemDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView answerBigImage, ConstraintLayout answerBigImageOuter,
      LinearLayout answerThreeImage, ImageView answerThreeImage1, ImageView answerThreeImage2,
      ImageView answerThreeImage3, TextView attentionBtnCancel,
      CircleImageView attentionImgHead, ConstraintLayout attentionOut,
      TextView attentionTextAction, TextView attentionTextName, TextView attentionTextTime,
      FrameLayout dynamicPlayIcon, LinearLayout itemDynamic,
      ConstraintLayout itemDynamicAnswerOut, ConstraintLayout itemDynamicBottomIocAnswer,
      LinearLayout itemDynamicBottomOnlyDate, TextView itemDynamicBottomOnlyDateText,
      TextView itemDynamicDateHead, TextView itemDynamicFlAnswer, View itemDynamicFollow16,
      TextView itemDynamicInviteBef, LinearLayout itemDynamicInviteBtn,
      de.hdodenhof.circleimageview.CircleImageView itemDynamicInviteImage, TextView itemDynamicInviteName,
      TextView itemDynamicInviteNot, LinearLayout itemDynamicInviteOut,
      TextView itemDynamicInviteQuestionLike, TextView itemDynamicInviteQuestionTitle,
      View itemDynamicLine, View itemDynamicLine5, View itemDynamicLineRight,
      View itemDynamicLineTop1, FrameLayout itemDynamicMore, TextView itemDynamicQuestionContent,
      CircleImageView itemDynamicQuestionContentImage,
      FrameLayout itemDynamicQuestionContentImageOut, ImageView itemDynamicQuestionImg,
      TextView itemDynamicQuestionTitle, CircleImageView itemDynamicRightImage,
      ImageView itemDynamicTopicImage, LinearLayout itemDynamicTopicOut,
      TextView itemDynamicTopicQuestionAtt, TextView itemDynamicTopicText,
      ConstraintLayout itemDynamicUserDetail, ViewPager itemDynamicViewpage,
      TextView itemInviteUserBrief, CircleImageView itemUserImage, TextView itemUserName) {
    // Java requires super first; it records the component, the root and the count of observed
    // fields before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerBigImage = answerBigImage;
    this.answerBigImageOuter = answerBigImageOuter;
    this.answerThreeImage = answerThreeImage;
    this.answerThreeImage1 = answerThreeImage1;
    this.answerThreeImage2 = answerThreeImage2;
    this.answerThreeImage3 = answerThreeImage3;
    this.attentionBtnCancel = attentionBtnCancel;
    this.attentionImgHead = attentionImgHead;
    this.attentionOut = attentionOut;
    this.attentionTextAction = attentionTextAction;
    this.attentionTextName = attentionTextName;
    this.attentionTextTime = attentionTextTime;
    this.dynamicPlayIcon = dynamicPlayIcon;
    this.itemDynamic = itemDynamic;
    this.itemDynamicAnswerOut = itemDynamicAnswerOut;
    this.itemDynamicBottomIocAnswer = itemDynamicBottomIocAnswer;
    this.itemDynamicBottomOnlyDate = itemDynamicBottomOnlyDate;
    this.itemDynamicBottomOnlyDateText = itemDynamicBottomOnlyDateText;
    this.itemDynamicDateHead = itemDynamicDateHead;
    this.itemDynamicFlAnswer = itemDynamicFlAnswer;
    this.itemDynamicFollow16 = itemDynamicFollow16;
    this.itemDynamicInviteBef = itemDynamicInviteBef;
    this.itemDynamicInviteBtn = itemDynamicInviteBtn;
    this.itemDynamicInviteImage = itemDynamicInviteImage;
    this.itemDynamicInviteName = itemDynamicInviteName;
    this.itemDynamicInviteNot = itemDynamicInviteNot;
    this.itemDynamicInviteOut = itemDynamicInviteOut;
    this.itemDynamicInviteQuestionLike = itemDynamicInviteQuestionLike;
    this.itemDynamicInviteQuestionTitle = itemDynamicInviteQuestionTitle;
    this.itemDynamicLine = itemDynamicLine;
    this.itemDynamicLine5 = itemDynamicLine5;
    this.itemDynamicLineRight = itemDynamicLineRight;
    this.itemDynamicLineTop1 = itemDynamicLineTop1;
    this.itemDynamicMore = itemDynamicMore;
    this.itemDynamicQuestionContent = itemDynamicQuestionContent;
    this.itemDynamicQuestionContentImage = itemDynamicQuestionContentImage;
    this.itemDynamicQuestionContentImageOut = itemDynamicQuestionContentImageOut;
    this.itemDynamicQuestionImg = itemDynamicQuestionImg;
    this.itemDynamicQuestionTitle = itemDynamicQuestionTitle;
    this.itemDynamicRightImage = itemDynamicRightImage;
    this.itemDynamicTopicImage = itemDynamicTopicImage;
    this.itemDynamicTopicOut = itemDynamicTopicOut;
    this.itemDynamicTopicQuestionAtt = itemDynamicTopicQuestionAtt;
    this.itemDynamicTopicText = itemDynamicTopicText;
    this.itemDynamicUserDetail = itemDynamicUserDetail;
    this.itemDynamicViewpage = itemDynamicViewpage;
    this.itemInviteUserBrief = itemInviteUserBrief;
    this.itemUserImage = itemUserImage;
    this.itemUserName = itemUserName;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the new view is added to root, and
    // when false a non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id item_dynamic to the library, which inflates it and creates the binding;
    // the explicit type argument types the result without a cast.
    return ViewDataBinding.<ItemDynamicBinding>inflateInternal(inflater, R.layout.item_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflating without a parent; layout parameters are left to whatever container the view is
    // later added to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, so the returned root view is detached and
    // has no layout parameters from a parent.
    return ViewDataBinding.<ItemDynamicBinding>inflateInternal(inflater, R.layout.item_dynamic, null, false, component);
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the base class's static bind with the layout id and casts the result, so the view must
    // come from the item_dynamic layout for the cast to hold.
    return (ItemDynamicBinding)bind(component, view, R.layout.item_dynamic);
  }
}
