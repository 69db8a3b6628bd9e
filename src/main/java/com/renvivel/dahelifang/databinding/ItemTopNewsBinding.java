/*
 * Gives typed access to the two TextViews of the item_top_news layout. The static inflate and bind
 * methods pass the layout ID to ViewDataBinding, which returns the registered subclass with both
 * final fields filled.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public abstract class ItemTopNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView newsSource;

  @NonNull
  public final TextView newsTitle;

  /**
   * newsSource comes before newsTitle, and the subclass must pass the two TextViews in that order,
   * because a swap still compiles.
   */
  protected ItemTopNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newsSource, TextView newsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsSource = newsSource;
    this.newsTitle = newsTitle;
  }

  /**
   * Uses the default component. Root only supplies layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static ItemTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopNewsBinding>inflateInternal(inflater, R.layout.item_top_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the inflated view is returned unattached.
   */
  @Deprecated
  @NonNull
  public static ItemTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTopNewsBinding>inflateInternal(inflater, R.layout.item_top_news, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_top_news, because the lookup is keyed by that
   * layout ID.
   */
  public static ItemTopNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTopNewsBinding)bind(component, view, R.layout.item_top_news);
  }
}
