/*
 * Holds typed references to 46 views of the item_card layout, with static factories that inflate
 * that layout or wrap a view already inflated. The attention, fans, praise and read counters each
 * have three TextViews, and several entries are held only as plain View. Five card views sit at
 * the end of both the field list and the constructor's parameters. Every factory ends in the
 * library's inflateInternal or bind with R.layout.item_card, and the library builds the concrete
 * subclass, which sets each field once through the protected constructor.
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
 * Binding for the item_card layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout attentionOut;

  /**
   * This field's type comes from the app's own view package. If the layout holds another class at
   * this id, the subclass's cast throws ClassCastException.
   */
  @NonNull
  public final com.app.dahelifang.ui.views.RadiusCardView contentOut;

  @NonNull
  public final android.widget.FrameLayout fansOut;

  @NonNull
  public final android.widget.TextView itemInviteUserBrief;

  @NonNull
  public final android.widget.ImageView itemInviteUserImage;

  @NonNull
  public final android.widget.TextView itemInviteUserName;

  /**
   * Like the fans, praise and read counters, this one comes as a base TextView plus separate Add
   * and Unit TextViews.
   */
  @NonNull
  public final android.widget.TextView myAttentionText;

  @NonNull
  public final android.widget.TextView myAttentionTextAdd;

  @NonNull
  public final android.widget.TextView myAttentionTextUnit;

  /**
   * This and the other fields typed as android.view.View expose only View methods. Callers must
   * cast to reach a subtype.
   */
  @NonNull
  public final android.view.View myBackToHome;

  @NonNull
  public final android.view.View myCenterMyAnswer;

  @NonNull
  public final android.view.View myCenterMyBlog;

  @NonNull
  public final android.view.View myCenterMyCollect;

  @NonNull
  public final android.view.View myCenterMyFollow;

  @NonNull
  public final android.view.View myCenterMyInvite;

  @NonNull
  public final android.view.View myCenterMyLive;

  @NonNull
  public final android.view.View myCenterMyMessage;

  @NonNull
  public final android.view.View myCenterMyQuestion;

  @NonNull
  public final android.view.View myCenterMyTopic;

  @NonNull
  public final android.widget.ImageView myCenterNoData;

  @NonNull
  public final android.widget.FrameLayout myCenterTopOut;

  @NonNull
  public final android.widget.LinearLayout myControllerNotLogin;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView myDynamicList;

  @NonNull
  public final android.widget.TextView myFansText;

  @NonNull
  public final android.widget.TextView myFansTextAdd;

  @NonNull
  public final android.widget.TextView myFansTextUnit;

  @NonNull
  public final android.widget.FrameLayout myHomeGoto;

  @NonNull
  public final android.widget.LinearLayout myLoginView;

  @NonNull
  public final android.widget.LinearLayout myNotLoginView;

  @NonNull
  public final android.view.View myPhoneLogin;

  @NonNull
  public final android.widget.TextView myPraiseText;

  @NonNull
  public final android.widget.TextView myPraiseTextAdd;

  @NonNull
  public final android.widget.TextView myPraiseTextUnit;

  @NonNull
  public final android.view.View myQqLogin;

  @NonNull
  public final android.widget.TextView myReadText;

  @NonNull
  public final android.widget.TextView myReadTextAdd;

  @NonNull
  public final android.widget.TextView myReadTextUnit;

  @NonNull
  public final android.widget.ImageView mySetting;

  @NonNull
  public final android.view.View myWechatLogin;

  @NonNull
  public final android.view.View myWeiboLogin;

  /**
   * Last of the 41 fields bound to slots 1–41 in the subclass.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView testFrameRecycler;

  /**
   * The five fields from here on are bound to slots 42–46 in the subclass.
   */
  @NonNull
  public final android.widget.TextView cardQuestionTitle;

  @NonNull
  public final android.widget.ImageView cardUserHead;

  @NonNull
  public final android.widget.TextView cardUserName;

  @NonNull
  public final android.widget.TextView itemDynamicFlAnswer;

  @NonNull
  public final android.view.View addAnswer;

  /**
   * There are 46 view parameters in field declaration order, ending with cardQuestionTitle,
   * cardUserHead, cardUserName, itemDynamicFlAnswer and addAnswer. The assignments below run in a
   * different order. That does not matter, because each final field is set exactly once before the
   * constructor returns.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout attentionOut, com.app.dahelifang.ui.views.RadiusCardView contentOut, android.widget.FrameLayout fansOut, android.widget.TextView itemInviteUserBrief, android.widget.ImageView itemInviteUserImage, android.widget.TextView itemInviteUserName, android.widget.TextView myAttentionText, android.widget.TextView myAttentionTextAdd, android.widget.TextView myAttentionTextUnit, android.view.View myBackToHome, android.view.View myCenterMyAnswer, android.view.View myCenterMyBlog, android.view.View myCenterMyCollect, android.view.View myCenterMyFollow, android.view.View myCenterMyInvite, android.view.View myCenterMyLive, android.view.View myCenterMyMessage, android.view.View myCenterMyQuestion, android.view.View myCenterMyTopic, android.widget.ImageView myCenterNoData, android.widget.FrameLayout myCenterTopOut, android.widget.LinearLayout myControllerNotLogin, androidx.recyclerview.widget.RecyclerView myDynamicList, android.widget.TextView myFansText, android.widget.TextView myFansTextAdd, android.widget.TextView myFansTextUnit, android.widget.FrameLayout myHomeGoto, android.widget.LinearLayout myLoginView, android.widget.LinearLayout myNotLoginView, android.view.View myPhoneLogin, android.widget.TextView myPraiseText, android.widget.TextView myPraiseTextAdd, android.widget.TextView myPraiseTextUnit, android.view.View myQqLogin, android.widget.TextView myReadText, android.widget.TextView myReadTextAdd, android.widget.TextView myReadTextUnit, android.widget.ImageView mySetting, android.view.View myWechatLogin, android.view.View myWeiboLogin, androidx.recyclerview.widget.RecyclerView testFrameRecycler, android.widget.TextView cardQuestionTitle, android.widget.ImageView cardUserHead, android.widget.TextView cardUserName, android.widget.TextView itemDynamicFlAnswer, android.view.View addAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAnswer = addAnswer;
    this.itemDynamicFlAnswer = itemDynamicFlAnswer;
    this.cardUserName = cardUserName;
    this.cardUserHead = cardUserHead;
    this.cardQuestionTitle = cardQuestionTitle;
    this.attentionOut = attentionOut;
    this.contentOut = contentOut;
    this.fansOut = fansOut;
    this.itemInviteUserBrief = itemInviteUserBrief;
    this.itemInviteUserImage = itemInviteUserImage;
    this.itemInviteUserName = itemInviteUserName;
    this.myAttentionText = myAttentionText;
    this.myAttentionTextAdd = myAttentionTextAdd;
    this.myAttentionTextUnit = myAttentionTextUnit;
    this.myBackToHome = myBackToHome;
    this.myCenterMyAnswer = myCenterMyAnswer;
    this.myCenterMyBlog = myCenterMyBlog;
    this.myCenterMyCollect = myCenterMyCollect;
    this.myCenterMyFollow = myCenterMyFollow;
    this.myCenterMyInvite = myCenterMyInvite;
    this.myCenterMyLive = myCenterMyLive;
    this.myCenterMyMessage = myCenterMyMessage;
    this.myCenterMyQuestion = myCenterMyQuestion;
    this.myCenterMyTopic = myCenterMyTopic;
    this.myCenterNoData = myCenterNoData;
    this.myCenterTopOut = myCenterTopOut;
    this.myControllerNotLogin = myControllerNotLogin;
    this.myDynamicList = myDynamicList;
    this.myFansText = myFansText;
    this.myFansTextAdd = myFansTextAdd;
    this.myFansTextUnit = myFansTextUnit;
    this.myHomeGoto = myHomeGoto;
    this.myLoginView = myLoginView;
    this.myNotLoginView = myNotLoginView;
    this.myPhoneLogin = myPhoneLogin;
    this.myPraiseText = myPraiseText;
    this.myPraiseTextAdd = myPraiseTextAdd;
    this.myPraiseTextUnit = myPraiseTextUnit;
    this.myQqLogin = myQqLogin;
    this.myReadText = myReadText;
    this.myReadTextAdd = myReadTextAdd;
    this.myReadTextUnit = myReadTextUnit;
    this.mySetting = mySetting;
    this.myWechatLogin = myWechatLogin;
    this.myWeiboLogin = myWeiboLogin;
    this.testFrameRecycler = testFrameRecycler;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true the view is added to root; when false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged, together with this layout id.
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root view gets layout parameters only when it is later added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, matching the one-argument form but with the given component.
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, null, false, component);
  }

  public static ItemCardBinding bind(@NonNull View view) {
    // Wraps a view inflated from item_card, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from item_card.
    return (ItemCardBinding)bind(component, view, R.layout.item_card);
  }
}
