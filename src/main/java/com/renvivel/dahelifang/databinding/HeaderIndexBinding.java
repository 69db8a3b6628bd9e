/*
 * Declares the header_index layout's typed views: several recycler views, three banners with a
 * banner indicator, text views, container layouts and two plain divider-like views. It also holds
 * a bindable IndexViewModel variable and provides the static helpers that inflate or bind the
 * layout. The overloads that omit a component delegate to the ones with DataBindingUtil's default
 * component. Those give R.layout.header_index to the library and return the binding it builds, or
 * look one up for an existing view.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.views.BannerIndicator;
import com.app.dahelifang.ui.views.CustomBanner;
import com.app.dahelifang.ui.views.CustomRecyclerView;
import com.app.dahelifang.ui.views.MyRecyclerViewHo;
import com.app.dahelifang.viewmodel.IndexViewModel;
import com.renvivel.dahelifang.R;
import com.youth.dgwbanner.Banner;

@SuppressWarnings("unused")
public abstract class HeaderIndexBinding extends ViewDataBinding {
  @NonNull
  public final MyRecyclerViewHo channelList;

  @NonNull
  public final CustomBanner convenientBanner;

  @NonNull
  public final RecyclerView fragmentIndexRecyclerView;

  @NonNull
  public final TextView headerIndexAll;

  @NonNull
  public final RecyclerView headerIndexImportantRecyclerView;

  @NonNull
  public final BannerIndicator headerIndexIndicator;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * headerIndexLine2.
   */
  @NonNull
  public final View headerIndexLine1;

  @NonNull
  public final View headerIndexLine2;

  @NonNull
  public final LinearLayout headerIndexLl1;

  @NonNull
  public final TextView headerPlazaMediaAll;

  @NonNull
  public final CustomRecyclerView headerPlazaMediaRecyclerView;

  @NonNull
  public final RecyclerView topNewsList;

  @NonNull
  public final LinearLayout topNewsListOut;

  /**
   * A Banner from the imported banner library, a different type from convenientBanner's
   * CustomBanner; zhuantiBanner uses the same type.
   */
  @NonNull
  public final Banner videoBanner;

  @NonNull
  public final LinearLayout videoBannerOut;

  @NonNull
  public final FrameLayout viewMoreVideo;

  @NonNull
  public final Banner zhuantiBanner;

  @NonNull
  public final ConstraintLayout zhuantiBannerOut;

  /**
   * Holds the model given through setModel; it is null until one is set.
   */
  @Bindable
  protected IndexViewModel mModel;

  /**
   * Each view comes in already resolved, so the constructor only stores the references.
   */
  protected HeaderIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyRecyclerViewHo channelList, CustomBanner convenientBanner,
      RecyclerView fragmentIndexRecyclerView, TextView headerIndexAll,
      RecyclerView headerIndexImportantRecyclerView, BannerIndicator headerIndexIndicator,
      View headerIndexLine1, View headerIndexLine2, LinearLayout headerIndexLl1,
      TextView headerPlazaMediaAll, CustomRecyclerView headerPlazaMediaRecyclerView,
      RecyclerView topNewsList, LinearLayout topNewsListOut, Banner videoBanner,
      LinearLayout videoBannerOut, FrameLayout viewMoreVideo, Banner zhuantiBanner,
      ConstraintLayout zhuantiBannerOut) {
    // The local field count is handed to the parent before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.channelList = channelList;
    this.convenientBanner = convenientBanner;
    this.fragmentIndexRecyclerView = fragmentIndexRecyclerView;
    this.headerIndexAll = headerIndexAll;
    this.headerIndexImportantRecyclerView = headerIndexImportantRecyclerView;
    this.headerIndexIndicator = headerIndexIndicator;
    this.headerIndexLine1 = headerIndexLine1;
    this.headerIndexLine2 = headerIndexLine2;
    this.headerIndexLl1 = headerIndexLl1;
    this.headerPlazaMediaAll = headerPlazaMediaAll;
    this.headerPlazaMediaRecyclerView = headerPlazaMediaRecyclerView;
    this.topNewsList = topNewsList;
    this.topNewsListOut = topNewsListOut;
    this.videoBanner = videoBanner;
    this.videoBannerOut = videoBannerOut;
    this.viewMoreVideo = viewMoreVideo;
    this.zhuantiBanner = zhuantiBanner;
    this.zhuantiBannerOut = zhuantiBannerOut;
  }

  /**
   * The concrete binding implements this.
   */
  public abstract void setModel(@Nullable IndexViewModel model);

  @Nullable
  public IndexViewModel getModel() {
    // Returns the model that was stored last, or null if none was ever set.
    return mModel;
  }

  @NonNull
  public static HeaderIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<HeaderIndexBinding>inflateInternal(inflater, R.layout.header_index, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach the returned root.
    return ViewDataBinding.<HeaderIndexBinding>inflateInternal(inflater, R.layout.header_index, null, false, component);
  }

  public static HeaderIndexBinding bind(@NonNull View view) {
    // Uses the default component for binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_index layout for this cast to hold, since
    // the lookup goes by that layout id.
    return (HeaderIndexBinding)bind(component, view, R.layout.header_index);
  }
}
