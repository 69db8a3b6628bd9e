/*
 * Holds the views of the activity_photos_detail layout as public final fields and provides
 * factories that inflate that layout or bind a tree already inflated from it. Factories without a
 * component argument fetch DataBindingUtil's default component and delegate to deprecated
 * overloads. Those overloads pass R.layout.activity_photos_detail to ViewDataBinding and cast the
 * result to this type. A subclass supplies the views through the protected constructor, which
 * stores them unchanged. commentList, viewAd and viewRecommend are declared with fully qualified
 * types and come last in the parameter list.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnenor.lib_base.view.MyCheckBox;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.view.DetailBottomNoCommentView;
import com.ralnenor.module_main.view.DetailBottomView;
import com.ralnenor.module_main.widget.RewardBottomView;
import com.google.android.material.chip.ChipGroup;
import com.youth.banner.Banner;

import me.shouheng.uix.widget.image.CircleImageView;

/**
 * Abstract; instances come from the static factories below.
 */
public abstract class ActivityPhotosDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final MyCheckBox cbNavFollow;


  @NonNull
  public final DetailBottomView detailBottom;

  @NonNull
  public final ChipGroup groupHotTopic;

  @NonNull
  public final ImageView imgNavBack;

  @NonNull
  public final CircleImageView imgNavHeader;

  @NonNull
  public final ImageView imgNavMore;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final NestedScrollView nsDetailBg;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImagesNumber;

  @NonNull
  public final TextView tvNavName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCommentTopSpace;


  @NonNull
  public final DetailBottomNoCommentView viewNoComment;


  @NonNull
  public final RewardBottomView viewRewardInfo;

  @NonNull
  public final com.ralnenor.module_main.view.comment.CommentListView commentList;

  @NonNull
  public final com.ralnenor.module_main.widget.AdManuscriptBottomView viewAd;

  @NonNull
  public final com.ralnenor.module_main.widget.RecommendBottomView viewRecommend;

  /**
   * Arguments must follow this parameter order, which is alphabetical up to viewRewardInfo and
   * then adds commentList, viewAd and viewRecommend. Several parameters share the TextView or
   * ImageView type, so a swap compiles and fills the wrong field.
   */
  protected ActivityPhotosDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, MyCheckBox cbNavFollow,
      DetailBottomView detailBottom, ChipGroup groupHotTopic, ImageView imgNavBack,
      CircleImageView imgNavHeader, ImageView imgNavMore, ImageView ivCert, LinearLayout llComment,
      NestedScrollView nsDetailBg, TextView tvCommentTitle, TextView tvContent,
      TextView tvImagesNumber, TextView tvNavName, TextView tvTime, TextView tvTitle,
      View vCommentTopSpace, DetailBottomNoCommentView viewNoComment, RewardBottomView viewRewardInfo, com.ralnenor.module_main.view.comment.CommentListView commentList, com.ralnenor.module_main.widget.AdManuscriptBottomView viewAd, com.ralnenor.module_main.widget.RecommendBottomView viewRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment order inside the constructor has no effect; each final field only has to be
    // assigned exactly once before the constructor returns.
    this.viewRecommend = viewRecommend;
    this.viewAd = viewAd;
    this.commentList = commentList;
    this.banner = banner;
    this.cbNavFollow = cbNavFollow;
    this.detailBottom = detailBottom;
    this.groupHotTopic = groupHotTopic;
    this.imgNavBack = imgNavBack;
    this.imgNavHeader = imgNavHeader;
    this.imgNavMore = imgNavMore;
    this.ivCert = ivCert;
    this.llComment = llComment;
    this.nsDetailBg = nsDetailBg;
    this.tvCommentTitle = tvCommentTitle;
    this.tvContent = tvContent;
    this.tvImagesNumber = tvImagesNumber;
    this.tvNavName = tvNavName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vCommentTopSpace = vCommentTopSpace;
    this.viewNoComment = viewNoComment;
    this.viewRewardInfo = viewRewardInfo;
  }

  /**
   * root may be null, and then nothing is attached whatever attachToRoot says; with a non-null
   * root and attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityPhotosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; inflateInternal inflates through DataBindingUtil and casts the
    // result to this type.
    return ViewDataBinding.<ActivityPhotosDetailBinding>inflateInternal(inflater, R.layout.activity_photos_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller adds binding.getRoot() itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityPhotosDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotosDetailBinding>inflateInternal(inflater, R.layout.activity_photos_detail, null, false, component);
  }

  /**
   * The view must be the root of an activity_photos_detail tree, since the layout id passed down
   * decides which binding is built.
   */
  public static ActivityPhotosDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotosDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhotosDetailBinding)bind(component, view, R.layout.activity_photos_detail);
  }
}
