/*
 * Gives typed access to the item_channel_dahe layout: twenty view fields plus state, a
 * PublicStateBinding for the included public_state layout, all set once in the protected
 * constructor. The static inflate and bind methods hand the layout id to the data binding runtime,
 * which builds the concrete subclass (ItemChannelDaheBindingImpl here) and passes the views in a
 * fixed order. Registering state as a contained binding lets the outer binding drive the included
 * one.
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
 * Binding for the item_channel_dahe layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemChannelDaheBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView channelList;

  @NonNull
  public final com.app.dahelifang.ui.views.CustomBanner convenientBanner;

  @NonNull
  public final com.app.dahelifang.ui.views.RadiusCardView defLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fragmentIndexRecyclerView;

  @NonNull
  public final com.app.dahelifang.ui.views.XSmartRefreshLayout fragmentIndexRefresh;

  @NonNull
  public final android.widget.TextView headerIndexAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView headerIndexImportantRecyclerView;

  @NonNull
  public final com.app.dahelifang.ui.views.BannerIndicator headerIndexIndicator;

  @NonNull
  public final android.view.View headerIndexLine1;

  @NonNull
  public final android.widget.LinearLayout headerIndexLl1;

  @NonNull
  public final android.widget.TextView headerPlazaMediaAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView headerPlazaMediaRecyclerView;

  /**
   * Not a view but the child binding for the included public_state layout; its own views are
   * reached through it, for example state.getRoot().
   */
  @NonNull
  public final PublicStateBinding state;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView topNewsList;

  @NonNull
  public final android.widget.LinearLayout topNewsListOut;

  @NonNull
  public final androidx.viewpager.widget.ViewPager videoBanner;

  @NonNull
  public final android.widget.LinearLayout videoBannerOut;

  @NonNull
  public final android.widget.FrameLayout viewMoreVideo;

  @NonNull
  public final androidx.viewpager.widget.ViewPager zhuantiBanner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout zhuantiBannerOut;

  /**
   * Declared last and passed last to the constructor, though the Impl's id table lists
   * channel_name first; its slot is 21.
   */
  @NonNull
  public final android.widget.TextView channelName;

  /**
   * Argument order must match the casts in ItemChannelDaheBindingImpl, which passes bindings[1] to
   * bindings[21] in this order with state at 13. Several parameters are RecyclerView, so swapping
   * two would still compile and silently cross two lists.
   */
  protected ItemChannelDaheBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView channelList, com.app.dahelifang.ui.views.CustomBanner convenientBanner, com.app.dahelifang.ui.views.RadiusCardView defLoading, androidx.recyclerview.widget.RecyclerView fragmentIndexRecyclerView, com.app.dahelifang.ui.views.XSmartRefreshLayout fragmentIndexRefresh, android.widget.TextView headerIndexAll, androidx.recyclerview.widget.RecyclerView headerIndexImportantRecyclerView, com.app.dahelifang.ui.views.BannerIndicator headerIndexIndicator, android.view.View headerIndexLine1, android.widget.LinearLayout headerIndexLl1, android.widget.TextView headerPlazaMediaAll, androidx.recyclerview.widget.RecyclerView headerPlazaMediaRecyclerView, PublicStateBinding state, androidx.recyclerview.widget.RecyclerView topNewsList, android.widget.LinearLayout topNewsListOut, androidx.viewpager.widget.ViewPager videoBanner, android.widget.LinearLayout videoBannerOut, android.widget.FrameLayout viewMoreVideo, androidx.viewpager.widget.ViewPager zhuantiBanner, androidx.constraintlayout.widget.ConstraintLayout zhuantiBannerOut, android.widget.TextView channelName) {
    // _localFieldCount is the number of observable slots the runtime reserves; the Impl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelName = channelName;
    this.channelList = channelList;
    this.convenientBanner = convenientBanner;
    this.defLoading = defLoading;
    this.fragmentIndexRecyclerView = fragmentIndexRecyclerView;
    this.fragmentIndexRefresh = fragmentIndexRefresh;
    this.headerIndexAll = headerIndexAll;
    this.headerIndexImportantRecyclerView = headerIndexImportantRecyclerView;
    this.headerIndexIndicator = headerIndexIndicator;
    this.headerIndexLine1 = headerIndexLine1;
    this.headerIndexLl1 = headerIndexLl1;
    this.headerPlazaMediaAll = headerPlazaMediaAll;
    this.headerPlazaMediaRecyclerView = headerPlazaMediaRecyclerView;
    this.state = state;
    // Makes this binding the container of state, so a rebind requested by the included binding is
    // routed through this one.
    setContainedBinding(this.state);
    this.topNewsList = topNewsList;
    this.topNewsListOut = topNewsListOut;
    this.videoBanner = videoBanner;
    this.videoBannerOut = videoBannerOut;
    this.viewMoreVideo = viewMoreVideo;
    this.zhuantiBanner = zhuantiBanner;
    this.zhuantiBannerOut = zhuantiBannerOut;
  }

  /**
   * Inflates and binds with DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static ItemChannelDaheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelDaheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_channel_dahe under root, attaching only if attachToRoot is true.
    // DataBindingUtil then picks the binding class by layout id, and that binding also creates the
    // included state binding.
    return ViewDataBinding.<ItemChannelDaheBinding>inflateInternal(inflater, R.layout.item_channel_dahe, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so root layout params are not resolved against a container.
   */
  @NonNull
  public static ItemChannelDaheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelDaheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelDaheBinding>inflateInternal(inflater, R.layout.item_channel_dahe, null, false, component);
  }

  /**
   * Binds a view already inflated from item_channel_dahe, using the default component.
   */
  public static ItemChannelDaheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelDaheBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the runtime maps this layout id to an ItemChannelDaheBinding
    // subclass.
    return (ItemChannelDaheBinding)bind(component, view, R.layout.item_channel_dahe);
  }
}
