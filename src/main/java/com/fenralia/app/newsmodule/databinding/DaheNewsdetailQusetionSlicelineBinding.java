/*
 * Inflates or binds the dahe_newsdetail_qusetion_sliceline layout. All inflate and bind overloads
 * end in ViewDataBinding.inflateInternal or bind with this layout id, and those without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.fenralia.app.newsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenralia.app.newsmodule.R;

/**
 * Binding for the dahe_newsdetail_qusetion_sliceline layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class DaheNewsdetailQusetionSlicelineBinding extends ViewDataBinding {
  /**
   * The implementation class passes 0 here, having no observed fields.
   */
  protected DaheNewsdetailQusetionSlicelineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters and leaves
   * adding it to the caller.
   */
  @NonNull
  public static DaheNewsdetailQusetionSlicelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DaheNewsdetailQusetionSlicelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DaheNewsdetailQusetionSlicelineBinding>inflateInternal(inflater, R.layout.dahe_newsdetail_qusetion_sliceline, root, attachToRoot, component);
  }

  @NonNull
  public static DaheNewsdetailQusetionSlicelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller places the root
   * view.
   */
  @NonNull
  @Deprecated
  public static DaheNewsdetailQusetionSlicelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DaheNewsdetailQusetionSlicelineBinding>inflateInternal(inflater, R.layout.dahe_newsdetail_qusetion_sliceline, null, false, component);
  }

  /**
   * The view must be the root of this layout; the base bind's result is cast to this type.
   */
  public static DaheNewsdetailQusetionSlicelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaheNewsdetailQusetionSlicelineBinding bind(@NonNull View view, @Nullable Object component) {
    return (DaheNewsdetailQusetionSlicelineBinding)bind(component, view, R.layout.dahe_newsdetail_qusetion_sliceline);
  }
}
