/*
 * Runs a live-studio screen. It loads one studio's details from the server, builds the tab pager
 * and the player from them, and keeps the audience, comment and like counters in step with
 * instant-messaging traffic. onCreate takes the studio id from a deep-link JSON payload or from an
 * intent extra, joins the studio's IM chat room and calls post. The response from post feeds
 * initData, which picks the tab set, the stream to play (advert, replay playlist or live address)
 * and starts the pre-start countdown. Incoming IM messages and group tips arrive through EventBus
 * and raise usernum, commnum and likenum and drive the heart animation. Messages the user sends
 * are echoed to the chat pages as JSON in a local broadcast, while the player callback handles
 * orientation changes and walks the replay playlist through playnownum.
 */
package cn.priromex.view.video.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.base.BaseActivity;
import cn.priromex.base.BaseApplication;
import cn.priromex.utils.LogUtils;
import cn.priromex.utils.NewsJumpUtil;
import cn.priromex.utils.UserManager;
import cn.priromex.view.activity.MainActivity;
import cn.priromex.view.bean.LoginInfo;
import cn.priromex.view.bean.NoticePushBean;
import cn.priromex.view.video.adapter.LiveVideoPlayerViewPagerAdapter;
import cn.priromex.view.video.constant.DHConstants;
import cn.priromex.view.video.model.LiveChatChannelModel;
import cn.priromex.view.video.model.LivePlayModel;
import cn.priromex.view.video.model.OneDescussionModel;
import cn.priromex.view.video.model.ResponseObject;
import cn.priromex.view.video.myview.MainPageDialog;
import cn.priromex.view.video.myview.ThumbUpLayout;
import cn.priromex.view.video.myview.UserSendMyDialogFragment;
import cn.priromex.view.video.myview.play.VideoMediaController;
import cn.priromex.view.video.myview.play.VideoPlayer;
import cn.priromex.view.video.tools.DateUtils;
import cn.priromex.view.video.tools.DensityUtil;
import cn.priromex.view.video.tools.Logic;
import cn.priromex.widget.ShareDialog;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupEventListener;
import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMGroupTipsType;
import com.tencent.TIMImage;
import com.tencent.TIMImageElem;
import com.tencent.TIMImageType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Implements Runnable for the countdown loop in run. It implements OnTextSendListener so the send
 * dialog can hand typed text or a picked image back to onTextSend.
 */
public class LiveVideoPlayerActivity extends BaseActivity implements Runnable, UserSendMyDialogFragment.OnTextSendListener {
    /**
     * Wraps the IM chat-room calls: joining the room, fetching group chat, and sending text, like
     * and image messages. It is built in onCreate before any of these is used.
     */
    private Logic logic;
    private String liveuser_id;
    private ShareDialog shareDialog;
    private int timestage = 0;
    /**
     * Studio details from the last successful post response. It is null until that response
     * arrives, which is why onClick and fristplay check it before use.
     */
    private LivePlayModel livePlayModel;
    /**
     * Player view used for adverts, replays and live streams. Its events come back through
     * mVideoPlayCallback.
     */
    @ViewInject(R.id.livevp_livevideoplayer)
    VideoPlayer mLiveVideoPlayer;
    @ViewInject(R.id.liveplayer_viewpager)
    private ViewPager mViewpager;
    @ViewInject(R.id.liveplayer_mTabLayout)
    private SlidingTabLayout mTabLayout;
    @ViewInject(R.id.liveplayer_img_adclose)
    private ImageView mImgcloselivead;   //广告图片关闭按钮
    @ViewInject(R.id.liveplayer_img_ad)
    private ImageView mImglivead;        //广告图片展示
    @ViewInject(R.id.liveplayer_img_subscribeimg)
    private ImageView mImgSubhead;
    @ViewInject(R.id.liveplayer_txt_type_sub_name)
    private TextView mTxtSubsName;
    @ViewInject(R.id.liveplayer_txt_type_sub_total_number)
    private TextView mTxtSubsNum;
    @ViewInject(R.id.liveplayer_txt_substate)
    private TextView mTxtSubsState;
    /**
     * Input dialog opened by the comment button. Its results reach onTextSend because onCreate
     * registers this activity as its listener.
     */
    private UserSendMyDialogFragment myDialogFragment;
    @ViewInject(R.id.superGroup)
    private RelativeLayout superGroup;
    /**
     * Heart animation layer. addHeart gets true for the user's own tap and false for likes counted
     * from IM messages.
     */
    @ViewInject(R.id.liveplayer_thumbup)
    private ThumbUpLayout mThumbUp;
    /**
     * Send bar whose natural height is measured in onCreate and reserved below the pager.
     */
    @ViewInject(R.id.liveplayer_sendgroup)
    private LinearLayout mLinearisSendgroup;
    @ViewInject(R.id.liveplayer_linear_sub)
    private LinearLayout mLinearisSubscri;
    @ViewInject(R.id.liveplayer_linear_isyy)
    private LinearLayout mLinearisyy;
    @ViewInject(R.id.liveplayer_txt_ctime)
    private TextView mTxtCTime;
    @ViewInject(R.id.liveplayer_txt_ctimename)
    private TextView mTxtCTimename;

