/*
 * Gives typed access to the activity_all_topic layout. It holds seventeen views and the binding of
 * an included public_state layout as final fields, which callers use to reach header tabs, two
 * RecyclerViews, an empty-state group and a back button. Static factories either inflate the
 * layout or attach to a view already inflated from it. Overloads without a component argument
 * delegate to the deprecated overloads with DataBindingUtil's default component, and those call
 * ViewDataBinding keyed by R.layout.activity_all_topic. ActivityAllTopicBindingImpl builds the
 * instance and supplies every view.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivel.dahelifang.R;

public abstract class ActivityAllTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView allTopicAllTitle;

  @NonNull
  public final View allTopicAllTitleLine;

  /**
   * Views such as allTopicClass and allTopicList are looked up by id in the Impl's table, so
   * renaming an id in the layout changes these fields.
   */
  @NonNull
  public final RecyclerView allTopicClass;

  @NonNull
  public final LinearLayout allTopicLeft;

  @NonNull
  public final RecyclerView allTopicList;

  @NonNull
  public final TextView allTopicMyFollow;

  @NonNull
  public final View allTopicMyFollowLine;

  @NonNull
  public final FrameLayout allTopicRec;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final View itemAllTopicClassBottomLine;

  @NonNull
  public final TextView itemAllTopicClassName;

  @NonNull
  public final View itemAllTopicClassRightLine;

  /**
   * notDataDef is typed as a plain View, so callers can only use View methods on it without a
   * cast.
   */
  @NonNull
  public final View notDataDef;

  @NonNull
  public final LinearLayout notDataDh;

  @NonNull
  public final TextView notDataGotoFollow;

  @NonNull
  public final FrameLayout publicToolBarBack;

  /**
   * state is the binding of the included public_state layout, not a View; reach its views through
   * its own fields.
   */
  @NonNull
  public final PublicStateBinding state;

  /**
   * topicOut is the FrameLayout that holds the public_state include, as recorded in
   * ActivityAllTopicBindingImpl's include table.
   */
  @NonNull
  public final FrameLayout topicOut;

  /**
   * Parameters arrive in the order ActivityAllTopicBindingImpl passes its slots, so reordering
   * them here means reordering the casts there.
   */
  protected ActivityAllTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allTopicAllTitle, View allTopicAllTitleLine, RecyclerView allTopicClass,
      LinearLayout allTopicLeft, RecyclerView allTopicList, TextView allTopicMyFollow,
      View allTopicMyFollowLine, FrameLayout allTopicRec, ImageView backImage,
      View itemAllTopicClassBottomLine, TextView itemAllTopicClassName,
      View itemAllTopicClassRightLine, View notDataDef, LinearLayout notDataDh,
      TextView notDataGotoFollow, FrameLayout publicToolBarBack, PublicStateBinding state,
      FrameLayout topicOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTopicAllTitle = allTopicAllTitle;
    this.allTopicAllTitleLine = allTopicAllTitleLine;
    this.allTopicClass = allTopicClass;
    this.allTopicLeft = allTopicLeft;
    this.allTopicList = allTopicList;
    this.allTopicMyFollow = allTopicMyFollow;
    this.allTopicMyFollowLine = allTopicMyFollowLine;
    this.allTopicRec = allTopicRec;
    this.backImage = backImage;
    this.itemAllTopicClassBottomLine = itemAllTopicClassBottomLine;
    this.itemAllTopicClassName = itemAllTopicClassName;
    this.itemAllTopicClassRightLine = itemAllTopicClassRightLine;
    this.notDataDef = notDataDef;
    this.notDataDh = notDataDh;
    this.notDataGotoFollow = notDataGotoFollow;
    this.publicToolBarBack = publicToolBarBack;
    this.state = state;
    // Making state a contained binding routes rebinds it requests through this binding.
    setContainedBinding(this.state);
    this.topicOut = topicOut;
  }

  @NonNull
  public static ActivityAllTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload is the one the three-argument inflate ends in; the other inflate paths inflate
    // through ViewDataBinding.inflateInternal as well.
    return ViewDataBinding.<ActivityAllTopicBinding>inflateInternal(inflater, R.layout.activity_all_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the view has no parent layout params.
    return ViewDataBinding.<ActivityAllTopicBinding>inflateInternal(inflater, R.layout.activity_all_topic, null, false, component);
  }

  public static ActivityAllTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view against R.layout.activity_all_topic and casts the result to this type.
    return (ActivityAllTopicBinding)bind(component, view, R.layout.activity_all_topic);
  }
}
