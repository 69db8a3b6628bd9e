/*
 * Holds typed references to the views of the item_news_index layout so callers can reach them
 * without repeated lookups. There are three entry paths: inflate with a parent, inflate without
 * one, and bind to an already inflated view. Each ends in a ViewDataBinding helper that takes
 * R.layout.item_news_index and returns an instance of a concrete subclass. That subclass fills the
 * final fields through the protected constructor. The fields are assigned once at construction and
 * never reassigned, so a binding stays tied to the one view tree it was built from.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemNewsIndexBinding extends ViewDataBinding {
  @NonNull
  public final TextView answeTitle;

  @NonNull
  public final ImageView answerBg;

  @NonNull
  public final TextView author;

  /**
   * avart is the only field typed as the de.hdodenhof CircleImageView. The other round images
   * below use the app's own com.app.dahelifang.ui.views.CircleImageView, so the two kinds cannot
   * be cast to each other.
   */
  @NonNull
  public final CircleImageView avart;

  @NonNull
  public final TextView comment;

  @NonNull
  public final CardView gridNews;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout itemIndexBottom;

  @NonNull
  public final FrameLayout itemIndexDeal;

  @NonNull
  public final TextView itemIndexDescribe;

  @NonNull
  public final TextView itemIndexDescribeBottom;

  @NonNull
  public final ImageView itemIndexImg;

  @NonNull
  public final ImageView itemIndexImg1;

  @NonNull
  public final ImageView itemIndexImg2;

  @NonNull
  public final ImageView itemIndexImg3;

  @NonNull
  public final ImageView itemIndexImgVideo;

  @NonNull
  public final TextView itemIndexInfo;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; lineSingle
   * below is the same.
   */
  @NonNull
  public final View itemIndexLine;

  @NonNull
  public final RelativeLayout itemIndexRlVideo;

  @NonNull
  public final LinearLayout itemIndexUserTypeHead;

  @NonNull
  public final LinearLayout itemNews;

  @NonNull
  public final com.app.dahelifang.ui.views.CircleImageView itemNewsArticleHead;

  @NonNull
  public final TextView itemNewsContent;

  @NonNull
  public final LinearLayout itemNewsLlInfo;

  @NonNull
  public final TextView itemNewsName;

  @NonNull
  public final TextView itemNewsNameBottom;

  @NonNull
  public final com.app.dahelifang.ui.views.CircleImageView itemNewsPlayBtn;

  @NonNull
  public final ImageView itemNewsPlayBtnImg;

  @NonNull
  public final TextView itemNewsTitle;

  @NonNull
  public final LinearLayout itemNewsUser;

  @NonNull
  public final TextView itemNewsUserAuthDesc;

  @NonNull
  public final TextView itemNewsUserAuthDescBottom;

  @NonNull
  public final ImageView itemNewsUserAuthImg;

  @NonNull
  public final ImageView itemNewsUserAuthImgBottom;

  @NonNull
  public final LinearLayout itemNewsUserBottom;

  @NonNull
  public final com.app.dahelifang.ui.views.CircleImageView itemNewsUserPic;

  @NonNull
  public final com.app.dahelifang.ui.views.CircleImageView itemNewsUserPicBottom;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View lineSingle;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ImageView userAuthIoc;

  @NonNull
  public final ImageView videoZzBottomDh;

  @NonNull
  public final ImageView zhuantiIcoDh;

  @NonNull
  public final TextView zhuantiTitle;

  /**
   * Receives every view already found and cast by the subclass, in a fixed order that must match
   * the argument list the subclass passes. Swapping two arguments of the same type, such as two of
   * the many ImageViews, still compiles but binds the wrong view to a field.
   */
  protected ItemNewsIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answeTitle, ImageView answerBg, TextView author, CircleImageView avart,
      TextView comment, CardView gridNews, ImageView img, LinearLayout itemIndexBottom,
      FrameLayout itemIndexDeal, TextView itemIndexDescribe, TextView itemIndexDescribeBottom,
      ImageView itemIndexImg, ImageView itemIndexImg1, ImageView itemIndexImg2,
      ImageView itemIndexImg3, ImageView itemIndexImgVideo, TextView itemIndexInfo,
      View itemIndexLine, RelativeLayout itemIndexRlVideo, LinearLayout itemIndexUserTypeHead,
      LinearLayout itemNews, com.app.dahelifang.ui.views.CircleImageView itemNewsArticleHead,
      TextView itemNewsContent, LinearLayout itemNewsLlInfo, TextView itemNewsName,
      TextView itemNewsNameBottom, com.app.dahelifang.ui.views.CircleImageView itemNewsPlayBtn,
      ImageView itemNewsPlayBtnImg, TextView itemNewsTitle, LinearLayout itemNewsUser,
      TextView itemNewsUserAuthDesc, TextView itemNewsUserAuthDescBottom,
      ImageView itemNewsUserAuthImg, ImageView itemNewsUserAuthImgBottom,
      LinearLayout itemNewsUserBottom, com.app.dahelifang.ui.views.CircleImageView itemNewsUserPic,
      com.app.dahelifang.ui.views.CircleImageView itemNewsUserPicBottom, ImageView leftIcon,
      View lineSingle, LinearLayout llImg, ImageView rightIcon, TextView title,
      ConstraintLayout top, ImageView userAuthIoc, ImageView videoZzBottomDh,
      ImageView zhuantiIcoDh, TextView zhuantiTitle) {
    // The base class records the binding component, the root view and the count of observed fields
    // before any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.answeTitle = answeTitle;
    this.answerBg = answerBg;
    this.author = author;
    this.avart = avart;
    this.comment = comment;
    this.gridNews = gridNews;
    this.img = img;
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
    this.itemIndexUserTypeHead = itemIndexUserTypeHead;
    this.itemNews = itemNews;
    this.itemNewsArticleHead = itemNewsArticleHead;
    this.itemNewsContent = itemNewsContent;
    this.itemNewsLlInfo = itemNewsLlInfo;
    this.itemNewsName = itemNewsName;
    this.itemNewsNameBottom = itemNewsNameBottom;
    this.itemNewsPlayBtn = itemNewsPlayBtn;
    this.itemNewsPlayBtnImg = itemNewsPlayBtnImg;
    this.itemNewsTitle = itemNewsTitle;
    this.itemNewsUser = itemNewsUser;
    this.itemNewsUserAuthDesc = itemNewsUserAuthDesc;
    this.itemNewsUserAuthDescBottom = itemNewsUserAuthDescBottom;
    this.itemNewsUserAuthImg = itemNewsUserAuthImg;
    this.itemNewsUserAuthImgBottom = itemNewsUserAuthImgBottom;
    this.itemNewsUserBottom = itemNewsUserBottom;
    this.itemNewsUserPic = itemNewsUserPic;
    this.itemNewsUserPicBottom = itemNewsUserPicBottom;
    this.leftIcon = leftIcon;
    this.lineSingle = lineSingle;
    this.llImg = llImg;
    this.rightIcon = rightIcon;
    this.title = title;
    this.top = top;
    this.userAuthIoc = userAuthIoc;
    this.videoZzBottomDh = videoZzBottomDh;
    this.zhuantiIcoDh = zhuantiIcoDh;
    this.zhuantiTitle = zhuantiTitle;
  }

  /**
   * Uses the default binding component held by DataBindingUtil, which may be null. As with
   * LayoutInflater, attachToRoot decides whether the inflated tree is added to root or only uses
   * it for layout params.
   */
  @NonNull
  public static ItemNewsIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass its own component instead of the default. inflateInternal inflates
   * R.layout.item_news_index through DataBindingUtil and returns the binding created for that
   * layout.
   */
  @NonNull
  @Deprecated
  public static ItemNewsIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsIndexBinding>inflateInternal(inflater, R.layout.item_news_index, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the root are not
   * turned into layout params until the view is added to a parent.
   */
  @NonNull
  public static ItemNewsIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is the parentless case used by the one-argument
    // overload.
    return ViewDataBinding.<ItemNewsIndexBinding>inflateInternal(inflater, R.layout.item_news_index, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from item_news_index instead of inflating a new one, using
   * the default component.
   */
  public static ItemNewsIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns the binding for this layout id; the cast holds because that binding
    // is built for R.layout.item_news_index.
    return (ItemNewsIndexBinding)bind(component, view, R.layout.item_news_index);
  }
}
