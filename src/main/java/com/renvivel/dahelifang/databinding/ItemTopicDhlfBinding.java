/*
 * Declares the item_topic_dhlf binding as six final view fields with no variables; the protected
 * constructor sets each field once. The inflate overloads create the views from the layout
 * resource, and the bind overloads wrap a view that is already inflated. Forms without a component
 * argument fall back to DataBindingUtil's default component before delegating to the deprecated
 * forms.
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
 * Binding for the item_topic_dhlf layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemTopicDhlfBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View itemTopic;

  @NonNull
  public final android.widget.TextView itemTopicFollow;

  @NonNull
  public final android.view.View itemTopicFollowBtn;

  @NonNull
  public final android.view.View itemTopicFollowed;

  @NonNull
  public final android.widget.ImageView itemTopicImage;

  @NonNull
  public final android.widget.TextView itemTopicName;

  /**
   * Fields are assigned only here, so a subclass must pass views in this parameter order.
   * itemTopicFollow and itemTopicName are TextViews, itemTopicImage is an ImageView, and the other
   * three are plain Views.
   */
  protected ItemTopicDhlfBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View itemTopic, android.widget.TextView itemTopicFollow, android.view.View itemTopicFollowBtn, android.view.View itemTopicFollowed, android.widget.ImageView itemTopicImage, android.widget.TextView itemTopicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopic = itemTopic;
    this.itemTopicFollow = itemTopicFollow;
    this.itemTopicFollowBtn = itemTopicFollowBtn;
    this.itemTopicFollowed = itemTopicFollowed;
    this.itemTopicImage = itemTopicImage;
    this.itemTopicName = itemTopicName;
  }

  @NonNull
  public static ItemTopicDhlfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new view is added to
    // root or whether root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicDhlfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicDhlfBinding>inflateInternal(inflater, R.layout.item_topic_dhlf, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicDhlfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicDhlfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ItemTopicDhlfBinding>inflateInternal(inflater, R.layout.item_topic_dhlf, null, false, component);
  }

  public static ItemTopicDhlfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicDhlfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view's layout is item_topic_dhlf, because bind finds the generated
    // binding by that layout id.
    return (ItemTopicDhlfBinding)bind(component, view, R.layout.item_topic_dhlf);
  }
}
