/*
 * Declares typed references to all 25 views of the side_item_news layout, together with inflate
 * and bind factories that are each keyed to that layout resource. The layout declares no bindable
 * variable, so nothing here feeds data into the views; any content has to be set through these
 * fields after inflating or binding. Overloads without a component argument delegate with
 * DataBindingUtil's default component.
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
import com.renvivel.dahelifang.R;

public abstract class SideItemNewsBinding extends ViewDataBinding {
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
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemIndexLine;

  @NonNull
  public final RelativeLayout itemIndexRlVideo;

  @NonNull
  public final LinearLayout itemIndexUserTypeTop;

  /**
   * The concrete binding fills this from slot 0, the layout's outermost view, so it is the same
   * view that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemNews;

  @NonNull
  public final CircleImageView itemNewsArticleHead;

  @NonNull
  public final LinearLayout itemNewsLlInfo;

  @NonNull
  public final CircleImageView itemNewsPlayBtn;

  @NonNull
  public final ImageView itemNewsPlayBtnImg;

  @NonNull
  public final TextView itemNewsTitle;

  @NonNull
  public final LinearLayout itemNewsTopOut;

  @NonNull
  public final TextView itemNewsUserAuthDescTop;

  @NonNull
  public final ImageView itemNewsUserAuthImgTop;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final ImageView userAuthIoc;

  @NonNull
  public final ImageView videoZzBottomDh;

  @NonNull
  public final TextView zhuantiTitle;

  /**
   * Each view is stored as given. The parameter list must stay in the exact order the concrete
   * class passes its resolved views, because several parameters share a type and a swap would
   * still compile.
   */
  protected SideItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemIndexDeal, TextView itemIndexDescribe, TextView itemIndexDescribeBottom,
      ImageView itemIndexImg, ImageView itemIndexImg1, ImageView itemIndexImg2,
      ImageView itemIndexImg3, ImageView itemIndexImgVideo, TextView itemIndexInfo, View itemIndexLine,
      RelativeLayout itemIndexRlVideo, LinearLayout itemIndexUserTypeTop, LinearLayout itemNews,
      CircleImageView itemNewsArticleHead, LinearLayout itemNewsLlInfo,
      CircleImageView itemNewsPlayBtn, ImageView itemNewsPlayBtnImg, TextView itemNewsTitle,
      LinearLayout itemNewsTopOut, TextView itemNewsUserAuthDescTop,
      ImageView itemNewsUserAuthImgTop, LinearLayout llImg, ImageView userAuthIoc,
      ImageView videoZzBottomDh, TextView zhuantiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.itemIndexUserTypeTop = itemIndexUserTypeTop;
    this.itemNews = itemNews;
    this.itemNewsArticleHead = itemNewsArticleHead;
    this.itemNewsLlInfo = itemNewsLlInfo;
    this.itemNewsPlayBtn = itemNewsPlayBtn;
    this.itemNewsPlayBtnImg = itemNewsPlayBtnImg;
    this.itemNewsTitle = itemNewsTitle;
    this.itemNewsTopOut = itemNewsTopOut;
    this.itemNewsUserAuthDescTop = itemNewsUserAuthDescTop;
    this.itemNewsUserAuthImgTop = itemNewsUserAuthImgTop;
    this.llImg = llImg;
    this.userAuthIoc = userAuthIoc;
    this.videoZzBottomDh = videoZzBottomDh;
    this.zhuantiTitle = zhuantiTitle;
  }

  @NonNull
  public static SideItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<SideItemNewsBinding>inflateInternal(inflater, R.layout.side_item_news, root, attachToRoot, component);
  }

  @NonNull
  public static SideItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SideItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and the caller adds it to a container.
    return ViewDataBinding.<SideItemNewsBinding>inflateInternal(inflater, R.layout.side_item_news, null, false, component);
  }

  public static SideItemNewsBinding bind(@NonNull View view) {
    // Reuses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SideItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from side_item_news.
    return (SideItemNewsBinding)bind(component, view, R.layout.side_item_news);
  }
}
