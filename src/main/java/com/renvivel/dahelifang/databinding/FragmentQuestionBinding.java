/*
 * Holds typed references to the four views of the fragment_question layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_question, and
 * every bind overload ends in ViewDataBinding.bind with the same id. The library then returns the
 * concrete subclass it maps to that layout. The public view fields are set once in the constructor
 * and are ready as soon as a factory returns.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvivel.dahelifang.R;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentQuestionContent;

  @NonNull
  public final LinearLayout fragmentQuestionJump;

  @NonNull
  public final TextView fragmentQuestionNick;

  @NonNull
  public final TextView fragmentQuestionTitle;

  /**
   * The subclass supplies each view from the array it mapped out of the view tree, and the local
   * field count goes unchanged to ViewDataBinding.
   */
  protected FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentQuestionContent, LinearLayout fragmentQuestionJump,
      TextView fragmentQuestionNick, TextView fragmentQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentQuestionContent = fragmentQuestionContent;
    this.fragmentQuestionJump = fragmentQuestionJump;
    this.fragmentQuestionNick = fragmentQuestionNick;
    this.fragmentQuestionTitle = fragmentQuestionTitle;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates with no parent, so the returned root is unattached and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentQuestionBinding>inflateInternal(inflater, R.layout.fragment_question, null, false, component);
  }

  public static FragmentQuestionBinding bind(@NonNull View view) {
    // Meant for a view that is the root of an inflated fragment_question layout, such as a
    // fragment view inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the subclass registered for
    // R.layout.fragment_question.
    return (FragmentQuestionBinding)bind(component, view, R.layout.fragment_question);
  }
}
