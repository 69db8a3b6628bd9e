/*
 * Holds typed references to the 46 id-bearing views of the item_advertising layout and offers
 * static factories that inflate that layout or attach to one that is already inflated. The
 * constructor takes the views in the same order as their slots 1 to 46 in
 * ItemAdvertisingBindingImpl and only stores them. Every factory ends in ViewDataBinding with
 * R.layout.item_advertising, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), which is null unless one was set. There is no included
 * layout, so no nested binding is registered.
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
 * Binding for the item_advertising layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemAdvertisingBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped array, and the first of the 46 views whose constructor order follows
   * their slot numbers.
   */
  @NonNull
  public final android.widget.ImageView answerBigImage;

  /**
   * ConstraintLayout from slot 2, the only ConstraintLayout among the fields.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout answerBigImageOuter;

  @NonNull
  public final android.widget.ImageView answerRightImage;

  /**
   * Slot 4 is a LinearLayout, while the same name with 1, 2 and 3 appended is given to the
   * ImageViews in slots 5 to 7.
   */
  @NonNull
  public final android.widget.LinearLayout answerThreeImage;

  @NonNull
  public final android.widget.ImageView answerThreeImage1;

  @NonNull
  public final android.widget.ImageView answerThreeImage2;

  @NonNull
  public final android.widget.ImageView answerThreeImage3;

  /**
   * Slots 8 and 9 are the two TextViews whose ids start with item_ad.
   */
  @NonNull
  public final android.widget.TextView itemAdBottomText;

  @NonNull
  public final android.widget.TextView itemAdTitle;

  @NonNull
  public final android.widget.LinearLayout itemIndexBottom;

  /**
   * Slot 11 is the only FrameLayout field.
   */
  @NonNull
  public final android.widget.FrameLayout itemIndexDeal;

  @NonNull
  public final android.widget.TextView itemIndexDescribe;

  @NonNull
  public final android.widget.TextView itemIndexDescribeBottom;

  /**
   * Slots 14 to 18 all hold CircleImageView from com.app.dahelifang.ui.views: this field, the
   * three with 1 to 3 appended, and the video one in slot 18.
   */
  @NonNull
  public final com.app.dahelifang.ui.views.CircleImageView itemIndexImg;

  @NonNull
  public final com.app.dahelifang.ui.views.CircleImageView itemIndexImg1;

  @NonNull
  public final com.app.dahelifang.ui.views.CircleImageView itemIndexImg2;

  @NonNull
  public final com.app.dahelifang.ui.views.CircleImageView itemIndexImg3;

  @NonNull
  public final com.app.dahelifang.ui.views.CircleImageView itemIndexImgVideo;

  @NonNull
  public final android.widget.TextView itemIndexInfo;

  /**
   * Slot 20 is typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View itemIndexLine;

  /**
   * Slot 21 is the only RelativeLayout field.
   */
  @NonNull
  public final android.widget.RelativeLayout itemIndexRlVideo;

  @NonNull
  public final android.widget.TextView itemIndexUserType;

  @NonNull
  public final android.widget.LinearLayout itemIndexUserTypeHead;

  @NonNull
  public final android.widget.LinearLayout itemIndexUserTypeTop;

  @NonNull
  public final android.widget.LinearLayout itemNews;

  @NonNull
  public final android.widget.ImageView itemNewsArticleHead;

  @NonNull
  public final android.widget.TextView itemNewsContent;

  @NonNull
  public final android.widget.LinearLayout itemNewsLlInfo;

  @NonNull
  public final android.widget.TextView itemNewsName;

  /**
   * Fields ending in Top pair with a same-named field without the suffix, such as itemNewsName in
   * slot 29 and itemNewsNameTop in slot 30.
   */
  @NonNull
  public final android.widget.TextView itemNewsNameTop;

  /**
   * CircleImageView in slot 31, while itemNewsPlayBtnImg in slot 32 is a plain ImageView.
   */
  @NonNull
  public final com.app.dahelifang.ui.views.CircleImageView itemNewsPlayBtn;

  @NonNull
  public final android.widget.ImageView itemNewsPlayBtnImg;

  @NonNull
  public final android.widget.TextView itemNewsTitle;

  @NonNull
  public final android.widget.LinearLayout itemNewsUser;

  @NonNull
  public final android.widget.TextView itemNewsUserAuthDesc;

  @NonNull
  public final android.widget.TextView itemNewsUserAuthDescTop;

  @NonNull
  public final android.widget.ImageView itemNewsUserAuthImg;

  @NonNull
  public final android.widget.ImageView itemNewsUserAuthImgTop;

  @NonNull
  public final android.widget.LinearLayout itemNewsUserBottom;

  @NonNull
  public final android.widget.ImageView itemNewsUserPic;

  @NonNull
  public final android.widget.ImageView itemNewsUserPicTop;

  /**
   * LinearLayout in slot 42, the Top partner of itemNewsUser in slot 34.
   */
  @NonNull
  public final android.widget.LinearLayout itemNewsUserTop;

  @NonNull
  public final android.widget.LinearLayout llImg;

  @NonNull
  public final android.widget.ImageView videoZzBottomDh;

  @NonNull
  public final android.widget.ImageView zhuantiIcoDh;

  /**
   * Slot 46 holds the last field, which is also the last constructor argument.
   */
  @NonNull
  public final android.widget.TextView zhuantiTitle;

  /**
   * Takes the root and the local field count, then the 46 views in slot order. Adding or removing
   * a view means changing this signature, the casts in the subclass and the id table together, or
   * the arguments shift onto the wrong fields.
   */
  protected ItemAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView answerBigImage, androidx.constraintlayout.widget.ConstraintLayout answerBigImageOuter, android.widget.ImageView answerRightImage, android.widget.LinearLayout answerThreeImage, android.widget.ImageView answerThreeImage1, android.widget.ImageView answerThreeImage2, android.widget.ImageView answerThreeImage3, android.widget.TextView itemAdBottomText, android.widget.TextView itemAdTitle, android.widget.LinearLayout itemIndexBottom, android.widget.FrameLayout itemIndexDeal, android.widget.TextView itemIndexDescribe, android.widget.TextView itemIndexDescribeBottom, com.app.dahelifang.ui.views.CircleImageView itemIndexImg, com.app.dahelifang.ui.views.CircleImageView itemIndexImg1, com.app.dahelifang.ui.views.CircleImageView itemIndexImg2, com.app.dahelifang.ui.views.CircleImageView itemIndexImg3, com.app.dahelifang.ui.views.CircleImageView itemIndexImgVideo, android.widget.TextView itemIndexInfo, android.view.View itemIndexLine, android.widget.RelativeLayout itemIndexRlVideo, android.widget.TextView itemIndexUserType, android.widget.LinearLayout itemIndexUserTypeHead, android.widget.LinearLayout itemIndexUserTypeTop, android.widget.LinearLayout itemNews, android.widget.ImageView itemNewsArticleHead, android.widget.TextView itemNewsContent, android.widget.LinearLayout itemNewsLlInfo, android.widget.TextView itemNewsName, android.widget.TextView itemNewsNameTop, com.app.dahelifang.ui.views.CircleImageView itemNewsPlayBtn, android.widget.ImageView itemNewsPlayBtnImg, android.widget.TextView itemNewsTitle, android.widget.LinearLayout itemNewsUser, android.widget.TextView itemNewsUserAuthDesc, android.widget.TextView itemNewsUserAuthDescTop, android.widget.ImageView itemNewsUserAuthImg, android.widget.ImageView itemNewsUserAuthImgTop, android.widget.LinearLayout itemNewsUserBottom, android.widget.ImageView itemNewsUserPic, android.widget.ImageView itemNewsUserPicTop, android.widget.LinearLayout itemNewsUserTop, android.widget.LinearLayout llImg, android.widget.ImageView videoZzBottomDh, android.widget.ImageView zhuantiIcoDh, android.widget.TextView zhuantiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerBigImage = answerBigImage;
    this.answerBigImageOuter = answerBigImageOuter;
    this.answerRightImage = answerRightImage;
    this.answerThreeImage = answerThreeImage;
    this.answerThreeImage1 = answerThreeImage1;
    this.answerThreeImage2 = answerThreeImage2;
    this.answerThreeImage3 = answerThreeImage3;
    this.itemAdBottomText = itemAdBottomText;
    this.itemAdTitle = itemAdTitle;
    this.itemIndexBottom = itemIndexBottom;
    this.itemIndexDeal = itemIndexDeal;
    this.itemIndexDescribe = itemIndexDescribe;
    this.itemIndexDescribeBottom = itemIndexDescribeBottom;
    this.itemIndexImg = itemIndexImg;
    this.itemIndexImg1 = itemIndexImg1;
    this.itemIndexImg2 = itemIndexImg2;
    this.itemIndexImg3 = itemIndexImg3;
    this.itemIndexImgVideo = itemIndexImgVideo;
    this.itemIndexInfo = itemIndexInfo;
    this.itemIndexLine = itemIndexLine;
    this.itemIndexRlVideo = itemIndexRlVideo;
    this.itemIndexUserType = itemIndexUserType;
    this.itemIndexUserTypeHead = itemIndexUserTypeHead;
    this.itemIndexUserTypeTop = itemIndexUserTypeTop;
    this.itemNews = itemNews;
    this.itemNewsArticleHead = itemNewsArticleHead;
    this.itemNewsContent = itemNewsContent;
    this.itemNewsLlInfo = itemNewsLlInfo;
    this.itemNewsName = itemNewsName;
    this.itemNewsNameTop = itemNewsNameTop;
    this.itemNewsPlayBtn = itemNewsPlayBtn;
    this.itemNewsPlayBtnImg = itemNewsPlayBtnImg;
    this.itemNewsTitle = itemNewsTitle;
    this.itemNewsUser = itemNewsUser;
    this.itemNewsUserAuthDesc = itemNewsUserAuthDesc;
    this.itemNewsUserAuthDescTop = itemNewsUserAuthDescTop;
    this.itemNewsUserAuthImg = itemNewsUserAuthImg;
    this.itemNewsUserAuthImgTop = itemNewsUserAuthImgTop;
    this.itemNewsUserBottom = itemNewsUserBottom;
    this.itemNewsUserPic = itemNewsUserPic;
    this.itemNewsUserPicTop = itemNewsUserPicTop;
    this.itemNewsUserTop = itemNewsUserTop;
    this.llImg = llImg;
    this.videoZzBottomDh = videoZzBottomDh;
    this.zhuantiIcoDh = zhuantiIcoDh;
    this.zhuantiTitle = zhuantiTitle;
  }

  @NonNull
  public static ItemAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the given attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller must add
    // the returned root itself.
    return ViewDataBinding.<ItemAdvertisingBinding>inflateInternal(inflater, R.layout.item_advertising, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdvertisingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<ItemAdvertisingBinding>inflateInternal(inflater, R.layout.item_advertising, null, false, component);
  }

  public static ItemAdvertisingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdvertisingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_advertising on an existing view rather than inflating a new
    // one.
    return (ItemAdvertisingBinding)bind(component, view, R.layout.item_advertising);
  }
}
