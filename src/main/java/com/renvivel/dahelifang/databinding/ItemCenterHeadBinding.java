/*
 * Gives typed access to the 46 views of the item_center_head layout, one final field each, set
 * once by the protected constructor and never reassigned. Callers get an instance through the
 * static inflate or bind methods. Each path ends in the data binding runtime, which uses the
 * layout id to build the concrete subclass (ItemCenterHeadBindingImpl in this package), finds the
 * views and passes them to the constructor in a fixed order. Nothing here writes into the views:
 * labels, counts and visibility are left to the code that holds the binding.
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
 * Binding for the item_center_head layout. Each field holds the view with the matching id found
 * at inflate or bind time.
 */
public abstract class ItemCenterHeadBinding extends ViewDataBinding {
  /**
   * Like every view field below, this one is read from a fixed slot of the array that mapBindings
   * builds in ItemCenterHeadBindingImpl (slot 1 here), where it is cast to the declared type.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout attentionOut;

  @NonNull
  public final com.app.dahelifang.ui.views.RadiusCardView contentOut;

  @NonNull
  public final android.widget.FrameLayout fansOut;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView frameRecycler;

  @NonNull
  public final android.widget.TextView itemInviteUserBrief;

  @NonNull
  public final android.widget.ImageView itemInviteUserImage;

  @NonNull
  public final android.widget.TextView itemInviteUserName;

  /**
   * The attention, fans, praise and read counts each come as three separate TextViews (the plain
   * one, Add and Unit). The binding sets none of them, so the holder must fill all three.
   */
  @NonNull
  public final android.widget.TextView myAttentionText;

  @NonNull
  public final android.widget.TextView myAttentionTextAdd;

  @NonNull
  public final android.widget.TextView myAttentionTextUnit;

  /**
   * myBackToHome, the myCenterMy* entries without Img or Text, the four login entries and
   * waitYouAnswerOut are typed as plain View. Only View methods such as setOnClickListener or
   * setVisibility are available on them without a cast.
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
  public final android.widget.ImageView myCenterMyFollowImg;

  @NonNull
  public final android.widget.TextView myCenterMyFollowText;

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
  public final android.widget.TextView myControllerMyInvitedNumber;

  @NonNull
  public final android.widget.TextView myControllerMyMessageNumber;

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

  /**
   * Nothing in the binding sets visibility on myLoginView or myNotLoginView, so which one shows is
   * decided by the code that holds the binding.
   */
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

  @NonNull
  public final android.view.View waitYouAnswerOut;

  /**
   * The parameter order is a contract with ItemCenterHeadBindingImpl, which passes bindings[1]
   * through bindings[46] by position. Many parameters share a type (View, TextView), so moving one
   * here without moving the matching cast there would still compile and silently wire a field to
   * the wrong view.
   */
  protected ItemCenterHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout attentionOut, com.app.dahelifang.ui.views.RadiusCardView contentOut, android.widget.FrameLayout fansOut, androidx.recyclerview.widget.RecyclerView frameRecycler, android.widget.TextView itemInviteUserBrief, android.widget.ImageView itemInviteUserImage, android.widget.TextView itemInviteUserName, android.widget.TextView myAttentionText, android.widget.TextView myAttentionTextAdd, android.widget.TextView myAttentionTextUnit, android.view.View myBackToHome, android.view.View myCenterMyAnswer, android.view.View myCenterMyBlog, android.view.View myCenterMyCollect, android.view.View myCenterMyFollow, android.widget.ImageView myCenterMyFollowImg, android.widget.TextView myCenterMyFollowText, android.view.View myCenterMyInvite, android.view.View myCenterMyLive, android.view.View myCenterMyMessage, android.view.View myCenterMyQuestion, android.view.View myCenterMyTopic, android.widget.ImageView myCenterNoData, android.widget.FrameLayout myCenterTopOut, android.widget.TextView myControllerMyInvitedNumber, android.widget.TextView myControllerMyMessageNumber, android.widget.LinearLayout myControllerNotLogin, androidx.recyclerview.widget.RecyclerView myDynamicList, android.widget.TextView myFansText, android.widget.TextView myFansTextAdd, android.widget.TextView myFansTextUnit, android.widget.FrameLayout myHomeGoto, android.widget.LinearLayout myLoginView, android.widget.LinearLayout myNotLoginView, android.view.View myPhoneLogin, android.widget.TextView myPraiseText, android.widget.TextView myPraiseTextAdd, android.widget.TextView myPraiseTextUnit, android.view.View myQqLogin, android.widget.TextView myReadText, android.widget.TextView myReadTextAdd, android.widget.TextView myReadTextUnit, android.widget.ImageView mySetting, android.view.View myWechatLogin, android.view.View myWeiboLogin, android.view.View waitYouAnswerOut) {
    // _localFieldCount tells the runtime how many observable fields the subclass tracks; the only
    // subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionOut = attentionOut;
    this.contentOut = contentOut;
    this.fansOut = fansOut;
    this.frameRecycler = frameRecycler;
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
    this.myCenterMyFollowImg = myCenterMyFollowImg;
    this.myCenterMyFollowText = myCenterMyFollowText;
    this.myCenterMyInvite = myCenterMyInvite;
    this.myCenterMyLive = myCenterMyLive;
    this.myCenterMyMessage = myCenterMyMessage;
    this.myCenterMyQuestion = myCenterMyQuestion;
    this.myCenterMyTopic = myCenterMyTopic;
    this.myCenterNoData = myCenterNoData;
    this.myCenterTopOut = myCenterTopOut;
    this.myControllerMyInvitedNumber = myControllerMyInvitedNumber;
    this.myControllerMyMessageNumber = myControllerMyMessageNumber;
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
    this.waitYouAnswerOut = waitYouAnswerOut;
  }

  /**
   * Inflates the layout and binds it with whatever default DataBindingComponent DataBindingUtil
   * holds, which is null unless one was set.
   */
  @NonNull
  public static ItemCenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_center_head under root, attaching it only when
    // attachToRoot is true. It then hands the view to DataBindingUtil, which picks the binding
    // class by layout id; the generic cast is unchecked.
    return ViewDataBinding.<ItemCenterHeadBinding>inflateInternal(inflater, R.layout.item_center_head, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout params on the root element are not
   * resolved against any container.
   */
  @NonNull
  public static ItemCenterHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCenterHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ItemCenterHeadBinding>inflateInternal(inflater, R.layout.item_center_head, null, false, component);
  }

  /**
   * For a view already inflated from item_center_head, such as one made with a plain
   * LayoutInflater; it uses the default component like the inflate overloads.
   */
  public static ItemCenterHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCenterHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding through DataBindingUtil for the given layout id;
    // the cast relies on that id mapping to this class.
    return (ItemCenterHeadBinding)bind(component, view, R.layout.item_center_head);
  }
}
