/*
 * Gives typed access to three views of the item_notquestion_goto_ft layout: the outer FrameLayout,
 * a LinearLayout and a TextView. The inflate overloads and bind all pass
 * R.layout.item_notquestion_goto_ft to ViewDataBinding helpers, which create the concrete
 * subclass. That subclass supplies the views to the protected constructor, which fixes them in
 * final fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public abstract class ItemNotquestionGotoFtBinding extends ViewDataBinding {
  /**
   * Holds slot 0, the root of the inflated tree, so the root is reachable through this public
   * field.
   */
  @NonNull
  public final FrameLayout moreQuestionFooterOut;

  @NonNull
  public final LinearLayout moreQuestionGoto;

  @NonNull
  public final TextView sendQuestionSend;

  /**
   * The argument order must match what the subclass passes: the root FrameLayout first, then the
   * LinearLayout, then the TextView.
   */
  protected ItemNotquestionGotoFtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout moreQuestionFooterOut, LinearLayout moreQuestionGoto,
      TextView sendQuestionSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreQuestionFooterOut = moreQuestionFooterOut;
    this.moreQuestionGoto = moreQuestionGoto;
    this.sendQuestionSend = sendQuestionSend;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the tree is added to root.
   */
  @NonNull
  public static ItemNotquestionGotoFtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotquestionGotoFtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotquestionGotoFtBinding>inflateInternal(inflater, R.layout.item_notquestion_goto_ft, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so layout params from the root's attributes apply only once the view
   * is added to a parent.
   */
  @NonNull
  public static ItemNotquestionGotoFtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotquestionGotoFtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotquestionGotoFtBinding>inflateInternal(inflater, R.layout.item_notquestion_goto_ft, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ItemNotquestionGotoFtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotquestionGotoFtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotquestionGotoFtBinding)bind(component, view, R.layout.item_notquestion_goto_ft);
  }
}
