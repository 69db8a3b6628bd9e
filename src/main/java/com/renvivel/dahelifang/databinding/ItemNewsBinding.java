/*
 * Exposes the views of layout item_news as typed final fields, with static factories that inflate
 * that layout or attach to a view tree already inflated from it. The root LinearLayout is
 * itemNews, and the other fields cover user rows, media, topic and footer views. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_news, so the object returned is the subclass the runtime registers for that
 * layout. The fields are set once in the constructor and cannot be reassigned.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dahelifang.ui.views.CircleImageView;
import com.app.dahelifang.ui.views.MyRecyclerViewHo;
import com.renvivel.dahelifang.R;

public abstract class ItemNewsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemIndexBottom;

  @NonNull
  public final FrameLayout itemIndexDeal;

  @NonNull
  public final TextView itemIndexDescribe;

  @NonNull
  public final TextView itemIndexDescribeBottom;

  /**
   * CircleImageView here is com.app.dahelifang.ui.views.CircleImageView, not the de.hdodenhof
   * class used by ItemNews2IndexBinding, so the image fields of the two bindings are not
   * interchangeable.
   */
  @NonNull
  public final CircleImageView itemIndexImg;

  @NonNull
  public final CircleImageView itemIndexImg1;

  @NonNull
  public final CircleImageView itemIndexImg2;

  @NonNull
  public final CircleImageView itemIndexImg3;

  @NonNull
  public final CircleImageView itemIndexImgVideo;

  @NonNull
  public final TextView itemIndexInfo;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemIndexLine;

  @NonNull
  public final RelativeLayout itemIndexRlVideo;

  @NonNull
  public final TextView itemIndexUserType;

  @NonNull
  public final LinearLayout itemIndexUserTypeHead;

  @NonNull
  public final LinearLayout itemIndexUserTypeTop;

  /**
   * The layout's root view; ItemNewsBindingImpl fills it from slot 0 of the bindings array rather
   * than from an id lookup.
   */
  @NonNull
  public final LinearLayout itemNews;

  @NonNull
  public final CircleImageView itemNewsArticleHead;

  @NonNull
  public final TextView itemNewsContent;

  @NonNull
  public final LinearLayout itemNewsLlInfo;

  @NonNull
  public final TextView itemNewsName;

  @NonNull
  public final TextView itemNewsNameBottom;

  @NonNull
  public final TextView itemNewsNameTop;

  @NonNull
  public final CircleImageView itemNewsPlayBtn;

  @NonNull
  public final ImageView itemNewsPlayBtnImg;

  @NonNull
  public final TextView itemNewsTitle;

  @NonNull
  public final LinearLayout itemNewsTopOut;

  /**
   * Typed as the app's MyRecyclerViewHo, so the layout must declare that class at this id or the
   * cast in ItemNewsBindingImpl fails.
   */
  @NonNull
  public final MyRecyclerViewHo itemNewsTopicList;

  @NonNull
  public final LinearLayout itemNewsUser;

  @NonNull
  public final TextView itemNewsUserAuthDesc;

  @NonNull
  public final TextView itemNewsUserAuthDescBottom;

  @NonNull
  public final TextView itemNewsUserAuthDescTop;

  @NonNull
  public final ImageView itemNewsUserAuthImg;

  @NonNull
  public final ImageView itemNewsUserAuthImgBottom;

  @NonNull
  public final ImageView itemNewsUserAuthImgTop;

  /**
   * The Top and Bottom fields repeat the user row's picture, name, auth image and auth description
   * views; each has its own id and container, so changing one set leaves the other sets as they
   * were.
   */
  @NonNull
  public final LinearLayout itemNewsUserBottom;

  @NonNull
  public final CircleImageView itemNewsUserPic;

  @NonNull
  public final CircleImageView itemNewsUserPicBottom;

  @NonNull
  public final CircleImageView itemNewsUserPicTop;

  @NonNull
  public final LinearLayout itemNewsUserTop;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final ImageView userAuthIoc;

  @NonNull
  public final ImageView videoZzBottomDh;

  @NonNull
  public final ImageView zhuantiIcoDh;

  @NonNull
  public final TextView zhuantiTitle;

  /**
   * The parameter order must match the order in which ItemNewsBindingImpl passes its casts; two
   * parameters of the same type placed in the wrong order would still compile but wire the wrong
   * view into a field, for example itemNewsName and itemNewsNameTop.
   */
  protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemIndexBottom, FrameLayout itemIndexDeal, TextView itemIndexDescribe,
      TextView itemIndexDescribeBottom, CircleImageView itemIndexImg, CircleImageView itemIndexImg1,
      CircleImageView itemIndexImg2, CircleImageView itemIndexImg3,
      CircleImageView itemIndexImgVideo, TextView itemIndexInfo, View itemIndexLine,
      RelativeLayout itemIndexRlVideo, TextView itemIndexUserType,
      LinearLayout itemIndexUserTypeHead, LinearLayout itemIndexUserTypeTop,
      LinearLayout itemNews, CircleImageView itemNewsArticleHead, TextView itemNewsContent,
      LinearLayout itemNewsLlInfo, TextView itemNewsName, TextView itemNewsNameBottom,
      TextView itemNewsNameTop, CircleImageView itemNewsPlayBtn, ImageView itemNewsPlayBtnImg,
      TextView itemNewsTitle, LinearLayout itemNewsTopOut, MyRecyclerViewHo itemNewsTopicList,
      LinearLayout itemNewsUser, TextView itemNewsUserAuthDesc,
      TextView itemNewsUserAuthDescBottom, TextView itemNewsUserAuthDescTop,
      ImageView itemNewsUserAuthImg, ImageView itemNewsUserAuthImgBottom,
      ImageView itemNewsUserAuthImgTop, LinearLayout itemNewsUserBottom,
      CircleImageView itemNewsUserPic, CircleImageView itemNewsUserPicBottom,
      CircleImageView itemNewsUserPicTop, LinearLayout itemNewsUserTop, LinearLayout llImg,
      ImageView userAuthIoc, ImageView videoZzBottomDh, ImageView zhuantiIcoDh,
      TextView zhuantiTitle) {
    // The base class takes the component, the root and the count of observable fields before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.itemNewsNameBottom = itemNewsNameBottom;
    this.itemNewsNameTop = itemNewsNameTop;
    this.itemNewsPlayBtn = itemNewsPlayBtn;
    this.itemNewsPlayBtnImg = itemNewsPlayBtnImg;
    this.itemNewsTitle = itemNewsTitle;
    this.itemNewsTopOut = itemNewsTopOut;
    this.itemNewsTopicList = itemNewsTopicList;
    this.itemNewsUser = itemNewsUser;
    this.itemNewsUserAuthDesc = itemNewsUserAuthDesc;
    this.itemNewsUserAuthDescBottom = itemNewsUserAuthDescBottom;
    this.itemNewsUserAuthDescTop = itemNewsUserAuthDescTop;
    this.itemNewsUserAuthImg = itemNewsUserAuthImg;
    this.itemNewsUserAuthImgBottom = itemNewsUserAuthImgBottom;
    this.itemNewsUserAuthImgTop = itemNewsUserAuthImgTop;
    this.itemNewsUserBottom = itemNewsUserBottom;
    this.itemNewsUserPic = itemNewsUserPic;
    this.itemNewsUserPicBottom = itemNewsUserPicBottom;
    this.itemNewsUserPicTop = itemNewsUserPicTop;
    this.itemNewsUserTop = itemNewsUserTop;
    this.llImg = llImg;
    this.userAuthIoc = userAuthIoc;
    this.videoZzBottomDh = videoZzBottomDh;
    this.zhuantiIcoDh = zhuantiIcoDh;
    this.zhuantiTitle = zhuantiTitle;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null when none has
    // been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new tree unattached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, R.layout.item_news, null, false, component);
  }

  public static ItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that already holds item_news; the cast relies on the runtime
    // mapping R.layout.item_news to this class.
    return (ItemNewsBinding)bind(component, view, R.layout.item_news);
  }
}