    /**
     * userChatTab keeps the tab title view that initData renames to the custom tab name.
     */
    TextView liveChatTab, userChatTab;
    /**
     * Target of the advert, read from the advert response and opened when the advert image is
     * tapped. It stays null until adpost succeeds.
     */
    String adgopath;
    /**
     * studio is the studio id taken from the deep link or the intent extra. userid, user_name and
     * im_user_head come from the logged-in or visitor profile, and studioname and studio_pic fill
     * the share dialog once details are loaded.
     */
    private String studio, userid, user_name, defaultim_user_head, im_user_head, studioname, studio_pic;
    private SharedPreferences shared;
    /**
     * addressone is the replay playlist parsed from a comma-separated address string. The three
     * title arrays give the one-, two- and three-tab layouts, in the same order as the page types
     * initData builds.
     */
    private String[] addressone, onetabname = {"讨论组"}, twotabname = {"直播厅", "讨论组"}, threetabname = {"直播厅", "web", "讨论组"};
    /**
     * playpnum is the playlist length and playnownum is the index of the next replay entry to
     * load. usernum, commnum and likenum are running audience, comment and like totals: the server
     * seeds them, and IM traffic and local broadcasts raise them.
     */
    private int playpnum, playnownum = 0, usernum = 0, commnum = 0, likenum = 0;
    /**
     * Subscriber count shown beside the host. It is seeded from total_number and moves by exactly
     * one on each successful follow or unfollow.
     */
    int num = 0;
    /**
     * Subscription id sent with follow requests. It stays 0 when the studio has no subscription,
     * and the follow row is then hidden.
     */
    int subscribe_id = 0;

    /**
     * Seconds left for the run loop, set to the advert length plus one. An advert length of 2
     * gives 3, so run sends 3, 2, 1 and 0 before it stops.
     */
    private int timemnum = 0;
    /**
     * Keeps the run loop going. onPause clears it, and onResume sets it again only when intofrist
     * is true.
     */
    boolean onskip = true;
    boolean intofrist = false;

    /**
     * Milliseconds for the pre-start countdown. It starts at 10000 and post replaces it with the
     * absolute start-time difference before initData can start timedown.
     */
    long differencetime = 10000;
    /**
     * Pre-start countdown created by timedown. It is kept so onDestroy can cancel it and no tick
     * touches views after the activity ends.
     */
    private CountDownTimer timer;

