/*
 * Exposes the views of the activity_personal_page layout as public final fields and provides
 * static factories that inflate that layout or bind a tree already inflated from it. Each factory
 * without a component argument fetches DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload passes R.layout.activity_personal_page to ViewDataBinding and
 * casts the result. A subclass hands every view to the protected constructor, which stores each
 * one unchanged.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.widget.FollowNumViewMein;
import com.ralnenor.module_main.widget.PersonalFollowBlackTextView;
import com.ralnenor.module_main.widget.expandabletextview.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Callers get instances only from the static factories, since the class is abstract.
 */
public abstract class ActivityPersonalPageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout cl;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final ExpandableTextView tvDescription;

  @NonNull
  public final FollowNumViewMein tvFans;

  @NonNull
  public final FollowNumViewMein tvFollow;

  @NonNull
  public final PersonalFollowBlackTextView tvFollowAction;

  @NonNull
  public final FollowNumViewMein tvLikes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final View viewBgToolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * View parameters follow field-name order, not layout order. tvFans, tvFollow and tvLikes share
   * the FollowNumViewMein type, so passing them out of order still compiles but fills the wrong
   * fields.
   */
  protected ActivityPersonalPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout cl, ConstraintLayout clInfo,
      CollapsingToolbarLayout collapsingLayout, ShapeableImageView ivAvatar, ImageView ivBg,
      TabLayout tabLayout, Toolbar toolbar, TextView tvCertification, ExpandableTextView tvDescription,
      FollowNumViewMein tvFans, FollowNumViewMein tvFollow,
      PersonalFollowBlackTextView tvFollowAction, FollowNumViewMein tvLikes, TextView tvName,
      TextView tvNameTop, View viewBgToolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cl = cl;
    this.clInfo = clInfo;
    this.collapsingLayout = collapsingLayout;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCertification = tvCertification;
    this.tvDescription = tvDescription;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvFollowAction = tvFollowAction;
    this.tvLikes = tvLikes;
    this.tvName = tvName;
    this.tvNameTop = tvNameTop;
    this.viewBgToolbar = viewBgToolbar;
    this.viewPager = viewPager;
  }

  /**
   * root may be null, and then nothing is attached whatever attachToRoot says; with a non-null
   * root and attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through DataBindingUtil with the given component, which may be null, and casts the
    // binding to this type.
    return ViewDataBinding.<ActivityPersonalPageBinding>inflateInternal(inflater, R.layout.activity_personal_page, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout parameters stay unresolved until the caller adds
   * binding.getRoot() somewhere.
   */
  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalPageBinding>inflateInternal(inflater, R.layout.activity_personal_page, null, false, component);
  }

  /**
   * The view must be the root of an activity_personal_page tree, as the layout id passed down
   * decides which binding is built.
   */
  public static ActivityPersonalPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalPageBinding)bind(component, view, R.layout.activity_personal_page);
  }
}
