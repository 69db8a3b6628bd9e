/*
 * Exposes the five id-bearing views of activity_my_live_rooms as public fields and offers the ways
 * to get a binding: inflate the layout with or without a parent, or bind a view already inflated.
 * Every path ends in ViewDataBinding with R.layout.activity_my_live_rooms, and
 * DaheDataBinderMapper turns the root's tag into an ActivityMyLiveRoomsBindingImpl.
 */
package com.project.dahe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.project.dahe.R;

/**
 * Binding for the activity_my_live_rooms layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityMyLiveRoomsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView liveRoomCreateTime;

  @NonNull
  public final android.widget.ImageView liveRoomLogo;

  @NonNull
  public final android.view.View liveRoomSetting;

  @NonNull
  public final android.view.View liveRoomStart;

  @NonNull
  public final android.widget.TextView liveRoomTitle;

  /**
   * Subclasses pass the views already found, in parameter order; the fields are final, so they
   * point at the same views for as long as the binding lives.
   */
  protected ActivityMyLiveRoomsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView liveRoomCreateTime, android.widget.ImageView liveRoomLogo, android.view.View liveRoomSetting, android.view.View liveRoomStart, android.widget.TextView liveRoomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveRoomCreateTime = liveRoomCreateTime;
    this.liveRoomLogo = liveRoomLogo;
    this.liveRoomSetting = liveRoomSetting;
    this.liveRoomStart = liveRoomStart;
    this.liveRoomTitle = liveRoomTitle;
  }

  @NonNull
  public static ActivityMyLiveRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyLiveRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given and attachToRoot false, the parent only supplies layout parameters and
    // the caller adds the root itself.
    return ViewDataBinding.<ActivityMyLiveRoomsBinding>inflateInternal(inflater, R.layout.activity_my_live_rooms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyLiveRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyLiveRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityMyLiveRoomsBinding>inflateInternal(inflater, R.layout.activity_my_live_rooms, null, false, component);
  }

  public static ActivityMyLiveRoomsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyLiveRoomsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds an ActivityMyLiveRoomsBindingImpl for a root tagged
    // "layout/activity_my_live_rooms_0".
    return (ActivityMyLiveRoomsBinding)bind(component, view, R.layout.activity_my_live_rooms);
  }
}