    /**
     * Routes new IM messages into parseIMMessage, the same counting path that EventBus deliveries
     * take through onMessage.
     */
    private TIMMessageListener msgListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            parseIMMessage(list);
            return false;
        }
    };

    /**
     * Routes group tip events into getTIMGroupInformation, the same path onGroupMessage uses.
     */
    private TIMGroupEventListener groupEventListener = new TIMGroupEventListener() {
        @Override
        public void onGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem) {
            getTIMGroupInformation(timGroupTipsElem);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 21 on, content is laid out behind the status bar and navigation area with
        // stable insets, and the status bar is painted black. setStatusBarColor exists only from
        // that API level, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.parseColor("#000000"));
        }

        // Subscribes onMessage and onGroupMessage for main-thread delivery. onDestroy unregisters
        // to match, so the pair must stay balanced.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_livevideoplayer);
        // xUtils fills the @ViewInject fields and binds the @Event click handler. It must run
        // after setContentView and before any injected view is touched below.
        x.view().inject(this);

        // Member role names handed to Logic together with the application-wide message and group
        // listeners.
        List<String> usertypes = new ArrayList<String>();
        usertypes.add("Owner");
        usertypes.add("Admin");

        // Listens for local "myself" broadcasts that adjust the comment and like totals.
        // broadcastManager is assigned here, and onDestroy relies on that.
        registerReceiver();

        logic = new Logic(BaseApplication.msgListener, usertypes,BaseApplication.groupEventListener);
        // A deep link carries a JSON push payload in its data query parameter, and the payload's
        // action is used as the studio id. Without a link URI, the id comes from the studio_id
        // extra instead.
        Uri uri = getIntent().getData();
        if (null != uri) {
            LogUtils.d("getIntent" + getIntent().getData());
            String data = uri.getQueryParameter("data");
            Gson gson = new Gson();
            NoticePushBean pushBean = gson.fromJson(data, NoticePushBean.class);
            studio = pushBean.getAction();
        } else {
            studio = getIntent().getStringExtra("studio_id");
        }

        // Logged-in users and visitors both supply an id, name and avatar, so requests and echoed
        // messages have a sender either way. This must happen before post, which sends userid.
        if (BaseApplication.isLogin()) {
            LoginInfo loginInfo = UserManager.getUserInfo();
            userid = loginInfo.getUser_id();
            user_name = loginInfo.getUser_name();
            im_user_head = loginInfo.getUser_head();
        } else {
            LoginInfo loginInfo = UserManager.getVisitorUserInfo();
            userid = loginInfo.getUser_id();
            user_name = loginInfo.getUser_name();
            im_user_head = loginInfo.getUser_head();
        }
        // Joins the studio's IM room at once, without waiting for the details request. Counters
        // can therefore start moving before initData seeds them.
        logic.joinIMChatRoom(studio);

        // Loads the studio details. Tabs, player, subscription header and playback are all built
        // later in initData from this response.
        post(studio);
        myDialogFragment = new UserSendMyDialogFragment();
        myDialogFragment.setmOnTextSendListener(this);

        // Playback end, back, page switch, play and replay events from the player are handled by
        // mVideoPlayCallback.
        mLiveVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
        // Measures the send bar with unbounded specs to get its natural height before layout. That
        // height then becomes the pager's bottom margin, reserving space for the bar below the
        // pager.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mLinearisSendgroup.measure(w, h);

        int viewHeight = mLinearisSendgroup.getMeasuredHeight();
         RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mViewpager.getLayoutParams();
         linearParams.setMargins(0, 0, 0, viewHeight);
         mViewpager.setLayoutParams(linearParams);

        // Requests the studio advert ten seconds after creation. Only onFinish does work, and the
        // timer is not kept, so it is not cancelled with the activity.
        new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                adpost(studio);
            }
        }.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_livevideoplayer;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * 判断是否为wifi联网连接
     */
    private static boolean isWifi(Context mContext) {
        // Returns true only when there is an active network and it is Wi-Fi. With no active
        // network the info is null and the result is false, so playback then goes through the
        // mobile-data prompt.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * xUtils sends clicks from every listed view id to this one method, which then switches on the
     * id.
     */
    @Event({R.id.lvp_img_share, R.id.lvp_img_thumbup, R.id.lvp_txt_sendwaitwordcomment, R.id.lvp_txt_sendworkcommentall,
            R.id.lvp_txt_sendpeppering, R.id.lvp_txt_sendcomment, R.id.live_btn_isyy_back, R.id.liveplayer_txt_substate, R.id.liveplayer_img_adclose, R.id.liveplayer_img_ad})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.lvp_txt_sendwaitwordcomment:
                break;
            case R.id.lvp_txt_sendworkcommentall:
                break;
            case R.id.lvp_txt_sendpeppering:
                break;
            case R.id.live_btn_isyy_back:
                // When isExitMainActivity reports false, MainActivity is started before finishing,
                // so the user lands on the main screen rather than leaving the app. onKeyDown
                // repeats the same rule for the hardware back key.
                if (!BaseApplication.isExitMainActivity()) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.lvp_img_thumbup:
                // Shows a local heart at once, then sends the like marker as IM text.
                // parseIMMessage checks incoming text against the same marker and counts a match
                // as a like, not a comment, so both strings must stay identical.
                mThumbUp.addHeart(true);
                logic.sendMessage("love_msg_637586292ebf2c5fabab863734fc6a12", new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                    }
                });
                break;
            case R.id.lvp_txt_sendcomment:
                myDialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.lvp_img_share:
                // The share dialog opens only when checkPermission returns exactly two entries.
                // Any other length requests permissions_EXTERNAL with request code 10000 instead,
                // and the user has to tap share again.
                String[] permissions = checkPermission(LiveVideoPlayerActivity.this);
                if (permissions.length == 2) {
                    // The share link and title use studio and studioname, and studioname is set
                    // only in initData. Sharing before details load therefore carries a null name.
                    shareDialog = ShareDialog.newInstance("https://live.newsapp.example/live_ssm/h5/zhiboting?studio_id=" + studio, "直播|" + studioname,
                            studio_pic, "分享自@新闻客户端", 2);
                    shareDialog.show(getSupportFragmentManager(), "share");
                    shareDialog.setItemListener(new ShareDialog.OnDialogListener() {
                        @Override
                        public void onOtherClick(int position) {
                            switch (position) {
                            }
                        }

                        @Override
                        public void onCancer() {
                        }
                    });
                } else {
                    ActivityCompat.requestPermissions(this, permissions_EXTERNAL, 10000);
                }
                break;
            case R.id.liveplayer_txt_substate:
                // Guests get a login prompt. For logged-in users, is_follow 0 sends an add (1) and
                // is_follow 1 sends a removal (0); any other value, or details not yet loaded,
                // does nothing.
                if (BaseApplication.isLogin()) {
                    if (livePlayModel == null) {
                        break;
                    }
                    if (livePlayModel.getIs_follow() == 0) {
                        gosubscribedpost(subscribe_id, 1);
                    } else if (livePlayModel.getIs_follow() == 1) {
                        gosubscribedpost(subscribe_id, 0);
                    }
                } else {
                    Toast.makeText(LiveVideoPlayerActivity.this, "您未登录，请先登录再订阅", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.liveplayer_img_adclose:
                // Hides the advert and its close button only for this screen. adpost shows them
                // again if it is called again.
                mImgcloselivead.setVisibility(View.GONE);
                mImglivead.setVisibility(View.GONE);
                break;
            case R.id.liveplayer_img_ad:
                // Tapping the advert hides it first and then opens adgopath through NewsJumpUtil
                // as an external link.
                mImgcloselivead.setVisibility(View.GONE);
                mImglivead.setVisibility(View.GONE);
                NewsJumpUtil.jumpExternalLink(this, "", "", adgopath, "", "", "");
                break;
        }
    }

    /**
     * Sends the follow change as a hand-built JSON string in the data query parameter. For
     * subscribe_id 12, user u1 and add_state 1 the data is
     * {"subscribe_id":12,"user_id":"u1","is_add":1}. On state 1 it moves num one step in the
     * add_state direction, copies the result into livePlayModel and redraws the count and the
     * button.
     */
    private void gosubscribedpost(int subscribe_id, final int add_state) {
        String data = "{\"subscribe_id\":" + subscribe_id + ",\"user_id\":\"" + userid + "\",\"is_add\":" + add_state + "}";
        RequestParams params = new RequestParams("https://live.newsapp.example/live_ssm/appsubscription/arsubfollow.do");
        params.setMultipart(true);
        params.addQueryStringParameter("sign", DHConstants.SIGN);
        params.addQueryStringParameter("data", data);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // Only state 1 changes anything. Other states, parse failures and network
                    // errors leave the button and the count as they were.
                    int state = json.getInt("state");
                    if (state == 1) {
                        if (add_state == 1) {
                            num = num + 1;
                            livePlayModel.setIs_follow(1);
                            livePlayModel.setTotal_number(num);
                            mTxtSubsNum.setText(num + "订阅");
                            mTxtSubsState.setText("已关注");
                            mTxtSubsState.setBackgroundResource(R.drawable.shape_livevideoplay_followhost_bg);
                        } else if (add_state == 0) {
                            num = num - 1;
                            livePlayModel.setIs_follow(0);
                            livePlayModel.setTotal_number(num);
                            mTxtSubsNum.setText(num + "订阅");
                            mTxtSubsState.setText("关注主播");
                            mTxtSubsState.setBackgroundResource(R.drawable.shape_livevideoplay_unfollowhost_bg);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches studio details for studio and the current user. On state 1 the whole body is
     * deserialised as ResponseObject<LivePlayModel>, stored, differencetime is computed and
     * initData runs. A JSON error or a network failure shows a load-failure toast, while any other
     * state leaves the screen unfilled with no message.
     */
    private void post(String studio) {
        RequestParams params = new RequestParams("https://live.newsapp.example/live_ssm/approom/gestudioidtoinfo");
        params.setMultipart(true);
        params.addQueryStringParameter("sign", DHConstants.SIGN);
        params.addQueryStringParameter("studio_id", studio);
        params.addQueryStringParameter("user_id", userid);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d("111111" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    int state = json.getInt("state");
                    if (state == 1) {
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        // The anonymous TypeToken subclass keeps the generic LivePlayModel
                        // argument at runtime, so Gson builds the nested datas object as a
                        // LivePlayModel rather than a map.
                        Type objectType = new TypeToken<ResponseObject<LivePlayModel>>() {
                        }.getType();
                        ResponseObject<LivePlayModel> response = gson.fromJson(result, objectType);
                        livePlayModel = response.getDatas();
                        // The start-time difference is turned into a string and parsed back to a
                        // long. Its absolute value is kept so the countdown length handed to
                        // timedown is never negative.
                        String time = "" + DateUtils.getlongTimeDifference(livePlayModel.getLive_start_time());
                        differencetime = Math.abs(Long.parseLong(time));
                        initData(livePlayModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(LiveVideoPlayerActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(LiveVideoPlayerActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Requests the studio advert. On state 1 it shows the advert image and its close button,
     * stores the link target in adgopath and loads the picture from liveroom_ad_pic. Other states
     * keep both views hidden.
     */
    private void adpost(String studio) {
        RequestParams params = new RequestParams("https://live.newsapp.example/live_ssm/appliveroomad/showad");
        params.setMultipart(true);
        params.addQueryStringParameter("sign", DHConstants.SIGN);
        params.addQueryStringParameter("liveroom_id", studio);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int state = json.getInt("state");
                    if (state == 1) {
                        // A missing data, picture or target key throws JSONException, which is
                        // only logged, and the views made visible just before stay visible.
                        JSONObject jsonData = (JSONObject) json.get("data");
                        mImgcloselivead.setVisibility(View.VISIBLE);
                        mImglivead.setVisibility(View.VISIBLE);
                        String adpath = jsonData.getString("liveroom_ad_pic");
                        adgopath = jsonData.getString("liveroom_ad_goto");
                        x.image().bind(mImglivead, adpath);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Counts down time milliseconds in one-second steps and shows hours:minutes:seconds without
     * zero padding. When it ends it hides the pre-start row and both of its labels.
     */
    private void timedown(long time) {
        timer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long diff = millisUntilFinished;
                // Minutes and seconds are what is left after taking off whole hours and whole
                // minutes. For 3,725,000 ms this gives hour 1, min 62 - 60 = 2 and s 3725 - 3600 -
                // 120 = 5, shown as 1:2:5.
                long hour = diff / (60 * 60 * 1000);
                long min = diff / (60 * 1000) - hour * 60;
                long s = diff / 1000 - hour * 60 * 60 - min * 60;
                mTxtCTime.setText(hour + ":" + min + ":" + s);
            }

            @Override
            public void onFinish() {
                mLinearisyy.setVisibility(View.GONE);
                mTxtCTime.setVisibility(View.GONE);
                mTxtCTimename.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    /**
     * 加载页面数据
     */
    private void initData(LivePlayModel livePlayModel) {
        LogUtils.d("******----" + livePlayModel.getSubscribe_id());
        // A subscribe_id of 0 means the studio has no subscription. The follow row is hidden, and
        // num and subscribe_id keep their previous values.
        if (livePlayModel.getSubscribe_id() != 0) {
            num = livePlayModel.getTotal_number();
            subscribe_id = livePlayModel.getSubscribe_id();
            mTxtSubsName.setText(livePlayModel.getSubscribe_name());
            mTxtSubsNum.setText(livePlayModel.getTotal_number() + "订阅");

            if (livePlayModel.getIs_follow() == 0) {
                mTxtSubsState.setText("关注主播");
                mTxtSubsState.setBackgroundResource(R.drawable.shape_livevideoplay_unfollowhost_bg);
            } else if (livePlayModel.getIs_follow() == 1) {
                mTxtSubsState.setText("已关注");
                mTxtSubsState.setBackgroundResource(R.drawable.shape_livevideoplay_followhost_bg);
            }
            // The host avatar is loaded as a 65 by 65 circular crop with a fade-in.
            ImageOptions subheaderoptions = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setCircular(true)
                    .setCrop(true)
                    .setSize(65, 65)
                    .build();
            x.image().bind(mImgSubhead, livePlayModel.getSubscribe_img(), subheaderoptions);
        } else {
            mLinearisSubscri.setVisibility(View.GONE);
        }
        studio_pic = livePlayModel.getStudio_picture();
        liveuser_id = livePlayModel.getStudiouser();
        // Only live state 2 shows the pre-start row, and its countdown uses differencetime as
        // computed in post.
        if (livePlayModel.getLive_state() == 2) {
            mLinearisyy.setVisibility(View.VISIBLE);
            mTxtCTime.setVisibility(View.VISIBLE);
            mTxtCTimename.setVisibility(View.VISIBLE);
            timedown(differencetime);
        }
        usernum = livePlayModel.getUser_num();
        commnum = livePlayModel.getComm_num();
        likenum = livePlayModel.getLike_num();
        // Advert length plus one, so run also sends a final tick carrying 0.
        timemnum = livePlayModel.getAdvertising_time_length() + 1;

        // The tab layout depends on is_open_live_tab and customOpen, and each page type is paired
        // with the title at the same index. 0/0 gives one discussion tab, 0/other gives a web page
        // for customUrl then discussion, 1/1 gives live hall, web and discussion, and 1/other
        // gives live hall then discussion. An is_open_live_tab other than 0 or 1 leaves both name
        // and the list empty.
        String[] name = {};
        List<LiveChatChannelModel> listmodeldata = new ArrayList<>();
        if (livePlayModel.getIs_open_live_tab() == 0) {
            if (livePlayModel.getCustomOpen() == 0) {
                name = onetabname;
                for (int i = 0; i < name.length; i++) {
                    LiveChatChannelModel item = new LiveChatChannelModel();
                    item.setShowtype(2);
                    listmodeldata.add(item);
                }
            } else {
                name = twotabname;
                for (int i = 0; i < name.length; i++) {
                    if (i == 0) {
                        LiveChatChannelModel item = new LiveChatChannelModel();
                        item.setShowtype(3);
                        item.setShowurl(livePlayModel.getCustomUrl());
                        listmodeldata.add(item);
                    } else {
                        LiveChatChannelModel item = new LiveChatChannelModel();
                        item.setShowtype(2);
                        listmodeldata.add(item);
                    }
                }
            }

        }
        if (livePlayModel.getIs_open_live_tab() == 1) {
            if (livePlayModel.getCustomOpen() == 1) {
                name = threetabname;
                for (int i = 0; i < name.length; i++) {
                    if (i == 0) {
                        LiveChatChannelModel item = new LiveChatChannelModel();
                        item.setShowtype(1);
                        listmodeldata.add(item);
                    } else if (i == 1) {
                        LiveChatChannelModel item = new LiveChatChannelModel();
                        item.setShowtype(3);
                        item.setShowurl(livePlayModel.getCustomUrl());
                        listmodeldata.add(item);
                    } else {
                        LiveChatChannelModel item = new LiveChatChannelModel();
                        item.setShowtype(2);
                        listmodeldata.add(item);
                    }
                }

            } else {
                name = twotabname;
                for (int i = 0; i < name.length; i++) {
                    if (i == 0) {
                        LiveChatChannelModel item = new LiveChatChannelModel();
                        item.setShowtype(1);
                        listmodeldata.add(item);
                    } else {
                        LiveChatChannelModel item = new LiveChatChannelModel();
                        item.setShowtype(2);
                        listmodeldata.add(item);
                    }
                }
            }
        }
        // An offscreen limit of 4 is above the three-tab maximum, so the ViewPager keeps every tab
        // page alive while the user switches between them.
        mViewpager.setAdapter(new LiveVideoPlayerViewPagerAdapter(getSupportFragmentManager(), listmodeldata, livePlayModel.getStudio_id(), liveuser_id));
        mViewpager.setOffscreenPageLimit(4);
        mTabLayout.setViewPager(mViewpager, name);
        // With customOpen 1, the web tab is index 0 of two tabs or index 1 of three, so that title
        // view is renamed to customName.
        if (name.length == 2 && livePlayModel.getCustomOpen() == 1) {
            userChatTab = mTabLayout.getTitleView(0);
            userChatTab.setText(livePlayModel.getCustomName());
        } else if (name.length == 3 && livePlayModel.getCustomOpen() == 1) {
            userChatTab = mTabLayout.getTitleView(1);
            userChatTab.setText(livePlayModel.getCustomName());
        }
        // Fetches the group chat only after the pager adapter is set, once the chat pages have
        // been created.
        logic.getliveGroupChat(studio);

        final String liveaddress = livePlayModel.getStudio_broadcast_address();
        String ad_address = livePlayModel.getAdvertising_path();
        // Replay addresses arrive as one comma-separated string. split drops trailing empty
        // entries, the loop skips inner empty ones, and copyOf trims the array to the count it
        // kept, so "a,,b," yields {a, b} with playpnum 2. A string without a comma leaves
        // addressone unchanged, which is null on the first load.
        String address = livePlayModel.getPushed_back_flow_end();
        String[] strarray = address.split(",");
        if (strarray.length > 1) {
            addressone = new String[strarray.length];
            int index = 0;
            for (int i = 0; i < strarray.length; i++) {
                if (!strarray[i].equals("") && strarray[i] != null) {
                    addressone[index] = strarray[i];
                    index++;
                }
            }
            addressone = Arrays.copyOf(addressone, index);
            playpnum = addressone.length;
        }
        studioname = livePlayModel.getStudio_name();
        // Passes the live state to the player so it can pick its overlay, with 1 as the first
        // argument.
        mLiveVideoPlayer.updateUI(1, livePlayModel.getLive_state());
        mLiveVideoPlayer.setVideoImg(livePlayModel.getStudio_picture());
        mLiveVideoPlayer.setSubscribeImg(livePlayModel.getSubscribe_img());
        mLiveVideoPlayer.setSubscribeName(livePlayModel.getSubscribe_name());
        // The audience count is shown through changedouble, so 23456 participants reads as 2.3万.
        mLiveVideoPlayer.updateWatchNum(changedouble(usernum) + "人参与");
        // An advert path that is neither null nor a lone comma takes precedence and plays before
        // the replay or live stream. The advertising_skip value is read, but both of its branches
        // are empty here.
        if (ad_address != null && !ad_address.equals(",")) {
            if (livePlayModel.getAdvertising_skip() == 0) {

            } else if (livePlayModel.getAdvertising_skip() == 1) {
            }
            mLiveVideoPlayer.setPlayUrl(ad_address);
            mLiveVideoPlayer.loadVideo();
        } else {
            // Replay, meaning state 0 with a parsed playlist: off Wi-Fi, a dialog asks first, and
            // Continue plays the entry at playnownum and then advances the index. On Wi-Fi the
            // entry plays at once. The later live branch does the same with the broadcast address.
            if (livePlayModel.getLive_state() == 0 && addressone != null) {
                if (!isWifi(this)) {
                    try {
                        final MainPageDialog maindiat = new MainPageDialog(this, "当前非wifi网络，继续观看会消耗手机流量", "继续");
                        maindiat.show();
                        maindiat.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LogUtils.d("1MainPageDialog===playnownum" + playnownum);
                                // playnownum is advanced only after the entry is loaded, so it
                                // always points at the next entry for onPlayFinish.
                                mLiveVideoPlayer.setPlayUrl(addressone[playnownum]);
                                mLiveVideoPlayer.loadVideo();
                                maindiat.dismiss();
                                LogUtils.d("2MainPageDialog===playnownum" + playnownum);
                                playnownum++;
                            }
                        });
                        maindiat.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                maindiat.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d("MainPageDialog===Exception" + e.getMessage());
                    }
                } else {
                    mLiveVideoPlayer.setPlayUrl(addressone[playnownum]);
                    mLiveVideoPlayer.loadVideo();
                    playnownum++;
                }
            } else if (livePlayModel.getLive_state() == 1) {
                // Live state 1 plays the broadcast address straight away on Wi-Fi. Otherwise it
                // waits for the user to choose Continue in the mobile-data dialog, and Cancel only
                // closes the dialog.
                if (isWifi(this)) {
                    mLiveVideoPlayer.setPlayUrl(liveaddress);
                    mLiveVideoPlayer.loadVideo();
                } else {
                    final MainPageDialog maindiat = new MainPageDialog(this, "当前非wifi网络，继续观看会消耗手机流量", "继续");
                    maindiat.show();
                    maindiat.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLiveVideoPlayer.setPlayUrl(liveaddress);
                            mLiveVideoPlayer.loadVideo();
                            maindiat.dismiss();
                        }
                    });
                    maindiat.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            maindiat.dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Restarts playback from the loaded model for the player's play and replay buttons, and does
     * nothing before details load. Unlike initData, it restarts the replay playlist at index 0
     * without a mobile-data prompt, while live playback still asks when the device is off Wi-Fi.
     */
    public void fristplay() {
        if (livePlayModel == null) {
            return;
        }
        String liveaddress = livePlayModel.getStudio_broadcast_address();
        String ad_address = livePlayModel.getAdvertising_path();
        if (ad_address != null && !ad_address.equals(",")) {
            if (livePlayModel.getAdvertising_skip() == 0) {

            } else if (livePlayModel.getAdvertising_skip() == 1) {
            }
            mLiveVideoPlayer.setPlayUrl(ad_address);
            mLiveVideoPlayer.loadVideo();
        } else {
            if (livePlayModel.getLive_state() == 0 && addressone != null) {
                LogUtils.d("--=------a-v--" + addressone.toString());
                LogUtils.d("--=------a-v--" + addressone.length);
                LogUtils.d("--=------a-v--" + playnownum);
                // Resets to the first entry and then advances to 1 after loading, so each replay
                // starts from the top of the playlist.
                playnownum = 0;
                mLiveVideoPlayer.setPlayUrl(addressone[playnownum]);
                mLiveVideoPlayer.loadVideo();
                playnownum++;
            } else if (livePlayModel.getLive_state() == 1) {
                if (isWifi(this)) {
                    mLiveVideoPlayer.setPlayUrl(liveaddress);
                    mLiveVideoPlayer.loadVideo();
                } else {
                    final MainPageDialog maindiat = new MainPageDialog(this, "当前非wifi网络，继续观看会消耗手机流量", "继续");
                    maindiat.show();
                    maindiat.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLiveVideoPlayer.setPlayUrl(liveaddress);
                            mLiveVideoPlayer.loadVideo();
                            maindiat.dismiss();
                        }
                    });
                    maindiat.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            maindiat.dismiss();
                        }
                    });
                }
            }
        }
    }


    /**
     * Post消息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(List<TIMMessage> timMessages) {
        // EventBus delivers IM message lists on the main thread, so parseIMMessage can update
        // views and the heart layer directly.
        parseIMMessage(timMessages);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupMessage(TIMGroupTipsElem timMessages) {
        // Group tips posted on EventBus are handled on the main thread in the same way as message
        // lists.
        getTIMGroupInformation(timMessages);
    }


    /**
     * Player callbacks. Page switch and back change the orientation, playback end walks the replay
     * playlist, and play and replay restart through fristplay.
     */
    private VideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new VideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onSwitchPageType() {
            LogUtils.d("!!!!!!!!!!!!!!!!!---onSwitchPageType");
            // The check uses the requested orientation, not the current one, so the first switch
            // from an unspecified request always goes to landscape.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mLiveVideoPlayer.setPageType(VideoMediaController.PageType.SHRINK);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mLiveVideoPlayer.setPageType(VideoMediaController.PageType.EXPAND);
            }
        }

        @Override
        public void onPlayFinish() {
            LogUtils.d("!!!!!!!!!!!!!!!!!---onPlayFinish");
            // At the end of each entry the next replay entry loads, and once playnownum reaches
            // the list length the player shows its finished state. With two entries, after the
            // first playback playnownum is 1: the next end loads entry 1, and the end after that
            // finishes. livePlayModel must already be loaded here.
            if (livePlayModel.getLive_state() == 0 && addressone != null) {
                if (playnownum < addressone.length) {
                    mLiveVideoPlayer.setPlayUrl(addressone[playnownum]);
                    mLiveVideoPlayer.loadVideo();
                    playnownum++;
                } else {
                    mLiveVideoPlayer.updateUIisFinishEnd();
                }
            }
        }

        @Override
        public void onBack() {
            LogUtils.d("!!!!!--!!!!!!!---onBack");
            // Back in landscape only returns to portrait and the shrunken player. In portrait it
            // finishes without the MainActivity check used by the back button.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mLiveVideoPlayer.setPageType(VideoMediaController.PageType.SHRINK);
            } else {
                finish();
            }
        }

        @Override
        public void gotoSubscribe() {
        }

        @Override
        public void onMoreSetting() {
        }

        @Override
        public void goPlay() {
            fristplay();
            LogUtils.d("--=------aaaaaasddasoasoaspoaspias");
        }

        @Override
        public void goReplay() {
            // fristplay sets up the source again before the player replays, so a replay also
            // starts again from the first playlist entry.
            fristplay();
            mLiveVideoPlayer.goReplayVideo();
        }

    };


    @Override
    protected void onDestroy() {
        // Releases the player, the EventBus subscription, the local receiver and the pre-start
        // countdown.
        super.onDestroy();
        if (mLiveVideoPlayer != null) {
            mLiveVideoPlayer.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        broadcastManager.unregisterReceiver(mAdDownLoadReceiver);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onskip is set back to true only when intofrist is true. Otherwise a run loop stopped by
        // onPause stays stopped.
        if (intofrist) {
            onskip = true;
        }
        if (mLiveVideoPlayer != null) {
            mLiveVideoPlayer.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing onskip ends the run loop at its next check, and the player pauses together with
        // the activity.
        onskip = false;
        if (mLiveVideoPlayer != null) {
            mLiveVideoPlayer.onPause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        System.out.println("--=44=");
        if (mLiveVideoPlayer != null) {
            System.out.println("--==");
            // Landscape hides the status bar with FLAG_FULLSCREEN and stretches the player to the
            // screen's pixel width and height. Portrait clears the fullscreen and no-limits flags
            // and sets the player back to full width and 200 dp height.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //hide statusBar
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().invalidate();

                float width = DensityUtil.getWidthInPx(this);
                float height = DensityUtil.getHeightInPx(this);
                mLiveVideoPlayer.getLayoutParams().height = (int) height;
                mLiveVideoPlayer.getLayoutParams().width = (int) width;
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //show statusBar
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                float width = DensityUtil.getWidthInPx(this);
                float height = DensityUtil.dip2px(this, 200.f);
                mLiveVideoPlayer.getLayoutParams().height = (int) height;
                mLiveVideoPlayer.getLayoutParams().width = (int) width;
            }
        }
    }

    private void resetPageToPortrait() {
        // Only acts when landscape was requested, shrinking the player together with the
        // orientation change.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mLiveVideoPlayer.setPageType(VideoMediaController.PageType.SHRINK);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape only returns to portrait. Otherwise it opens MainActivity if
        // isExitMainActivity is false and then finishes. super.onKeyDown is not called for the
        // back key, so default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                resetPageToPortrait();
            } else {
                if (!BaseApplication.isExitMainActivity()) {
                    Intent intent = new Intent(LiveVideoPlayerActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest intent so later getIntent calls see it. The studio id read in onCreate
        // stays as it was.
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only Join tips raise usernum, by one each, and refresh the audience label. Every other tip
     * type is ignored.
     */
    private void getTIMGroupInformation(TIMGroupTipsElem timGroupTipsElem) {
        timGroupTipsElem.getMemberInfoList();
        TIMGroupTipsType grouptype = timGroupTipsElem.getTipsType();
        if (grouptype == TIMGroupTipsType.Join) {
            usernum++;
            mLiveVideoPlayer.updateWatchNum(changedouble(usernum) + "人参与");
        }
    }

    /**
     * Walks the messages from last to first and each element in order. Text equal to the like
     * marker adds a like and a heart, and any other text adds a comment. Custom elements with desc
     * like or user add the integer in ext to the like or audience total. Image elements add one
     * comment for each large image variant.
     */
    private void parseIMMessage(List<TIMMessage> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            TIMMessage currMsg = list.get(i);
            for (int j = 0; j < currMsg.getElementCount(); j++) {
                TIMElem elem = currMsg.getElement(j);
                String user_id = "";
                TIMElemType elemType = elem.getType();
                user_id = currMsg.getSender();
                String sendtime = DateUtils.getDateToString(currMsg.timestamp());
                String name = "";
                String faceurl = "";
                if (currMsg.getSenderProfile()!=null&&!currMsg.getSenderProfile().getNickName().equals("")){
                    name = currMsg.getSenderProfile().getNickName();
                    faceurl = currMsg.getSenderProfile().getFaceUrl();
                }

                if (elemType == TIMElemType.Text) {
                    TIMTextElem textElem = (TIMTextElem) elem;
                    String getmessagecontext = textElem.getText();
                    LogUtils.d("接收到的消息=====" + getmessagecontext);
                    if (getmessagecontext.equals("love_msg_637586292ebf2c5fabab863734fc6a12")) {
                        likenum++;
                        mThumbUp.addHeart(false);
                    } else {
                        commnum++;
                    }

                } else if (elemType == TIMElemType.Custom) {
                    TIMCustomElem el = (TIMCustomElem) elem;
                    // A non-numeric ext makes continue skip only this element. The rest of the
                    // message and the remaining messages are still counted.
                    if (new String(el.getDesc()).equals("like")) {
                        int likenumnow;
                        try {
                            likenumnow = Integer.parseInt(new String(el.getExt()));
                        } catch (NumberFormatException ex) {
                            continue;
                        }
                        likenum = likenum + likenumnow;
                        // Ten or more likes are spread over about three seconds at an interval of
                        // 3000 / count ms, never below 1 ms, so 30 likes give a heart roughly
                        // every 100 ms. Fewer than ten add one heart each at once.
                        if (likenumnow >= 10) {
                            int timeone = Math.max(1, 3000 / likenumnow);
                            thumpuptime(timeone);
                        } else if (likenumnow < 10) {
                            for (int k = 0; k < likenumnow; k++) {
                                mThumbUp.addHeart(false);
                            }
                        }
                    } else if (new String(el.getDesc()).equals("user")) {
                        int usernumnow;
                        try {
                            usernumnow = Integer.parseInt(new String(el.getExt()));
                        } catch (NumberFormatException ex) {
                            continue;
                        }
                        usernum = usernum + usernumnow;
                        mLiveVideoPlayer.updateWatchNum(changedouble(usernum) + "人参与");
                    }
                } else if (elemType == TIMElemType.Image) {  //图片消息
                    TIMImageElem e = (TIMImageElem) currMsg.getElement(j);
                    for (TIMImage image : e.getImageList()) {
                        String image_uuid = image.getUuid();
                        // Only the large variant counts, so an image that lists several sizes
                        // still adds a single comment.
                        if (image.getType() == TIMImageType.Large) {
                            commnum++;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        // Sleeps between ticks, so it has to run on a background thread. Each second it sends
        // message 1 with the remaining seconds to mainHandler, counting timemnum down to 0
        // inclusive, and it stops early once onskip is false.
        while (onskip && timemnum >= 0) {
            try {
                Thread.sleep(1000); //将线程休眠，每1000毫秒休眠一次，即1秒钟
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message message = Message.obtain();
            message.what = 1;
            message.arg1 = timemnum;
            mainHandler.sendMessage(message);
            timemnum--;
        }

    }

    /**
     * Receives the countdown ticks from run on the looper of the thread that built the activity.
     * It reads livePlayModel, so details must already be loaded when ticks arrive.
     */
    @SuppressLint("HandlerLeak")
    Handler mainHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    int activitySeconds = msg.arg1;
                    if (livePlayModel.getAdvertising_skip() == 0) {

                    } else if (livePlayModel.getAdvertising_skip() == 1) {
                    }
                    break;
            }
        }
    };

    /**
     * 广播接收
     */

    public BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // change 1 adds num to the comment total and change 2 adds it to the like total. A
            // missing extra reads as 0 and changes nothing. The local num shadows the subscriber
            // count field, and the update is posted to a Handler on the receiving thread's looper.
            final int change = intent.getIntExtra("change", 0);
            final int num = intent.getIntExtra("num", 0);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (change == 1) {
                        commnum = commnum + num;
                    }
                    if (change == 2) {
                        likenum = likenum + num;
                    }
                }
            });
        }
    };

    /**
     * Set in registerReceiver and used by onDestroy to unregister mAdDownLoadReceiver.
     */
    public LocalBroadcastManager broadcastManager;
    /**
     * Single reused intent for echoing sent messages. Each send overwrites its item extra before
     * broadcasting on the mysendMessage action.
     */
    Intent intentB = new Intent("mysendMessage");

    /**
     * Registers mAdDownLoadReceiver for the local myself action only. System broadcasts do not
     * reach it.
     */
    public void registerReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("myself");
        broadcastManager.registerReceiver(mAdDownLoadReceiver, intentFilter);
    }

    /**
     * Counts below 10000 are shown as they are, so 9999 reads 9999. From 10000 on, the count is
     * divided by 10000, formatted with one decimal and given the 万 suffix, so 12345 reads 1.2万.
     * The #.0 pattern uses DecimalFormat's default half-even rounding.
     */
    private String changedouble(int num) {
        DecimalFormat sdf = new DecimalFormat("#.0");
        String nums = "";
        if (num < 10000) {
            nums = num + "";
        } else {
            nums = sdf.format((double) num / (double) 10000) + "万";
        }
        return nums;
    }

    @Override
    public void onTextSend(final String msg, int type) {
        // Type 1 sends msg as IM text, type 2 passes msg to usersendMeaageImage, and any other
        // type does nothing. On success the sent item is rebuilt as a OneDescussionModel with
        // comment_type 1 for text or 3 for an image, serialised with Gson and broadcast on
        // mysendMessage for the chat pages.
        if (type == 1) {
            logic.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess(TIMMessage msg) {
                    String nickname = "";
                    String faceurl = "";
                    // Uses the profile from the sent message when it has a non-empty nickname.
                    // Otherwise it falls back to the name and avatar loaded in onCreate.
                    if (msg.getSenderProfile() != null && !msg.getSenderProfile().getNickName().equals("")) {
                        nickname = msg.getSenderProfile().getNickName();
                        faceurl = msg.getSenderProfile().getFaceUrl();
                    } else {
                        nickname = user_name;
                        faceurl = im_user_head;
                    }
                    // Only the first element is read, which matches the single text element that
                    // logic.sendMessage is given here.
                    TIMElem elem = msg.getElement(0);
                    TIMElemType elemType = elem.getType();
                    if (elemType == TIMElemType.Text) {
                        TIMTextElem textElem = (TIMTextElem) elem;
                        String getmessagecontext = textElem.getText();
                        String sendtime = DateUtils.getDateToString(msg.timestamp());

                        OneDescussionModel onedescussdionimg = new OneDescussionModel();
                        onedescussdionimg.setUser_name(nickname);
                        onedescussdionimg.setComments_details(getmessagecontext);
                        onedescussdionimg.setUser_head(faceurl);
                        onedescussdionimg.setComment_type(1);
                        onedescussdionimg.setComments_time(sendtime);
                        Gson gson = new Gson();
                        String item = gson.toJson(onedescussdionimg);
                        intentB.putExtra("item", item);
                        LocalBroadcastManager.getInstance(LiveVideoPlayerActivity.this).sendBroadcast(intentB);
                    }
                }
            });
        } else if (type == 2) {
            logic.usersendMeaageImage(msg, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                    // Image send failures are reported with a long toast, while text send failures
                    // are silent.
                    Toast.makeText(BaseApplication.getContextObject(), "图片发送失败！", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess(TIMMessage msg) {
                    TIMImageElem e = (TIMImageElem) msg.getElement(0);
                    for (TIMImage image : e.getImageList()) {
                        String image_uuid = image.getUuid();
                        String faceurl = im_user_head;
                        // Echoes the large variant only, with its URL in extended_column1, so each
                        // sent image is broadcast once.
                        if (image.getType() == TIMImageType.Large) {
                            String sendtime = DateUtils.getDateToString(msg.timestamp());
                            final OneDescussionModel onedescussdionimg = new OneDescussionModel();
                            onedescussdionimg.setUser_name(user_name);
                            onedescussdionimg.setExtended_column1(image.getUrl());
                            onedescussdionimg.setUser_head(faceurl);
                            onedescussdionimg.setComment_type(3);
                            onedescussdionimg.setComments_time(sendtime);
                            Gson gson = new Gson();
                            String item = gson.toJson(onedescussdionimg);
                            intentB.putExtra("item", item);
                            LocalBroadcastManager.getInstance(LiveVideoPlayerActivity.this).sendBroadcast(intentB);
                        }
                    }
                }
            });
        }
    }

    /**
     * Adds a heart on every tick of a three-second timer ticking every onetime ms. An exception
     * from addHeart is swallowed, so one failed heart does not stop the hearts that follow.
     */
    private void thumpuptime(long onetime) {
        CountDownTimer timenow = new CountDownTimer(3000, onetime) {
            public void onTick(long millisUntilFinished) {
                try {
                    mThumbUp.addHeart(false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
            }
        };
        timenow.start();
    }

}
