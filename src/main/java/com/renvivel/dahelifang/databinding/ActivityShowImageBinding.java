/*
 * Gives typed access to the activity_show_image layout: a PhotoView and the binding of an included
 * activity_commend toolbar. Callers either inflate the layout through an inflate overload or wrap
 * an already inflated root with bind. Every route ends in ViewDataBinding, which creates the
 * concrete subclass and passes the found views to the protected constructor.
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
 * Binding for the activity_show_image layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ActivityShowImageBinding extends ViewDataBinding {
  @NonNull
  public final com.bm.library.PhotoView showImage;

  @NonNull
  public final ActivityCommendBinding toolBar;

  protected ActivityShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.bm.library.PhotoView showImage, ActivityCommendBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showImage = showImage;
    this.toolBar = toolBar;
    // Runs after toolBar is assigned, so the included binding, not null, is linked to this one as
    // its container.
    setContainedBinding(this.toolBar);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowImageBinding>inflateInternal(inflater, R.layout.activity_show_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<ActivityShowImageBinding>inflateInternal(inflater, R.layout.activity_show_image, null, false, component);
  }

  public static ActivityShowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_show_image layout, and casts the result to
    // this type.
    return (ActivityShowImageBinding)bind(component, view, R.layout.activity_show_image);
  }
}
