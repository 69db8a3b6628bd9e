/*
 * Declares the typed view handles for the leaderboard home layout and the static entry points that
 * produce them. Each inflate overload funnels into inflateInternal with the
 * fragment_leader_board_home layout id, and each bind overload goes to ViewDataBinding.bind with
 * the same id. FragmentLeaderBoardHomeBindingImpl then fills every final field through the
 * protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Callers read views from the public fields instead of
 * looking them up by id.
 */
package com.ralnenor.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cooltechworks.views.shimmer.ShimmerView;
import com.ralnenor.module_main.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Abstract, so only a subclass built from a mapped view array can fill the fields; each field is
 * final and set once in the constructor.
 */
public abstract class FragmentLeaderBoardHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cv;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final View lin1;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call can show or hide that whole set.
   */
  @NonNull
  public final Group messageOverviewGroup;

  @NonNull
  public final RecyclerView rvHotReports;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final ShimmerView shimmerLeaderBoard;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvHotMessage;

  @NonNull
  public final TextView tvHotMessageMore;

  @NonNull
  public final TextView tvHotReports;

  @NonNull
  public final TextView tvHotReportsMore;

  /**
   * Holds an ImageView even though the other tv-prefixed fields are TextViews; casting it to
   * TextView would fail.
   */
  @NonNull
  public final ImageView tvMessage;

  @NonNull
  public final TextView tvMessageHint;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvMessageOverview;

  @NonNull
  public final TextView tvMessageOverviewMore;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMoreMessage;

  @NonNull
  public final TextView tvReplyHint;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewStatus;

  /**
   * Arguments arrive in the field order below, and several share a type (View, TextView,
   * ImageView). Swapping two same-typed arguments still compiles but wires the wrong view to a
   * field. _localFieldCount is the number of observed fields the base class tracks, and the shown
   * subclass passes 0.
   */
  protected FragmentLeaderBoardHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, CardView cv, View emptyView, ImageView ivMore,
      ImageView ivSearch, ConstraintLayout layoutTop, View lin1, View line, View line2, View line3,
      Group messageOverviewGroup, RecyclerView rvHotReports, RecyclerView rvMessage,
      ShimmerView shimmerLeaderBoard, SmartRefreshLayout smartRefreshLayout, TabLayout tabLayout,
      TextView tvHotMessage, TextView tvHotMessageMore, TextView tvHotReports,
      TextView tvHotReportsMore, ImageView tvMessage, TextView tvMessageHint, TextView tvMessageNum,
      TextView tvMessageOverview, TextView tvMessageOverviewMore, TextView tvMessageTime,
      TextView tvMoreMessage, TextView tvReplyHint, TextView tvReplyNum, TextView tvReplyTime,
      ViewPager viewPager, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cv = cv;
    this.emptyView = emptyView;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
    this.layoutTop = layoutTop;
    this.lin1 = lin1;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.messageOverviewGroup = messageOverviewGroup;
    this.rvHotReports = rvHotReports;
    this.rvMessage = rvMessage;
    this.shimmerLeaderBoard = shimmerLeaderBoard;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvHotMessage = tvHotMessage;
    this.tvHotMessageMore = tvHotMessageMore;
    this.tvHotReports = tvHotReports;
    this.tvHotReportsMore = tvHotReportsMore;
    this.tvMessage = tvMessage;
    this.tvMessageHint = tvMessageHint;
    this.tvMessageNum = tvMessageNum;
    this.tvMessageOverview = tvMessageOverview;
    this.tvMessageOverviewMore = tvMessageOverviewMore;
    this.tvMessageTime = tvMessageTime;
    this.tvMoreMessage = tvMoreMessage;
    this.tvReplyHint = tvReplyHint;
    this.tvReplyNum = tvReplyNum;
    this.tvReplyTime = tvReplyTime;
    this.viewPager = viewPager;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static FragmentLeaderBoardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root is not
    // attached; the caller adds getRoot() to a parent itself.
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
  public static FragmentLeaderBoardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root stays detached; the component
    // is forwarded untyped as an Object.
    return ViewDataBinding.<FragmentLeaderBoardHomeBinding>inflateInternal(inflater, R.layout.fragment_leader_board_home, null, false, component);
  }

  @NonNull
  public static FragmentLeaderBoardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies the layout params for the inflated root. attachToRoot true
    // also adds the inflated view to root; false leaves adding it to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeaderBoardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaderBoardHomeBinding>inflateInternal(inflater, R.layout.fragment_leader_board_home, root, attachToRoot, component);
  }

  public static FragmentLeaderBoardHomeBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_leader_board_home layout; the default
    // component is used.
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
  public static FragmentLeaderBoardHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the view against this layout id. If setRootTag already stored a
    // binding on the view, DataBindingUtil returns that existing one instead of mapping again. The
    // result is cast to this abstract type.
    return (FragmentLeaderBoardHomeBinding)bind(component, view, R.layout.fragment_leader_board_home);
  }
}
