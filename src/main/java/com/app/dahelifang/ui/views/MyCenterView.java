/*
 * Shows a user page inside a FrameLayout: the two-argument constructor inflates and adds the
 * layout, and displayModel switches between the login buttons and a logged-in page. For a
 * logged-in user, displayModel builds a DynamicAdapter with a fresh header binding and wires the
 * header buttons. It then starts three server requests: counters (loadUserNumberDataNewApi), paged
 * activity items (loadUserDynamicData), and a swipeable card stack (loadCardData with
 * initCardView). Reply handlers write into the bound views and into shared fields such as
 * userInfo, userNumbers, dataList and cardList, and also set the globals AppConfig.userInfo and
 * AppConfig.userId. Clicks either go to the host through OnLoginClick or open other activities
 * directly.
 */
package com.app.dahelifang.ui.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.AppFacRoute;
import com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter;
import com.app.dahelifang.adapter.CommonAdapter;
import com.app.dahelifang.adapter.DynamicAdapter;
import com.app.dahelifang.bean.DynamicBean;
import com.app.dahelifang.bean.PackageObjectBean;
import com.app.dahelifang.bean.Question;
import com.app.dahelifang.bean.UserNumbers;
import com.app.dahelifang.bean.request.AnswerRequestBean;
import com.app.dahelifang.bean.request.MyRequestBean;
import com.app.dahelifang.cardview.CardItemTouchHelperCallback;
import com.app.dahelifang.cardview.CardLayoutManager;
import com.app.dahelifang.cardview.OnSwipeListener;
import com.app.dahelifang.cardview.TouchCardActivity;
import com.app.dahelifang.network.ResponseBean;
import com.app.dahelifang.network.SendHttpRequest;
import com.app.dahelifang.ui.activity.MyAllActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.app.dahelifang.ui.activity.UserHomeActivity;
import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.google.gson.reflect.TypeToken;
import com.fenralia.app.user.model.UserInfo;
import com.renvivel.dahelifang.R;
import com.renvivel.dahelifang.databinding.ActivityMyCenterBinding;
import com.renvivel.dahelifang.databinding.ItemCardBinding;
import com.renvivel.dahelifang.databinding.ItemCenterHeadBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Two listeners serve this view: onClick handles the login, settings, avatar, home and back-to-top
 * buttons, while the click field handles header entries. setActivity and setOnLoginClick are
 * expected before displayModel for the adapter and the host callbacks to have their targets.
 */
public class MyCenterView extends FrameLayout implements View.OnClickListener {

    /**
     * Codes passed to OnLoginClick.onLoginClick; the host decides what each one does.
     * USER_HEAD_IMAGE continues the same numbering, so all eight values are distinct.
     */
    public static final int LOGIN_TYPE_PHONE = 0;
    public static final int LOGIN_TYPE_QQ = 1;
    public static final int LOGIN_TYPE_WECHAT = 2;
    public static final int LOGIN_TYPE_WEIBO = 3;
    public static final int LOGIN_TYPE_SETTING = 4;
    public static final int LOGIN_TYPE_BACK_TO_HOME = 5;
    public static final int LOGIN_TYPE_BACK_MESSAGE_CENTER = 6;
    public static final int USER_HEAD_IMAGE = 7;
    private View view;
    /**
     * Activity items shown by DynamicAdapter; its size drives the page number in
     * loadUserDynamicData, and it is cleared only when a refresh reply succeeds.
     */
    private List<PackageObjectBean> dataList = new ArrayList<>();


    private DynamicAdapter dynamicAdapter;

    /**
     * Listener for the header entries and the fans and attention boxes. It is attached only in
     * bindingBtn, which runs after headBinding is assigned, so its headBinding lookups do not meet
     * a null binding.
     */
    private View.OnClickListener click;

    private OnLoginClick onLoginClick;
    private ActivityMyCenterBinding bind;
    /**
     * Header inflated anew on each full logged-in displayModel pass; it holds the entry buttons,
     * the badges and the card RecyclerView.
     */
    private ItemCenterHeadBinding headBinding;
    private UserInfo userInfo;
    /**
     * Latest counters from the server; the invite click writes them to SharedPreferences as JSON.
     */
    private UserNumbers userNumbers;
    private CommonAdapter cardAdapter;
    /**
     * Cards for the swipe stack; loadCardData replaces its contents, and the swipe callback is
     * built over the same list.
     */
    private List<Question> cardList = new ArrayList<>();
    private FragmentActivity fragmentActivity;


    /**
     * The activity is handed to DynamicAdapter in displayModel, so it has to be set before a
     * logged-in displayModel call; until then null is passed.
     */
    public void setActivity(FragmentActivity activity) {
        this.fragmentActivity = activity;
    }

