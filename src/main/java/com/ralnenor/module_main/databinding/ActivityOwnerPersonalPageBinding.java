/*
 * Holds typed references to the views of the activity_owner_personal_page layout and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads. Those overloads hand R.layout.activity_owner_personal_page to
 * ViewDataBinding's inflate or bind helpers and cast the result to this type. A subclass passes
 * every view to the protected constructor, which stores each one in a public final field, so
 * callers read views such as binding.tvName directly without lookups.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.widget.FollowNumHorizontalView;
import com.ralnenor.module_main.widget.VerifyStatusView;
import com.ralnenor.module_main.widget.expandabletextview.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so callers obtain instances only through the static factories; ViewDataBinding
 * supplies rebind scheduling and the tag that links the root view to its binding.
 */
public abstract class ActivityOwnerPersonalPageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAvatarVerifyStatus;

  @NonNull
  public final ExpandableTextView tvDescription;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final FollowNumHorizontalView tvFans;

  @NonNull
  public final FollowNumHorizontalView tvFollow;

  @NonNull
  public final FollowNumHorizontalView tvLikes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final VerifyStatusView tvVerify;

  @NonNull
  public final View viewBgToolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The view parameters are ordered by field name, not by position in the layout, so a subclass
   * must match each argument to its parameter by name; swapping two TextViews or two of the
   * FollowNumHorizontalViews would still compile.
   */
  protected ActivityOwnerPersonalPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout cl, ConstraintLayout clInfo,
      CollapsingToolbarLayout collapsingLayout, CardView cvAvatar, ShapeableImageView ivAvatar,
      ImageView ivBg, TabLayout tabLayout, Toolbar toolbar, TextView tvAvatarVerifyStatus,
      ExpandableTextView tvDescription, TextView tvEdit, FollowNumHorizontalView tvFans,
      FollowNumHorizontalView tvFollow, FollowNumHorizontalView tvLikes, TextView tvName,
      TextView tvNameTop, VerifyStatusView tvVerify, View viewBgToolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cl = cl;
    this.clInfo = clInfo;
    this.collapsingLayout = collapsingLayout;
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAvatarVerifyStatus = tvAvatarVerifyStatus;
    this.tvDescription = tvDescription;
    this.tvEdit = tvEdit;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvLikes = tvLikes;
    this.tvName = tvName;
    this.tvNameTop = tvNameTop;
    this.tvVerify = tvVerify;
    this.viewBgToolbar = viewBgToolbar;
    this.viewPager = viewPager;
  }

  /**
   * root and attachToRoot act as in LayoutInflater.inflate: with a non-null root and attachToRoot
   * true the inflated tree is added to root, and with a null root nothing is attached.
   */
  @NonNull
  public static ActivityOwnerPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOwnerPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null when no default was registered; inflateInternal inflates the
    // layout through DataBindingUtil and returns the binding cast to this type.
    return ViewDataBinding.<ActivityOwnerPersonalPageBinding>inflateInternal(inflater, R.layout.activity_owner_personal_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places binding.getRoot() itself, for
   * example with setContentView.
   */
  @NonNull
  public static ActivityOwnerPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOwnerPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOwnerPersonalPageBinding>inflateInternal(inflater, R.layout.activity_owner_personal_page, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_owner_personal_page tree, since the layout
   * id passed down decides which binding is built and the result is cast to this type.
   */
  public static ActivityOwnerPersonalPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOwnerPersonalPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOwnerPersonalPageBinding)bind(component, view, R.layout.activity_owner_personal_page);
  }
}
