/*
 * Exposes eight id'd views of the item_hot_list_new layout, three image views, three text views
 * and two plain views, and gives static factories to inflate the layout or bind a view already
 * inflated from it. The subclass finds them in one tree walk and passes them in constructor order,
 * and every factory ends in a ViewDataBinding helper keyed by R.layout.item_hot_list_new.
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
 * Binding for the item_hot_list_new layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemHotListNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView fireIcDh;

  @NonNull
  public final android.widget.TextView itemHotListHotNum;

  @NonNull
  public final android.widget.ImageView itemHotListImg;

  /**
   * Holds the image view at item_hot_list_iv_id, which the item_hot_list layout lacks.
   */
  @NonNull
  public final android.widget.ImageView itemHotListIvId;

  /**
   * Plain View type, so the layout may use any widget for item_hot_list_line.
   */
  @NonNull
  public final android.view.View itemHotListLine;

  @NonNull
  public final android.widget.TextView itemHotListTitle;

  /**
   * Holds the text view at item_hot_list_tv_id, the second layout-only addition next to
   * itemHotListIvId.
   */
  @NonNull
  public final android.widget.TextView itemHotListTvId;

  @NonNull
  public final android.view.View rightPlayBtn;

  /**
   * The eight view parameters follow slots 1 to 8 of the subclass, so a reorder must change both
   * places, or same-typed views such as the three ImageViews would bind silently to the wrong
   * fields.
   */
  protected ItemHotListNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView fireIcDh, android.widget.TextView itemHotListHotNum, android.widget.ImageView itemHotListImg, android.widget.ImageView itemHotListIvId, android.view.View itemHotListLine, android.widget.TextView itemHotListTitle, android.widget.TextView itemHotListTvId, android.view.View rightPlayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fireIcDh = fireIcDh;
    this.itemHotListHotNum = itemHotListHotNum;
    this.itemHotListImg = itemHotListImg;
    this.itemHotListIvId = itemHotListIvId;
    this.itemHotListLine = itemHotListLine;
    this.itemHotListTitle = itemHotListTitle;
    this.itemHotListTvId = itemHotListTvId;
    this.rightPlayBtn = rightPlayBtn;
  }

  @NonNull
  public static ItemHotListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component so ordinary callers pass only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotListNewBinding>inflateInternal(inflater, R.layout.item_hot_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, leaving layout params unset until the row is added.
    return ViewDataBinding.<ItemHotListNewBinding>inflateInternal(inflater, R.layout.item_hot_list_new, null, false, component);
  }

  public static ItemHotListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a root inflated from item_hot_list_new, since the binding is resolved by that layout
    // id.
    return (ItemHotListNewBinding)bind(component, view, R.layout.item_hot_list_new);
  }
}
