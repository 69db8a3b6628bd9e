/*
 * Holds typed references to the views of the item_all_topic_class layout, with static factories
 * that either inflate that layout or wrap a view that is already inflated. Every factory ends in
 * the library's inflateInternal or bind call with R.layout.item_all_topic_class. The library then
 * builds the concrete subclass, which sets each field once through the protected constructor. The
 * included public_state layout is kept as its own binding in state and is linked to this binding
 * when it is constructed.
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
 * Binding for the item_all_topic_class layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemAllTopicClassBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView allTopicAllTitle;

  @NonNull
  public final android.view.View allTopicAllTitleLine;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView allTopicClass;

  @NonNull
  public final android.widget.LinearLayout allTopicLeft;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView allTopicList;

  @NonNull
  public final android.widget.TextView allTopicMyFollow;

  @NonNull
  public final android.view.View allTopicMyFollowLine;

  @NonNull
  public final android.widget.FrameLayout allTopicRec;

  @NonNull
  public final android.view.View itemAllTopicClassBottomLine;

  @NonNull
  public final android.widget.TextView itemAllTopicClassName;

  @NonNull
  public final android.view.View itemAllTopicClassOut;

  @NonNull
  public final android.view.View itemAllTopicClassRightLine;

  @NonNull
  public final android.view.View itemAllTopicClassTopLine;

  @NonNull
  public final android.view.View notDataDef;

  @NonNull
  public final android.widget.LinearLayout notDataDh;

  @NonNull
  public final android.widget.TextView notDataGotoFollow;

  /**
   * This field holds the binding of the included public_state layout, not a plain view. The
   * subclass forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final PublicStateBinding state;

  @NonNull
  public final android.widget.FrameLayout topicOut;

  /**
   * Parameters come in the same order as the field declarations. A caller that passes views out of
   * order stores them under the wrong names, and gets a ClassCastException only where the types
   * differ.
   */
  protected ItemAllTopicClassBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView allTopicAllTitle, android.view.View allTopicAllTitleLine, androidx.recyclerview.widget.RecyclerView allTopicClass, android.widget.LinearLayout allTopicLeft, androidx.recyclerview.widget.RecyclerView allTopicList, android.widget.TextView allTopicMyFollow, android.view.View allTopicMyFollowLine, android.widget.FrameLayout allTopicRec, android.view.View itemAllTopicClassBottomLine, android.widget.TextView itemAllTopicClassName, android.view.View itemAllTopicClassOut, android.view.View itemAllTopicClassRightLine, android.view.View itemAllTopicClassTopLine, android.view.View notDataDef, android.widget.LinearLayout notDataDh, android.widget.TextView notDataGotoFollow, PublicStateBinding state, android.widget.FrameLayout topicOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTopicAllTitle = allTopicAllTitle;
    this.allTopicAllTitleLine = allTopicAllTitleLine;
    this.allTopicClass = allTopicClass;
    this.allTopicLeft = allTopicLeft;
    this.allTopicList = allTopicList;
    this.allTopicMyFollow = allTopicMyFollow;
    this.allTopicMyFollowLine = allTopicMyFollowLine;
    this.allTopicRec = allTopicRec;
    this.itemAllTopicClassBottomLine = itemAllTopicClassBottomLine;
    this.itemAllTopicClassName = itemAllTopicClassName;
    this.itemAllTopicClassOut = itemAllTopicClassOut;
    this.itemAllTopicClassRightLine = itemAllTopicClassRightLine;
    this.itemAllTopicClassTopLine = itemAllTopicClassTopLine;
    this.notDataDef = notDataDef;
    this.notDataDh = notDataDh;
    this.notDataGotoFollow = notDataGotoFollow;
    this.state = state;
    // Registers state as a contained binding, so rebind requests from the include are routed
    // through this binding.
    setContainedBinding(this.state);
    this.topicOut = topicOut;
  }

  /**
   * Uses the default component. When attachToRoot is true the view is added to root; when false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ItemAllTopicClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllTopicClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged, together with this layout id.
    return ViewDataBinding.<ItemAllTopicClassBinding>inflateInternal(inflater, R.layout.item_all_topic_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllTopicClassBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root view gets layout parameters only when it is later added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAllTopicClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAllTopicClassBinding>inflateInternal(inflater, R.layout.item_all_topic_class, null, false, component);
  }

  /**
   * Wraps a view inflated from item_all_topic_class, using the default component.
   */
  public static ItemAllTopicClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllTopicClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from item_all_topic_class.
    return (ItemAllTopicClassBinding)bind(component, view, R.layout.item_all_topic_class);
  }
}
