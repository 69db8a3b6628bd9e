/*
 * Declares the typed handle for the activity_my_center layout, which exposes 31 views as final
 * fields: frame layouts, linear layouts, a CardView, a CircleImageView, a RecyclerView, image
 * views, text views and plain views. The layout has no include, so no child binding is linked. The
 * static factories inflate or bind through ViewDataBinding with the activity_my_center id. The
 * concrete subclass passes every view reference into the constructor.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.ui.views.CircleImageView;
import com.renvivel.dahelifang.R;

public abstract class ActivityMyCenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout attentionOut;

  @NonNull
  public final CardView contentOut;

  @NonNull
  public final FrameLayout fansOut;

  @NonNull
  public final TextView itemInviteUserBrief;

  /**
   * Typed as the app's CircleImageView, so callers can use that class's own methods without a
   * cast.
   */
  @NonNull
  public final CircleImageView itemInviteUserImage;

  @NonNull
  public final TextView itemInviteUserName;

  /**
   * The names attention, fans, praise and read each have three TextViews: Text, TextAdd and
   * TextUnit. Only the names tie each group together, since this class sets no text.
   */
  @NonNull
  public final TextView myAttentionText;

  @NonNull
  public final TextView myAttentionTextAdd;

  @NonNull
  public final TextView myAttentionTextUnit;

  /**
   * Declared as a plain View, so only View methods are available without a cast. The same holds
   * for the four views named for phone, WeChat, QQ and Weibo login.
   */
  @NonNull
  public final View myBackToHome;

  @NonNull
  public final ImageView myCenterNoData;

  @NonNull
  public final FrameLayout myCenterTopOut;

  @NonNull
  public final LinearLayout myControllerNotLogin;

  /**
   * This class attaches no layout manager or adapter, so the caller must set both before the list
   * can show items.
   */
  @NonNull
  public final RecyclerView myDynamicList;

  @NonNull
  public final TextView myFansText;

  @NonNull
  public final TextView myFansTextAdd;

  @NonNull
  public final TextView myFansTextUnit;

  @NonNull
  public final FrameLayout myHomeGoto;

  @NonNull
  public final LinearLayout myLoginView;

  @NonNull
  public final LinearLayout myNotLoginView;

  @NonNull
  public final View myPhoneLogin;

  @NonNull
  public final TextView myPraiseText;

  @NonNull
  public final TextView myPraiseTextAdd;

  @NonNull
  public final TextView myPraiseTextUnit;

  @NonNull
  public final View myQqLogin;

  @NonNull
  public final TextView myReadText;

  @NonNull
  public final TextView myReadTextAdd;

  @NonNull
  public final TextView myReadTextUnit;

  @NonNull
  public final ImageView mySetting;

  @NonNull
  public final View myWechatLogin;

  @NonNull
  public final View myWeiboLogin;

  /**
   * The parameters are ordered alphabetically by field name, not in layout order. The subclass
   * maps each one to a slot; for example, attentionOut comes from slot 8.
   */
  protected ActivityMyCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout attentionOut, CardView contentOut, FrameLayout fansOut,
      TextView itemInviteUserBrief, CircleImageView itemInviteUserImage,
      TextView itemInviteUserName, TextView myAttentionText, TextView myAttentionTextAdd,
      TextView myAttentionTextUnit, View myBackToHome, ImageView myCenterNoData,
      FrameLayout myCenterTopOut, LinearLayout myControllerNotLogin, RecyclerView myDynamicList,
      TextView myFansText, TextView myFansTextAdd, TextView myFansTextUnit,
      FrameLayout myHomeGoto, LinearLayout myLoginView, LinearLayout myNotLoginView,
      View myPhoneLogin, TextView myPraiseText, TextView myPraiseTextAdd, TextView myPraiseTextUnit,
      View myQqLogin, TextView myReadText, TextView myReadTextAdd, TextView myReadTextUnit,
      ImageView mySetting, View myWechatLogin, View myWeiboLogin) {
    // The subclass passes 0 as _localFieldCount because there is no include or observed field.
    super(_bindingComponent, _root, _localFieldCount);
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
    // No setContainedBinding call follows, because no field here is a child binding.
    this.myWeiboLogin = myWeiboLogin;
  }

  @NonNull
  public static ActivityMyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ActivityMyCenterBinding>inflateInternal(inflater, R.layout.activity_my_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCenterBinding>inflateInternal(inflater, R.layout.activity_my_center, null, false, component);
  }

  /**
   * Use this when the view tree already exists; nothing is inflated.
   */
  public static ActivityMyCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyCenterBinding)bind(component, view, R.layout.activity_my_center);
  }
}