    /**
     * Re-reads the stored user and updates the avatar, the name and, when realName is non-empty,
     * the brief line. When the stored user is not logged in nothing changes, so earlier values
     * stay on screen.
     */
    public void refUser() {
        UserInfo userInfo = UserInfo.getUserInfo(getContext());
        if (userInfo.isLogin()) {
            Util.loadImage(userInfo.getAvatar(), getContext(), bind.itemInviteUserImage, getContext().getDrawable(R.drawable.default_user_head_dhlf));
            bind.itemInviteUserName.setText(userInfo.getNickname());
            if (!Util.isEmp(userInfo.realName)) {
                bind.itemInviteUserBrief.setText(userInfo.realName);
            }
        }
    }

    /**
     * Unlike the attribute constructor, this one does not call initView, so no layout is inflated,
     * bind stays null and nothing is added to the frame.
     */
    public MyCenterView(Context context) {
        super(context);
    }

    public MyCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates with a null parent, so layout params are set by hand to fill the frame before
     * addView at the end. Buttons in the top-level layout go to onClick; the header buttons get
     * the click field later, in bindingBtn.
     */
    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.activity_my_center, null, false);
        bind = DataBindingUtil.bind(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        bind.myQqLogin.setOnClickListener(this);
        bind.myWechatLogin.setOnClickListener(this);
        bind.myWeiboLogin.setOnClickListener(this);
        bind.myPhoneLogin.setOnClickListener(this);
        bind.mySetting.setOnClickListener(this);
        bind.myBackToHome.setOnClickListener(this);
        bind.itemInviteUserImage.setOnClickListener(this);
        bind.myHomeGoto.setOnClickListener(this);
        bind.myCenterTopOut.setOnClickListener(this);

        click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch sets a MyAllActivity type code and a title; branches that leave type
                // at 0 (messages, live) act on their own, and nothing is opened below. For
                // example, the attention box gives type 8 while the header follow entry gives 2,
                // both with the same title.
                if (Util.clickBef(v)) {
                    int type = 0;
                    String title = null;
                    if (v.getId() == headBinding.myCenterMyAnswer.getId()) {
                        type = 4;
                        title = "我的回答";
                    } else if (v.getId() == headBinding.myCenterMyQuestion.getId()) {
                        type = 3;
                        title = "我的提问";
                    } else if (v.getId() == headBinding.myCenterMyTopic.getId()) {
                        type = 1;
                        title = "我关注的";
                    } else if (v.getId() == headBinding.myCenterMyMessage.getId()) {
                        if (onLoginClick != null) {
                            onLoginClick.onLoginClick(LOGIN_TYPE_BACK_MESSAGE_CENTER);
                        }
                    } else if (v.getId() == headBinding.myCenterMyBlog.getId()) {
                        type = 7;
                        title = "浏览历史";
                    } else if (v.getId() == headBinding.myCenterMyFollow.getId() || v.getId() == bind.attentionOut.getId()) {
                        type = (v.getId() == bind.attentionOut.getId()) ? 8 : 2;
                        title = "我关注的";
                    } else if (v.getId() == headBinding.myCenterMyCollect.getId()) {
                        type = 5;
                        title = "我的收藏";
                    } else if (v.getId() == headBinding.myCenterMyInvite.getId()) {
                        // Opening the invite list records realInviteNumber as the seen invite
                        // count and saves the counters as JSON under key numbers in the
                        // userNumbersDHLF preferences. A count of 0 or missing counters skips the
                        // save, but the badge is still hidden.
                        type = 6;
                        if (userNumbers != null) {
                            if (realInviteNumber != 0) {
                                userNumbers.setInviteNum(realInviteNumber);
                                SharedPreferences sharedPreferences = getContext().getSharedPreferences("userNumbersDHLF", Context.MODE_PRIVATE);
                                sharedPreferences.edit().putString("numbers", Util.getGson().toJson(userNumbers)).apply();
                            }
                        }
                        headBinding.myControllerMyInvitedNumber.setVisibility(GONE);
                        title = "邀请回答";
                    } else if (v.getId() == bind.fansOut.getId()) {
                        type = 9;
                        title = "我的粉丝";
                    } else if (v.getId() == headBinding.myCenterMyLive.getId()) {
                        // When the open_live string resource equals "1", only a toast is shown;
                        // any other value opens the live list.
                        String open_live = getContext().getString(R.string.open_live);
                        if ("1".equals(open_live)) {
                            Util.showToast(context, "功能暂未开放");
                        } else {
                            AppFacRoute.openLiveList(getContext());
                        }
                    }


                    if (type != 0) {
                        MyAllActivity.Start.startActivity(getContext(), title, type);
                    }


                }
            }
        };
        addView(view);
    }

    /**
     * State for displayModel's repeat check. lastUserId starts as a single space so the first real
     * id does not match it, and a time of 0 means no call has been accepted yet.
     */
    private long lastDisplayModelTime = 0;
    private String lastUserId = " ";
    private boolean lastLoginState = false;

    /**
     * Drops a call made within 1500 ms of the last accepted one when the login state is unchanged.
     * For example, after a call accepted at t=10000 with true, a call at t=11000 with true
     * returns, but one with false runs. A logged-in call for the same user id and the same state
     * also returns, after the time stamp is updated, so the page is rebuilt only on a state or
     * user change.
     */
    public void displayModel(boolean isLogin) {

        long now = System.currentTimeMillis();
        if (lastDisplayModelTime != 0) {
            long elapsed = now - lastDisplayModelTime;
            if (elapsed < 1500 && this.lastLoginState == isLogin) {
                LogUtil.i("displayModel", "小于1500丢弃");
                return;
            }
        }

        lastDisplayModelTime = now;
        if (isLogin) {
            // The stored user replaces the field, and its id is compared with the last accepted
            // one.
            userInfo = UserInfo.getUserInfo(getContext());
            if (lastUserId.equals(userInfo.getUserid())) {
                if (this.lastLoginState == isLogin) return;
            }
            lastUserId = userInfo.getUserid();
            AppConfig.userInfo = userInfo;
        }
        this.lastLoginState = isLogin;


        // Any logged-out path clears the global and local user and shows the login views.
        // lastUserId is kept, but lastLoginState is now false, so the next logged-in call for the
        // same user gets past the same-user check.
        if (!isLogin || AppConfig.userInfo == null || !AppConfig.userInfo.isLogin()) {
            AppConfig.userInfo = null;
            userInfo = null;
            bind.myNotLoginView.setVisibility(View.VISIBLE);
            bind.myLoginView.setVisibility(View.GONE);
            bind.myControllerNotLogin.setVisibility(View.VISIBLE);
            return;
        }
        // When isRegiste() is true, the user is handed to AppFacRoute.firstSendData before the
        // page is built.
        if (userInfo.isRegiste()) {
            AppFacRoute.firstSendData(userInfo, getContext());
        }
        // A new adapter is built on each pass over the same dataList; enableLoading gets 10 and a
        // hook that asks for the next page with flash false.
        dynamicAdapter = new DynamicAdapter(fragmentActivity, dataList);
        bind.myNotLoginView.setVisibility(View.GONE);
        bind.myLoginView.setVisibility(View.VISIBLE);
        bind.myControllerNotLogin.setVisibility(View.GONE);

        dynamicAdapter.enableLoading(10, new CodeSnippet() {
            @Override
            public void code(Object v) {
                // adapter 底部加载更多监听
                loadUserDynamicData(false);
            }
        });

        // When the id is empty, this stops before the header and the requests, and the adapter
        // built above is not set on the list.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserid())) {
            return;
        }

        // The header has to exist before bindingBtn, initCardView and the counter reply, which all
        // use headBinding. Type "2" with a non-empty spider id shows the live entry in place of
        // the topic entry and changes the follow entry's text and icon.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_center_head, null, false);
        dynamicAdapter.addHead(headBinding);
        if ("2".equals(userInfo.getSpider_user_type()) && !Util.isEmp(userInfo.getSpider_userid())) {
            headBinding.myCenterMyLive.setVisibility(View.VISIBLE);
            headBinding.myCenterMyTopic.setVisibility(View.GONE);

            headBinding.myCenterMyFollowText.setText("我的关注");
            headBinding.myCenterMyFollowImg.setBackgroundResource(R.drawable.attention_topic_dhlf);
        } else {
            headBinding.myCenterMyLive.setVisibility(View.GONE);
            headBinding.myCenterMyTopic.setVisibility(View.VISIBLE);

            headBinding.myCenterMyFollowText.setText("关注问题");
            headBinding.myCenterMyFollowImg.setBackgroundResource(R.drawable.help_dhlf);
        }

        bindingBtn(headBinding);


        // contentOut is raised above its siblings in the frame before the list gets its layout
        // manager and adapter.
        bind.contentOut.bringToFront();
        bind.myDynamicList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        bind.myDynamicList.setAdapter(dynamicAdapter);

        AppConfig.userInfo = userInfo;
        // Integer.valueOf throws NumberFormatException when the id is not a decimal integer; the
        // request builders below parse the same id the same way.
        AppConfig.userId = Integer.valueOf(userInfo.getUserid());

        Util.loadImage(userInfo.getAvatar(), getContext(), bind.itemInviteUserImage, getContext().getDrawable(R.drawable.default_user_head_dhlf));
        bind.itemInviteUserName.setText(userInfo.getNickname());
        // Counters load with flash false, so clear() zeroes them before the request, and activity
        // loads as a refresh from page 1. The card reply handler uses cardAdapter, which
        // initCardView assigns.
        loadUserNumberDataNewApi(false);
        loadUserDynamicData(true);
        loadCardData();
        initCardView();
    }

    /**
     * Resets totals to "0", empties the "+N" increments, and hides the unit labels and the invite
     * badge; exceptions are caught and printed, so a partial reset does not throw.
     */
    private void clear() {
        try {
            bind.myAttentionText.setText("0");
            bind.myPraiseText.setText("0");
            bind.myReadText.setText("0");
            bind.myFansText.setText("0");
            bind.myAttentionTextAdd.setText("");
            bind.myPraiseTextAdd.setText("");
            bind.myReadTextAdd.setText("");
            bind.myAttentionTextUnit.setVisibility(GONE);
            bind.myPraiseTextUnit.setVisibility(GONE);
            bind.myFansTextUnit.setVisibility(GONE);
            bind.myReadTextUnit.setVisibility(GONE);
            bind.myFansTextAdd.setText("");
            if (headBinding != null) headBinding.myControllerMyInvitedNumber.setVisibility(GONE);
        } catch (Exception e) {
            Util.printException(e);
        }
    }

    /**
     * With flash true, the old numbers stay until a successful reply, which then clears and
     * refills them; a failed or null reply leaves them as they were.
     */
    public void flashUserNumber() {
        loadUserNumberDataNewApi(true);
    }

    /**
     * Invite total from the last counter reply; the invite click stores it as seen, and a value of
     * 0 skips that store.
     */
    private int realInviteNumber = 0;


    /**
     * Uses the userInfo field, or the stored user when the field is null, and returns without a
     * request if that user is not logged in. On success, each total goes through numberToKNumber
     * with empty unit strings, and increments above 0 get a "+" prefix with 千 and 万 units.
     */
    private void loadUserNumberDataNewApi(boolean flash) {
        if (!flash) clear();
        if (userInfo == null) {
            userInfo = UserInfo.getUserInfo(getContext());
            if (!userInfo.isLogin()) {
                return;
            }
        }
        MyRequestBean requestBean = new MyRequestBean();
        requestBean.setActionUserId(Integer.valueOf(userInfo.getUserid()));
        RequestBody body = Util.createRequestBody(requestBean);
        SendHttpRequest.sendPost(AppConfig.GET_USER_NUMBERS, new CodeSnippet() {
            @Override
            public void code(Object v) {
                if (v == null) return;
                try {
                    ResponseBean responseBean = (ResponseBean) v;
                    if (responseBean.getState().equals(AppConfig.REQUEST_SUCCESS)) {
                        if (flash) clear();
                        userNumbers = Util.getGson().fromJson(responseBean.getData(), UserNumbers.class);
                        realInviteNumber = userNumbers.getInviteNum();
                        bind.myAttentionText.setText(Util.numberToKNumber(userNumbers.getFollowNum(), "", ""));
                        bind.myPraiseText.setText(Util.numberToKNumber(userNumbers.getAgreeNum(), "", ""));
                        bind.myReadText.setText(Util.numberToKNumber(userNumbers.getBrowseNum(), "", ""));
                        bind.myFansText.setText(Util.numberToKNumber(userNumbers.getFansNum(), "", ""));
                        bind.itemInviteUserBrief.setText(Util.isEmp(userNumbers.getUserIntroduction()) ? "" : userNumbers.getUserIntroduction());

                        if (userNumbers.getFollowNumAdd() > 0)
                            bind.myAttentionTextAdd.setText("+" + Util.numberToKNumber(userNumbers.getFollowNumAdd(), "千", "万"));
                        if (userNumbers.getAgreeNumAdd() > 0)
                            bind.myPraiseTextAdd.setText("+" + Util.numberToKNumber(userNumbers.getAgreeNumAdd(), "千", "万"));
                        if (userNumbers.getBrowseNumAdd() > 0)
                            bind.myReadTextAdd.setText("+" + Util.numberToKNumber(userNumbers.getBrowseNumAdd(), "千", "万"));
                        if (userNumbers.getFansNumAdd() > 0)
                            bind.myFansTextAdd.setText("+" + Util.numberToKNumber(userNumbers.getFansNumAdd(), "千", "万"));

                        // Badges show at most "99": 150 new invites display "99", and 7 display
                        // "7". The invite badge is only shown here, while the message badge is
                        // hidden when its increment is 0.
                        if (userNumbers.getInviteNumAdd() > 0) {
                            headBinding.myControllerMyInvitedNumber.setVisibility(VISIBLE);
                            headBinding.myControllerMyInvitedNumber.setText(userNumbers.getInviteNumAdd() > 99 ? "99" : "" + userNumbers.getInviteNumAdd());
                        }

                        if (userNumbers.getMessageNumAdd() > 0) {
                            headBinding.myControllerMyMessageNumber.setVisibility(VISIBLE);
                            headBinding.myControllerMyMessageNumber.setText(userNumbers.getMessageNumAdd() > 99 ? "99" : "" + userNumbers.getMessageNumAdd());
                        } else {
                            headBinding.myControllerMyMessageNumber.setVisibility(GONE);
                        }

                        // A separate unit label sits next to each total: 1500 gets 千 (above 999
                        // and below 10000), 10000 and up get 万, and 999 or less keeps the label
                        // hidden from clear().
                        if (userNumbers.getFollowNum() > 999 && userNumbers.getFollowNum() < 10000) {
                            bind.myAttentionTextUnit.setText("千");
                            bind.myAttentionTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getFollowNum() > 9999) {
                            bind.myAttentionTextUnit.setText("万");
                            bind.myAttentionTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getAgreeNum() > 999 && userNumbers.getAgreeNum() < 10000) {
                            bind.myPraiseTextUnit.setText("千");
                            bind.myPraiseTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getAgreeNum() > 9999) {
                            bind.myPraiseTextUnit.setText("万");
                            bind.myPraiseTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getBrowseNum() > 999 && userNumbers.getBrowseNum() < 10000) {
                            bind.myReadTextUnit.setText("千");
                            bind.myReadTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getBrowseNum() > 9999) {
                            bind.myReadTextUnit.setText("万");
                            bind.myReadTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getFansNum() > 999 && userNumbers.getFansNum() < 10000) {
                            bind.myFansTextUnit.setText("千");
                            bind.myFansTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getFansNum() > 9999) {
                            bind.myFansTextUnit.setText("万");
                            bind.myFansTextUnit.setVisibility(VISIBLE);
                        }

                    }

                } catch (Exception e) {
                    Util.printException(e);
                }
            }
        }, body);
    }


    private void loadUserNumberData() {
        clear();
        MyRequestBean requestBean = new MyRequestBean();
        requestBean.setActionUserId(Integer.valueOf(userInfo.getUserid()));
        RequestBody body = Util.createRequestBody(requestBean);
        SendHttpRequest.sendPost(AppConfig.GET_USER_NUMBERS, new CodeSnippet() {
            @Override
            public void code(Object v) {
                if (v == null) return;
                try {
                    ResponseBean responseBean = (ResponseBean) v;
                    if (responseBean.getState().equals(AppConfig.REQUEST_SUCCESS)) {
                        userNumbers = Util.getGson().fromJson(responseBean.getData(), UserNumbers.class);
                        realInviteNumber = userNumbers.getInviteNum();
                        bind.myAttentionText.setText(Util.numberToKNumber(userNumbers.getFollowNum(), "", ""));
                        bind.myPraiseText.setText(Util.numberToKNumber(userNumbers.getAgreeNum(), "", ""));
                        bind.myReadText.setText(Util.numberToKNumber(userNumbers.getBrowseNum(), "", ""));
                        bind.myFansText.setText(Util.numberToKNumber(userNumbers.getFansNum(), "", ""));
                        bind.itemInviteUserBrief.setText(Util.isEmp(userNumbers.getUserIntroduction()) ? "" : userNumbers.getUserIntroduction());


                        SharedPreferences sharedPreferences = getContext().getSharedPreferences("userNumbersDHLF", Context.MODE_PRIVATE);
                        String cachedNumbers = sharedPreferences.getString("numbers", null);
                        if (cachedNumbers != null) {
                            UserNumbers userNumbersCache = Util.getGson().fromJson(cachedNumbers, UserNumbers.class);
                            if (userNumbersCache != null && AppConfig.userInfo.getUserid().equals(userNumbersCache.getUserId())) {
                                int num;
                                if (userNumbers.getFollowNum() > userNumbersCache.getFollowNum()) {
                                    num = userNumbers.getFollowNum() - userNumbersCache.getFollowNum();
                                    bind.myAttentionTextAdd.setText("+" + Util.numberToKNumber(num, "千", "万"));
                                }
                                if (userNumbers.getAgreeNum() > userNumbersCache.getAgreeNum()) {
                                    num = userNumbers.getAgreeNum() - userNumbersCache.getAgreeNum();
                                    bind.myPraiseTextAdd.setText("+" + Util.numberToKNumber(num, "千", "万"));
                                }
                                if (userNumbers.getBrowseNum() > userNumbersCache.getBrowseNum()) {
                                    num = userNumbers.getBrowseNum() - userNumbersCache.getBrowseNum();
                                    bind.myReadTextAdd.setText("+" + Util.numberToKNumber(num, "千", "万"));
                                }
                                if (userNumbers.getFansNum() > userNumbersCache.getFansNum()) {
                                    num = userNumbers.getFansNum() - userNumbersCache.getFansNum();
                                    bind.myFansTextAdd.setText("+" + Util.numberToKNumber(num, "千", "万"));
                                }
                                if (userNumbers.getInviteNum() > userNumbersCache.getInviteNum()) {
                                    num = userNumbers.getInviteNum() - userNumbersCache.getInviteNum();
                                    headBinding.myControllerMyInvitedNumber.setVisibility(VISIBLE);
                                    headBinding.myControllerMyInvitedNumber.setText(num > 99 ? "99" : "" + num);
                                }
                                userNumbers.setInviteNum(userNumbersCache.getInviteNum());
                            }
                        }
                        if (userNumbers.getFollowNum() > 999 && userNumbers.getFollowNum() < 10000) {
                            bind.myAttentionTextUnit.setText("千");
                            bind.myAttentionTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getFollowNum() > 9999) {
                            bind.myAttentionTextUnit.setText("万");
                            bind.myAttentionTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getAgreeNum() > 999 && userNumbers.getAgreeNum() < 10000) {
                            bind.myPraiseTextUnit.setText("千");
                            bind.myPraiseTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getAgreeNum() > 9999) {
                            bind.myPraiseTextUnit.setText("万");
                            bind.myPraiseTextUnit.setVisibility(VISIBLE);

                        }
                        if (userNumbers.getBrowseNum() > 999 && userNumbers.getBrowseNum() < 10000) {
                            bind.myReadTextUnit.setText("千");
                            bind.myReadTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getBrowseNum() > 9999) {
                            bind.myReadTextUnit.setText("万");
                            bind.myReadTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getFansNum() > 999 && userNumbers.getFansNum() < 10000) {
                            bind.myFansTextUnit.setText("千");
                            bind.myFansTextUnit.setVisibility(VISIBLE);
                        }
                        if (userNumbers.getFansNum() > 9999) {
                            bind.myFansTextUnit.setText("万");
                            bind.myFansTextUnit.setVisibility(VISIBLE);
                        }

                        userNumbers.setUserId(AppConfig.userInfo.getUserid());
                        sharedPreferences.edit().putString("numbers", Util.getGson().toJson(userNumbers)).apply();

                    }

                } catch (Exception e) {
                    Util.printException(e);
                }
            }
        }, body);
    }

    /**
     * A refresh asks for page 1. Otherwise the page number comes from the list size, with 10 items per page. For example, 20 items
     * gives page 3. A size that is not a multiple of 10 means the last page was short, so loading
     * stops with no request sent.
     */
    private void loadUserDynamicData(boolean flash) {
        int pageNumber = 1;
        // A refresh or an empty list uses page 1. With 25 items, 25 % 10 is 5, so the adapter's
        // loading ends and no request is sent.
        if (!flash && dataList.size() != 0) {
            int dis = dataList.size() % 10;
            if (dis == 0) {
                pageNumber += dataList.size() / 10;
            } else {
                dynamicAdapter.dismissLoading(true);
                return;
            }
        }
        AnswerRequestBean requestBean = new AnswerRequestBean();
        // userId is "0" when the global user is missing or logged out, while actionUserId always
        // comes from the userInfo field, so that field has to be set here.
        requestBean.setUserId(AppConfig.userInfo == null || !AppConfig.userInfo.isLogin() ? "0" : AppConfig.userInfo.getUserid());
        requestBean.setActionUserId(Integer.valueOf(userInfo.getUserid()));
        requestBean.setPageSize(AppConfig.PAGE_SIZE);
        requestBean.setPageNumber(pageNumber);
        RequestBody requestBody = Util.createRequestBody(requestBean);
        SendHttpRequest.sendPost(AppConfig.POST_USER_DYNAMIC, new CodeSnippet() {
            @Override
            public void code(Object v) {
                // A null or non-success reply ends loading with false and keeps the current items;
                // a refresh empties dataList only after a success reply.
                if (v == null) {
                    dynamicAdapter.dismissLoading(false);
                    return;
                }
                ResponseBean responseBean = (ResponseBean) v;
                if (responseBean.getState() == null || !responseBean.getState().equals(AppConfig.REQUEST_SUCCESS)) {
                    dynamicAdapter.dismissLoading(false);
                    return;
                }
                if (flash) {
                    dataList.clear();
                    dynamicAdapter.notifyDataSetChanged();
                }
                DynamicBean dynamicBean = Util.getGson().fromJson(responseBean.getData(), DynamicBean.class);
                // Items are appended. With none, the empty view shows on page 1 or a refresh, and
                // loading ends with true, as in the short-list case above.
                if (dynamicBean.getPageRecords().size() > 0) {
                    List<PackageObjectBean> list = PackageObjectBean.copyToPackageObjectList(dynamicBean.getPageRecords());
                    dataList.addAll(list);
                    dynamicAdapter.notifyDataSetChanged();
                    dynamicAdapter.dismissLoading(false);
                    bind.myCenterNoData.setVisibility(GONE);
                } else {
                    if (requestBean.getPageNumber() == 1 || flash) bind.myCenterNoData.setVisibility(VISIBLE);
                    dynamicAdapter.dismissLoading(true);
                }
            }
        }, requestBody);

    }

    /**
     * Attaches the shared listener to the header buttons and to fansOut and attentionOut from the
     * main layout, so those two boxes have no listener until a logged-in displayModel pass.
     */
    private void bindingBtn(ItemCenterHeadBinding binding) {
        binding.myCenterMyAnswer.setOnClickListener(click);
        binding.myCenterMyQuestion.setOnClickListener(click);
        binding.myCenterMyTopic.setOnClickListener(click);
        binding.myCenterMyMessage.setOnClickListener(click);
        binding.myCenterMyBlog.setOnClickListener(click);
        binding.myCenterMyFollow.setOnClickListener(click);
        binding.myCenterMyCollect.setOnClickListener(click);
        binding.myCenterMyInvite.setOnClickListener(click);
        binding.myCenterMyLive.setOnClickListener(click);
        bind.fansOut.setOnClickListener(click);
        bind.attentionOut.setOnClickListener(click);

    }

    @Override
    public void onClick(View v) {
        // Every branch, including home and back-to-top, needs a non-null onLoginClick; the QQ and
        // Weibo buttons only show a toast.
        if (Util.clickBef(v) && onLoginClick != null) {
            if (v.getId() == bind.myQqLogin.getId()) {
                Util.showToast(getContext(), "暂未开放");
            } else if (v.getId() == bind.myWechatLogin.getId()) {
                onLoginClick.onLoginClick(LOGIN_TYPE_WECHAT);
            } else if (v.getId() == bind.myWeiboLogin.getId()) {
                Util.showToast(getContext(), "暂未开放");
            } else if (v.getId() == bind.myPhoneLogin.getId()) {
                onLoginClick.onLoginClick(LOGIN_TYPE_PHONE);
            } else if (v.getId() == bind.mySetting.getId()) {
                onLoginClick.onLoginClick(LOGIN_TYPE_SETTING);
            } else if (v.getId() == bind.myBackToHome.getId()) {
                onLoginClick.onLoginClick(LOGIN_TYPE_BACK_TO_HOME);
            } else if (v.getId() == bind.itemInviteUserImage.getId()) {
                onLoginClick.onLoginClick(USER_HEAD_IMAGE);
                UserInfo userInfo = UserInfo.getUserInfo(getContext());
                if (userInfo.isLogin()) UserHomeActivity.Start.startActivity(getContext(), userInfo.getUserid());
            } else if (v.getId() == bind.myHomeGoto.getId()) {
                UserInfo userInfo = UserInfo.getUserInfo(getContext());
                if (userInfo.isLogin()) UserHomeActivity.Start.startActivity(getContext(), userInfo.getUserid());
            } else if (v.getId() == bind.myCenterTopOut.getId()) {
                if (dataList != null && dataList.size() > 0) {
                    bind.myDynamicList.scrollToPosition(0);
                }
            }
        }
    }

    public void setOnLoginClick(OnLoginClick onLoginClick) {
        this.onLoginClick = onLoginClick;
    }

    /**
     * Host callback receiving one of the LOGIN_TYPE_ codes or USER_HEAD_IMAGE.
     */
    public interface OnLoginClick {
        void onLoginClick(int type);
    }

    /**
     * Builds the card adapter over cardList and stacks it in the header RecyclerView with
     * CardLayoutManager and an ItemTouchHelper driven by CardItemTouchHelperCallback; headBinding
     * has to be set first. The drawable is loaded once and reused as the avatar placeholder for
     * every card.
     */
    private void initCardView() {
        Context context = getContext();
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(R.mipmap.user_home_default_image);
        cardAdapter = new CommonAdapter<Question, ItemCardBinding>(context, cardList, R.layout.item_card) {
            @Override
            public void onBind(BaseBindRecyclerViewAdapter<Question, ItemCardBinding>.ViewHolder holder, Question model, int positions) {
                holder.getBinding().cardQuestionTitle.setText(model.getQuestionTitle());
                Util.loadImage(model.getUserPic(), context, holder.getBinding().cardUserHead, drawable);

                holder.getBinding().cardUserHead.setOnClickListener(new OnClickDeWeight() {
                    @Override
                    public void onClickDeWeight(View v) {
                        // The author's page opens only when isAnonymous() is not 1.
                        if (model.isAnonymous() != 1) {
                            UserHomeActivity.Start.startActivity(v.getContext(), model.getUserId() + "");
                        }
                    }
                });

                holder.getBinding().getRoot().setOnClickListener(new OnClickDeWeight() {
                    @Override
                    public void onClickDeWeight(View v) {
                        QuestionDetailActivity.StartObj.startActivity(v.getContext(), model.getQuestionId() + "");
                    }
                });
                holder.getBinding().cardUserName.setText(model.getUserNick());

                // The stats line shows the follow count, then the answer count, joined by a middle
                // dot.
                String format = Util.numberToKNumber(model.getFollowSum());
                String format2 = Util.numberToKNumber(model.getAnswerSum());
                holder.getBinding().itemDynamicFlAnswer.setText(format + "关注" + " · " + format2 + "回答");

                holder.getBinding().addAnswer.setOnClickListener(new OnClickDeWeight() {
                    @Override
                    public void onClickDeWeight(View v) {
                        AppFacRoute.toAddAnswer(v.getContext(), model.getQuestionTitle(), model.getQuestionId() + "", model.getAnswerSum() + "");
                    }
                });

            }
        };
        headBinding.frameRecycler.setItemAnimator(new DefaultItemAnimator());
        headBinding.frameRecycler.setAdapter(cardAdapter);
        //创建滑动移除回调
        CardItemTouchHelperCallback cardCallback = new CardItemTouchHelperCallback<>(headBinding.frameRecycler.getAdapter(), cardList);
        // When the last card is swiped away, the whole section is hidden; single swipes and swipe
        // progress take no action here.
        cardCallback.setOnSwipedListener(new OnSwipeListener<Question>() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, Question o, int direction) {

            }

            @Override
            public void onSwipedClear() {
                headBinding.waitYouAnswerOut.setVisibility(GONE);
            }

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, int direction) {
            }

        });
        //创建ItemTouchHelper
        final ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
        //创建自定义的layoutmanager
        final CardLayoutManager cardLayoutManager = new CardLayoutManager(headBinding.frameRecycler, touchHelper);
        // The layout manager gets the touch helper at construction, and the helper is attached
        // after the manager is set.
        headBinding.frameRecycler.setLayoutManager(cardLayoutManager);
        //touchHelper绑定到recyclerview上
        touchHelper.attachToRecyclerView(headBinding.frameRecycler);
    }

    /**
     * Cards from a "200" reply replace the current ones. The section shows on a "200" reply even if the list
     * comes back empty, and is hidden on a null or failed reply.
     */
    private void loadCardData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", userInfo.getUserid());
        SendHttpRequest.url(AppConfig.GET_GUESS_LIKE).paramMap(map).sendGet(new CodeSnippet() {

            @Override
            public void code(Object v) {
                // user_id comes from the userInfo field, so that field has to be set before this
                // call.
                if (v != null) {
                    ResponseBean responseBean = (ResponseBean) v;
                    if (AppConfig.REQUEST_SUCCESS.equals(responseBean.getState())) {
                        headBinding.waitYouAnswerOut.setVisibility(VISIBLE);
                        String data = responseBean.getData();
                        List<Question> list = Util.getGson().fromJson(data, new TypeToken<List<Question>>() {
                        }.getType());
                        // Clearing first removes the old cards even when the new list is empty;
                        // notifyDataSetChanged then redraws from cardList.
                        cardList.clear();
                        if (list.size() > 0) {
                            cardList.addAll(list);
                        }
                        cardAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                headBinding.waitYouAnswerOut.setVisibility(GONE);
            }


        });

    }

    /**
     * Opens TouchCardActivity; no FLAG_ACTIVITY_NEW_TASK is added, so the given context has to be
     * an Activity.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TouchCardActivity.class));
    }
}
