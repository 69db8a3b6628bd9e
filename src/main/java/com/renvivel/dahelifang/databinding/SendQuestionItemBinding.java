/*
 * Declares the binding for the send_question_item layout. Twelve final fields hold the views the
 * layout exposes, and the bindable mQuestion holds the QuestionAndResultBean its expressions read.
 * Static factories inflate the layout or attach to an already inflated view tree. Factories
 * without a component argument pass DataBindingUtil's default component on to the overloads that
 * take one, and those hand the fixed layout resource to ViewDataBinding. setQuestion is abstract,
 * so storing the value and refreshing the views is left to the concrete class.
 */
package com.renvivel.dahelifang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dahelifang.bean.QuestionAndResultBean;
import com.renvivel.dahelifang.R;

public abstract class SendQuestionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView sendQuestionGotoIssue;

  @NonNull
  public final LinearLayout sendQuestionGotoOut;

  @NonNull
  public final TextView sendQuestionItemNot;

  @NonNull
  public final TextView sendQuestionItemQ1;

  @NonNull
  public final TextView sendQuestionItemQ1det;

  @NonNull
  public final TextView sendQuestionItemQ2;

  @NonNull
  public final TextView sendQuestionItemQ2det;

  @NonNull
  public final TextView sendQuestionItemQ3;

  @NonNull
  public final TextView sendQuestionItemQ3det;

  @NonNull
  public final TextView sendQuestionItemQuestion;

  @NonNull
  public final TextView sendQuestionItemViewMore;

  @NonNull
  public final LinearLayout sendQuestionResult;

  /**
   * Current bound question; getQuestion returns it unchanged, so it is null until a question is
   * set and can be set back to null.
   */
  @Bindable
  protected QuestionAndResultBean mQuestion;

  /**
   * Only stores the views it is given; _localFieldCount tells the base class how many observable
   * fields the binding tracks, and the view parameters must arrive in exactly this order from the
   * subclass.
   */
  protected SendQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sendQuestionGotoIssue, LinearLayout sendQuestionGotoOut, TextView sendQuestionItemNot,
      TextView sendQuestionItemQ1, TextView sendQuestionItemQ1det, TextView sendQuestionItemQ2,
      TextView sendQuestionItemQ2det, TextView sendQuestionItemQ3, TextView sendQuestionItemQ3det,
      TextView sendQuestionItemQuestion, TextView sendQuestionItemViewMore,
      LinearLayout sendQuestionResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendQuestionGotoIssue = sendQuestionGotoIssue;
    this.sendQuestionGotoOut = sendQuestionGotoOut;
    this.sendQuestionItemNot = sendQuestionItemNot;
    this.sendQuestionItemQ1 = sendQuestionItemQ1;
    this.sendQuestionItemQ1det = sendQuestionItemQ1det;
    this.sendQuestionItemQ2 = sendQuestionItemQ2;
    this.sendQuestionItemQ2det = sendQuestionItemQ2det;
    this.sendQuestionItemQ3 = sendQuestionItemQ3;
    this.sendQuestionItemQ3det = sendQuestionItemQ3det;
    this.sendQuestionItemQuestion = sendQuestionItemQuestion;
    this.sendQuestionItemViewMore = sendQuestionItemViewMore;
    this.sendQuestionResult = sendQuestionResult;
  }

  public abstract void setQuestion(@Nullable QuestionAndResultBean question);

  @Nullable
  public QuestionAndResultBean getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static SendQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<SendQuestionItemBinding>inflateInternal(inflater, R.layout.send_question_item, root, attachToRoot, component);
  }

  @NonNull
  public static SendQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<SendQuestionItemBinding>inflateInternal(inflater, R.layout.send_question_item, null, false, component);
  }

  public static SendQuestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendQuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view tree inflated from send_question_item; the cast
    // assumes the view came from that layout.
    return (SendQuestionItemBinding)bind(component, view, R.layout.send_question_item);
  }
}
