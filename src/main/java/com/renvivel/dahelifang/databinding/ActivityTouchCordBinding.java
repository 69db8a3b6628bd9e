/*
 * Gives typed access to the activity_touch_cord layout, whose only named view is a RecyclerView.
 * The inflate overloads build the layout from scratch, and bind wraps an already inflated root.
 * Both reach the protected constructor through ViewDataBinding.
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
 * Binding for the activity_touch_cord layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityTouchCordBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView testFrameRecycler;

  /**
   * Takes the found RecyclerView as an argument, so the field stays fixed for the life of the
   * binding.
   */
  protected ActivityTouchCordBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView testFrameRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testFrameRecycler = testFrameRecycler;
  }

  @NonNull
  public static ActivityTouchCordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTouchCordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTouchCordBinding>inflateInternal(inflater, R.layout.activity_touch_cord, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTouchCordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTouchCordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root in a
    // view tree.
    return ViewDataBinding.<ActivityTouchCordBinding>inflateInternal(inflater, R.layout.activity_touch_cord, null, false, component);
  }

  public static ActivityTouchCordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTouchCordBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated activity_touch_cord layout, and casts the result to this
    // type.
    return (ActivityTouchCordBinding)bind(component, view, R.layout.activity_touch_cord);
  }
}
