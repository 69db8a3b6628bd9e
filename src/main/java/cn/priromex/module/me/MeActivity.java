/*
 * Shows the signed-in user's profile screen: a header with avatar, name, type and slogan, content
 * counts, points, local weather, and a collapsible invitation-code and gift panel, with taps
 * routed to other screens. onCreate binds the views, starts the weather request, and either draws
 * the cached invitation or fetches one. onResume refreshes the unread badges and, when logged in,
 * draws the cached user before asking the server for a fresh copy. Volley listeners update the
 * shared fields user and invitation, write them back to MainApplication's local store, and redraw
 * through loadDataToUi, inviteCodeUi and giftUi.
 */
package cn.priromex.module.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseCameraActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.MessageIconManager;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.basis.Invitation;
import cn.priromex.module.base.basis.InvitationData;
import cn.priromex.module.base.basis.InviteGift;
import cn.priromex.module.base.basis.InviteInfo;
import cn.priromex.module.base.basis.LocateCity;
import cn.priromex.module.base.basis.WeatherData;
import cn.priromex.module.base.user.User;
import cn.priromex.module.base.user.UserData;
import cn.priromex.module.huodong.MyActListActivity;
import cn.priromex.module.me.mineZhiku.MyZhikuActivity;
import cn.priromex.module.shequ.MyNoteActivity;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.DateUtils;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own click listener, so a single onClick switch on the view id handles every
 * view registered in onCreate.
 */
public class MeActivity extends BaseCameraActivity implements View.OnClickListener {
    private final static String TAG = MeActivity.class.getSimpleName();
    //列表
    private LinearLayout llMyAct, llMyLive, llPersonPage, llPoints, llMyNews, llInvitation, llDislike, llSettings;
    //头部
    private ImageView ivBack;
    private ImageView imageViewAvatar, ivMessageAttention, ivWeather, ivWeather1;
    private TextView textViewName, textViewType, textViewPerson, textViewIntro, tvWeather, tvLocation, tvPoints;
    // 数量
    private TextView tvArticleNum, tvAttentionNum, tvFansNum, tvCollectionNum;
    //选项
    private LinearLayout llArticle, llCollection, llAttention, llMyNote;
    /**
     * The fans entry is a RelativeLayout, unlike the other option rows, so its cast differs from
     * theirs.
     */
    private RelativeLayout llFans;
    //邀请码
    private EditText etInviteCode;
    /**
     * Invitation input row with its own code field and submit label. A second pair,
     * editTextInviteCode and textviewSubmit, is bound to other ids, and inviteCodeUi and
     * submitInviteCode update both pairs together.
     */
    private LinearLayout llInvitationInput;
    private TextView tvSubmitCode;
    private ImageView ivInvitationArrow;

    // zhiku
    private ImageView imageViewMessageZhiku, imageViewGiftArrow;
    private LinearLayout layoutMyZhiku;

    /**
     * Cached copy of the logged-in user. onResume sets it from the local store and each successful
     * refresh replaces it; loadDataToUi draws nothing while it is null.
     */
    private User user;
    /**
     * Location taken from TabActivity at creation. If it is still null when weather parameters are
     * built, getWeather stores a fixed default city here and reuses it afterwards.
     */
    private LocateCity locateCity;
    /**
     * Request code for GiftActivity; onActivityResult matches on it to redraw the gift row.
     */
    private static final int REQUEST_Gift = 4;
    /**
     * Invitation state shared by the panel. It comes from the local store, initInvitation or
     * submitInviteCode, and is written back to the store each time it is replaced or merged.
     */
    private Invitation invitation;
    private EditText editTextInviteCode;
    private TextView textviewSubmit, textViewGift, textViewGiftTime;
    private LinearLayout layoutInviteGift, layoutInviteInput;

    @Override
    protected void UpQiniuSuccess(String url, Bitmap bitmap) {
        saveUserInfo("iconUrl", url);
        imageViewAvatar.setImageBitmap(bitmap);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.fragment_me);
        // zhiku
        layoutMyZhiku = (LinearLayout) findViewById(R.id.layout_my_zhiku);
        layoutInviteInput = (LinearLayout) findViewById(R.id.layout_invite_input);
        layoutInviteGift = (LinearLayout) findViewById(R.id.layout_gift);
        textViewGift = (TextView) findViewById(R.id.textview_gift);
        textViewGiftTime = (TextView) findViewById(R.id.textview_gift_time);
        imageViewGiftArrow = (ImageView) findViewById(R.id.imageView_gift_arrow);
        imageViewMessageZhiku = (ImageView) findViewById(R.id.imageView_message_zhiku);
        imageViewAvatar = (ImageView) findViewById(R.id.iv_avatar);
        textViewPerson = (TextView) findViewById(R.id.tv_main_page);
        textViewName = (TextView) findViewById(R.id.tv_name);
        textViewType = (TextView) findViewById(R.id.tv_type);
        textViewIntro = (TextView) findViewById(R.id.tv_intro);
        editTextInviteCode = (EditText) findViewById(R.id.edittext_invite_code);
        textviewSubmit = (TextView) findViewById(R.id.textview_submit_code);

        llMyAct = (LinearLayout) findViewById(R.id.llMyAct);
        llMyLive = (LinearLayout) findViewById(R.id.llMyLive);
        llPersonPage = (LinearLayout) findViewById(R.id.llPersonPage);
        llPoints = (LinearLayout) findViewById(R.id.llPoints);
        llMyNews = (LinearLayout) findViewById(R.id.llMyNews);
        llInvitation = (LinearLayout) findViewById(R.id.llInvitation);
        llDislike = (LinearLayout) findViewById(R.id.llDislike);
        llSettings = (LinearLayout) findViewById(R.id.llSettings);


        llInvitationInput = (LinearLayout) findViewById(R.id.llInvitationInput);
        // 内容控件
        llArticle = (LinearLayout) findViewById(R.id.llArticle);
        llCollection = (LinearLayout) findViewById(R.id.llCollection);
        llAttention = (LinearLayout) findViewById(R.id.llAttention);
        llFans = (RelativeLayout) findViewById(R.id.llFans);
        llMyNote = (LinearLayout) findViewById(R.id.llMyNote);

        etInviteCode = (EditText) findViewById(R.id.etInviteCode);
        tvSubmitCode = (TextView) findViewById(R.id.tvSubmitCode);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivMessageAttention = (ImageView) findViewById(R.id.ivMessageAttention);
        tvArticleNum = (TextView) findViewById(R.id.tvArticleNum);
        tvAttentionNum = (TextView) findViewById(R.id.tvAttentionNum);
        tvCollectionNum = (TextView) findViewById(R.id.tvCollectionNum);
        tvFansNum = (TextView) findViewById(R.id.tvFansNum);

        tvLocation = (TextView) findViewById(R.id.tvLocation);
        tvWeather = (TextView) findViewById(R.id.tvWeather);
        ivWeather = (ImageView) findViewById(R.id.ivWeather);
        ivWeather1 = (ImageView) findViewById(R.id.ivWeather1);
        ivInvitationArrow = (ImageView) findViewById(R.id.ivInvitationArrow);
        // 积分 points
        tvPoints = (TextView) findViewById(R.id.tvPoints);

        // Both submit labels and the gift label are routed to onClick, which acts on them only
        // while their text shows the submit or select prompt.
        textviewSubmit.setOnClickListener(this);
        layoutMyZhiku.setOnClickListener(this);

        textViewGift.setOnClickListener(this);

        textViewName.setOnClickListener(this);
        textViewType.setOnClickListener(this);
        textViewIntro.setOnClickListener(this);
        imageViewAvatar.setOnClickListener(this);
        textViewPerson.setOnClickListener(this);
        llMyAct.setOnClickListener(this);
        llMyLive.setOnClickListener(this);
        llPoints.setOnClickListener(this);
        llPersonPage.setOnClickListener(this);
        llMyNews.setOnClickListener(this);
        llInvitation.setOnClickListener(this);
        llDislike.setOnClickListener(this);
        llSettings.setOnClickListener(this);

        llArticle.setOnClickListener(this);  //文章
        llCollection.setOnClickListener(this);  //收藏
        llAttention.setOnClickListener(this);  //关注
        llFans.setOnClickListener(this); //粉丝

        llMyNote.setOnClickListener(this);
        tvSubmitCode.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // A scrolling movement method lets a long slogan scroll inside its text view instead of
        // being cut off.
        textViewIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Reads the location TabActivity already holds. When there is none, the location label
        // keeps its layout text and the weather request falls back to a default city.
        locateCity = TabActivity.locateCity;
        if (locateCity != null) {
            tvLocation.setText(locateCity.getCity());
        }
        // Weather is requested whether or not anyone is logged in.
        getWeather();

        // The push registration id replaces MainApplication.deviceId only when it is non-empty, so
        // an earlier id survives a missing registration. This runs before initInvitation, whose
        // query sends deviceId as dt.
        String uMengDeviceId = PushAgent.getInstance(getApplicationContext()).getRegistrationId();
        if (uMengDeviceId != null && !uMengDeviceId.equals("")) {
            MainApplication.deviceId = uMengDeviceId;
        }
        Log.w(TAG, MainApplication.deviceId);
        // A cached invitation is drawn directly. Otherwise it is fetched, and initInvitation draws
        // it when the response arrives.
        invitation = MainApplication.getInstance().getLocalInvitation();

        if (invitation == null) {
            initInvitation();
        } else {
            loadInviteUi();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //求统计增加下面代码
        MobclickAgent.onPageStart("MainScreen"); //统计页面("MainScreen"为页面名称，可自定义)
        //是否有未读信息
        boolean newFans = MessageIconManager.getInstance().getNewFans();
        // The knowledge-base badge combines two flags: it shows when either new questions or new
        // answers are pending.
        boolean newZhiku = false;
        if (MessageIconManager.getInstance().getNewQuestions() || MessageIconManager.getInstance().getNewAnswers()) {
            newZhiku = true;
        }


        // Badges are re-read on every resume, so a flag cleared on another screen (for example new
        // fans in the llFans branch) hides its badge on return.
        if (newFans) {
            ivMessageAttention.setVisibility(View.VISIBLE);
        } else {
            ivMessageAttention.setVisibility(View.GONE);
        }
        if (newZhiku) {
            imageViewMessageZhiku.setVisibility(View.VISIBLE);
        } else {
            imageViewMessageZhiku.setVisibility(View.GONE);
        }

        // Draws the cached user first so the header fills immediately, then requests fresh data
        // that redraws through loadDataToUi. The logged-out branch resets the name, type, slogan
        // and avatar, but leaves counts and points as last drawn.
        if (MainApplication.getInstance().isLogined()) {
            user = MainApplication.getInstance().getLocalUser();
            loadDataToUi();
            requestUserInfo();
        } else {
            textViewName.setText(getString(R.string.please_login));
            textViewType.setText("");
            textViewIntro.setText("");
            imageViewAvatar.setImageResource(R.mipmap.logo_dh_white);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
//求统计增加下面代码
        MobclickAgent.onPageEnd("MainScreen");
    }


    /**
     * Fetches the current user with a GET whose query carries the user id, version, platform tag,
     * app id, device id and token. Status 0 replaces the cached user and redraws. Status 11002
     * logs out, resets the name and type, and toasts the server's message. Any other status, and
     * any transport error, is only logged and leaves the cached user on screen.
     */
    private void requestUserInfo() {
        Uri.Builder uriBuilder = Uri.parse("https://api.newsportal.example/user/refreshUserInfo").buildUpon()
                .appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
                .appendQueryParameter("v", "" + MainApplication.version)
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", "" + MainApplication.deviceId)
                .appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());
        String uri = uriBuilder.build().toString();


        // GsonRequest parses the response body into UserData before either listener runs.
        GsonRequest<UserData> request = new GsonRequest<UserData>(
                Request.Method.GET,
                uri,
                UserData.class,
                new Response.Listener<UserData>() {
                    @Override
                    public void onResponse(UserData response) {
                        if (response.getStatusCode() == 0) {
                            user = response.getUser();
                            Log.e("score", user.getScore() + "");
                            // Storing the refreshed user lets the next onResume draw it from the
                            // local store before the network answers.
                            MainApplication.getInstance().setLocalUser(user);
                            loadDataToUi();
                        } else if (response.getStatusCode() == 11002) {
                            // Logs out before resetting the labels, so the login checks in onClick
                            // send later taps to LoginActivity.
                            MainApplication.getInstance().logout();

                            textViewName.setText(getString(R.string.please_login));
                            textViewType.setText("");
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        } else {
                            Log.e(TAG, response.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, error.getMessage(), error);
                    }
                }
        );
        // Volley delivers both listeners on the main thread, which lets them touch views directly.
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Copies the cached user into the header, counts and points, and does nothing while user is
     * null. Type 0, or any value outside 1 to 4, leaves the type label as it is. A null or empty
     * slogan also keeps whatever text the intro label already holds.
     */
    public void loadDataToUi() {
        if (user != null) {
            textViewName.setText(user.getNickname());
            if (user.getmType() != 0) {

                // Type codes map to labels: 1 self-media user, 2 government user, 3 expert user, 4
                // certified user.
                if (user.getmType() == 1) {
                    textViewType.setText("自媒体用户");
                } else if (user.getmType() == 2) {
                    textViewType.setText("政务用户");
                } else if (user.getmType() == 3) {
                    textViewType.setText("专家用户");
                } else if (user.getmType() == 4) {
                    textViewType.setText("认证用户");
                }
            }
            if (user.getSlogan() != null && !user.getSlogan().equals("")) {
                textViewIntro.setText(user.getSlogan());
            }

            // A fixed processing suffix is appended to the icon URL before BaseTools loads it into
            // the avatar view.
            BaseTools.picassoDayShowImg(user.getIconUrl() + "?imageView2/0/w/250", imageViewAvatar);

            // Each count is concatenated with "" to turn it into a String; passing a bare int to
            // setText would be read as a resource id.
            tvArticleNum.setText(user.getArticleTotal() + "");
            tvCollectionNum.setText(user.getFavoritesTotal() + "");
            tvAttentionNum.setText(user.getFollowTotal() + "");
            tvFansNum.setText(user.getFansTotal() + "");
            // The points label is made visible here because the logged-out branch of the llPoints
            // click hides it.
            tvPoints.setVisibility(View.VISIBLE);
            tvPoints.setText(user.getScore() + "");

        }
    }

    @Override
    public void onClick(View v) {

        // Most entries check the chat helper's login state and open LoginActivity when logged out.
        // Back, settings, the invitation toggle, and the submit and gift labels skip that check.
        switch (v.getId()) {

            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_avatar: {
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    // Asks for a 1:1 crop at 250 by 250 before opening the picker; the finished
                    // upload comes back through UpQiniuSuccess.
                    setCropParams(1, 1, 250, 250);
                    chooseImages(true);
                } else {
                    startActivity(new Intent(MeActivity.this, LoginActivity.class));
                }
                break;
            }
            // The name and the slogan both open the profile editor.
            case R.id.tv_name:
            case R.id.tv_intro:
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    Intent intent = new Intent(MeActivity.this, MyInfoActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MeActivity.this, LoginActivity.class));
                }
                break;
            case R.id.tv_main_page: {
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    // Uses the cached user's id and type, so it relies on onResume having loaded
                    // user from the local store.
                    goPersonalPage(user.getUserId(), user.getmType(), -1);
                } else {
                    startActivity(new Intent(MeActivity.this, LoginActivity.class));
                }

                break;
            }
            case R.id.llArticle: {//文章
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(MeActivity.this, MyArticleActivity.class));
                } else {
                    startActivity(new Intent(MeActivity.this, LoginActivity.class));
                }
                break;
            }
            case R.id.llCollection: {
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(MeActivity.this, MyCollectionActivity.class));
                } else {
                    startActivity(new Intent(MeActivity.this, LoginActivity.class));
                }
                break;
            }
            case R.id.llAttention: {
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(MeActivity.this, MyAttentionActivity.class));
                } else {
                    startActivity(new Intent(MeActivity.this, LoginActivity.class));
                }
                break;
            }
            case R.id.llFans: {

                // 我的粉丝
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    // Clears the new-fans flag before opening the list, so onResume hides the
                    // badge when the user returns.
                    MessageIconManager.getInstance().setNewFans(false);
                    startActivity(new Intent(MeActivity.this, MyFansActivity.class));
                } else {
                    startActivity(new Intent(MeActivity.this, LoginActivity.class));
                }

                break;
            }
            case R.id.llPersonPage: {
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    goPersonalPage(user.getUserId(), user.getmType(), -1);
                } else {
                    startActivity(new Intent(MeActivity.this, LoginActivity.class));
                }
                break;
            }
            case R.id.llPoints: {
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    tvPoints.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(MeActivity.this, PointsActivity.class);
                    // The cached score is passed to PointsActivity as the "points" extra.
                    intent.putExtra("points", user.getScore());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MeActivity.this, LoginActivity.class));
                    // Hides the points value while logged out; loadDataToUi shows it again once a
                    // user is drawn.
                    tvPoints.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.llMyAct:
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    MyActListActivity.JumpActListActivity(this);
                } else {
                    startActivity(new Intent(MeActivity.this, LoginActivity.class));
                }
                break;
            case R.id.llMyNote: {
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    MyNoteActivity.JumpMyNoteActivity(this);
                } else {
                    startActivity(new Intent(MeActivity.this, LoginActivity.class));
                }
                break;
            }
            case R.id.llSettings:
                Intent intent2 = new Intent(MeActivity.this, MainSettingActivity.class);
                startActivity(intent2);
                break;
            case R.id.llInvitation:
                // Toggles the invitation panel. Collapsing hides both the input row and the gift
                // row and points the arrow down. Expanding shows the input row, reveals the gift
                // row only once an activated InviteInfo exists, and points the arrow up.
                if (llInvitationInput.getVisibility() == View.VISIBLE) {
                    llInvitationInput.setVisibility(View.GONE);
                    layoutInviteGift.setVisibility(View.GONE);
                    ivInvitationArrow.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_arrow_down));
                } else {
                    llInvitationInput.setVisibility(View.VISIBLE);
                    if(invitation != null && invitation.getInviteInfo()!=null){
                        layoutInviteGift.setVisibility(View.VISIBLE);
                    }
                    ivInvitationArrow.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_arrow_up));
                }
                break;
            case R.id.tvSubmitCode:
                // Submits only while the label still reads 提交 (submit). After activation,
                // inviteCodeUi replaces that text with the activation date, so later taps do
                // nothing.
                if (tvSubmitCode.getText().toString().equals("提交")) {
                    submitInviteCode();
                }
                break;
            case R.id.textview_gift: {
                // GiftActivity opens only while the label shows the please-select-gift prompt;
                // once giftUi writes the chosen gift, taps are ignored.
                if (textViewGift.getText().toString().equals(getString(R.string.please_select_gift))) {
                    Intent intent1 = new Intent(MeActivity.this, GiftActivity.class);
                    startActivityForResult(intent1, REQUEST_Gift);
                }
                break;
            }
            case R.id.layout_my_zhiku: {
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(this, MyZhikuActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            }
            case R.id.llMyLive:
            // Two ids open the same live screen.
            case R.id.layout_my_live: {
                if (DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(this, MyLiveActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            }
            case R.id.textview_submit_code: {
                if (textviewSubmit.getText().toString().equals("提交")) {
                    submitInviteCode();
                }
                break;
            }
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 0 is Activity.RESULT_CANCELED, so a cancelled gift screen changes
        // nothing. The switch is the sole body of the unbraced if.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 0)
            switch (requestCode) {
                case REQUEST_Gift: {
                    // The invitation is re-read from the local store rather than from the returned
                    // Intent, then giftUi redraws the gift row from it.
                    invitation = MainApplication.getInstance().getLocalInvitation();
                    giftUi(invitation);
                    break;
                }
            }
    }

    /**
     * Fetches invitation state with a GET that also carries the second device id as dk. Status 0
     * stores the invitation locally and draws the panel through loadInviteUi. Any other status,
     * and any transport error, is only logged, so the panel keeps its layout defaults.
     */
    private void initInvitation() {
        Uri.Builder uriBuilder = Uri.parse("https://api.newsportal.example/base/getDownloadInfo").buildUpon()
                .appendQueryParameter("v", "" + MainApplication.version)
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", "" + MainApplication.deviceId)
                .appendQueryParameter("dk", "" + MainApplication.getInstance().getDeviceId_2())
                .appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());
        String uri = uriBuilder.build().toString();
        // Logs only the endpoint: clearQuery drops every parameter, including the token, from the
        // logged URL.
        Log.w("initInvitation", uriBuilder.build().buildUpon().clearQuery().build().toString());
        GsonRequest<InvitationData> request = new GsonRequest<InvitationData>(
                Request.Method.GET,
                uri,
                InvitationData.class,
                new Response.Listener<InvitationData>() {
                    @Override
                    public void onResponse(InvitationData response) {
                        if (response.getStatusCode() == 0) {
                            invitation = response.getInvitation();
                            MainApplication.getInstance().setLocalInvitation(invitation);
                            loadInviteUi();

                        } else {
                            Log.e("initInvitation-error", response.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("MainApplication", error.getMessage(), error);
                    }
                }
        );
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Reads the code from etInviteCode, trimmed, so "  ab12 " is sent as "ab12". Empty input only
     * shows a toast asking for a code. Otherwise both submit labels stay disabled until either
     * listener re-enables them, which blocks a second submission while one is in flight.
     */
    private void submitInviteCode() {
        final String inputCode = etInviteCode.getText().toString().trim();
        if (inputCode.equals("")) {
            MainApplication.getInstance().myToast("请输入邀请码", false, true);
        } else {
            textviewSubmit.setEnabled(false);
            tvSubmitCode.setEnabled(false);

            GsonRequest<InvitationData> request = new GsonRequest<InvitationData>(
                    Request.Method.POST,
                    "https://api.newsportal.example/base/submitPostNum",
                    InvitationData.class,
                    new Response.Listener<InvitationData>() {
                        @Override
                        public void onResponse(InvitationData response) {
                            textviewSubmit.setEnabled(true);
                            tvSubmitCode.setEnabled(true);
                            if (response.getStatusCode() == 0) {

                                // Only a response carrying InviteInfo changes state. Its info is
                                // merged into the invitation already held, or the response becomes
                                // the invitation when none is held, so the cached gift and other
                                // fields survive. Status 0 without InviteInfo only re-enables the
                                // buttons.
                                Invitation invitationNew = response.getInvitation();
                                if (invitationNew != null) {
                                    if (invitationNew.getInviteInfo() != null) {
                                        InviteInfo inviteInfo = invitationNew.getInviteInfo();
                                        if (invitation == null) {
                                            invitation = invitationNew;
                                        }
                                        invitation.setInviteInfo(inviteInfo);
                                        MainApplication.getInstance().setLocalInvitation(invitation);
                                        inviteCodeUi(invitation);
                                        layoutInviteGift.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // Any non-zero status is shown as a wrong-invitation-code toast;
                                // the server's message is not used.
                                MainApplication.getInstance().myToast("邀请码有误", false, false);
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            textviewSubmit.setEnabled(true);
                            tvSubmitCode.setEnabled(true);
                            // Only network failures produce a toast; other Volley errors just
                            // re-enable the buttons silently.
                            if (error instanceof NetworkError) {
                                MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                            }
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("postNum", inputCode);
                    params.put("v", MainApplication.version);
                    params.put("ty", "a");
                    params.put("appid", "1234567890");
                    params.put("dt", MainApplication.deviceId);
                    params.put("tn", MainApplication.getInstance().getToken());
                    params.put("dk", MainApplication.getInstance().getDeviceId_2());
                    return params;
                }
            };
            //添加到请求队列
            RequestManager.getRequestQueue().add(request);
        }
    }

    /**
     * Requests weather through NetRequest and writes the temperature to tvWeather. An icon field
     * containing a comma is split in two: "a,b" loads "a" into ivWeather and "b" into ivWeather1,
     * which is made visible. Otherwise only ivWeather is loaded. Each load uses icon_weather as
     * both placeholder and error image. reqFail and reqError leave the labels unchanged.
     */
    private void getWeather() {

        NetRequest.GetRequest("/oam/getWeatherInfo", WeatherData.class, new HttpHandler<WeatherData>() {
            @Override
            public void reqSuccess(WeatherData response) {
                tvWeather.setText(response.getWeather().getTemperature());
                // Only the first two comma-separated parts are used; any further icons are
                // ignored.
                if (response.getWeather().getIcon().contains(",")) {
                    ivWeather1.setVisibility(View.VISIBLE);
                    String[] icons = response.getWeather().getIcon().split(",");
                    Picasso.with(MeActivity.this).load(icons[0] + "?imageView2/2/h/34").placeholder(R.mipmap.icon_weather).error(R.mipmap.icon_weather).into(ivWeather);
                    Picasso.with(MeActivity.this).load(icons[1] + "?imageView2/2/h/34").placeholder(R.mipmap.icon_weather).error(R.mipmap.icon_weather).into(ivWeather1);
                } else {

                    Picasso.with(MeActivity.this).load(response.getWeather().getIcon() + "?imageView2/2/h/34").placeholder(R.mipmap.icon_weather).error(R.mipmap.icon_weather).into(ivWeather);
                }


            }

            @Override
            public void reqFail(WeatherData response) {

            }

            @Override
            public void reqError(String error) {

            }

            @Override
            public Map<String, String> getsParams() {
                Map<String, String> map = new HashMap<String, String>();
                // With no location, a fixed default city, its code and province, with an empty
                // district, is stored in the field, so later calls reuse it. The location label is
                // not updated with it.
                if (locateCity == null) {
                    locateCity = new LocateCity();
                    locateCity.setCity("郑州");
                    locateCity.setCity_code("410100");
                    locateCity.setProvince("河南");
                    locateCity.setDistrict("");
                }
                map.put("city", locateCity.getCity());
                map.put("city_code", locateCity.getCity_code());
                map.put("district", locateCity.getDistrict());
                map.put("province", locateCity.getProvince());
                return map;
            }
        });
    }

    /**
     * Posts one key and value for the cached user along with the common version, platform, app,
     * device and token parameters. On status 0 the value is written as the cached user's icon URL
     * and stored locally, which matches its call from UpQiniuSuccess. Other statuses toast the
     * server's message, and only network failures toast an error.
     */
    public void saveUserInfo(final String key, final String value) {
        GsonRequest<UserData> request = new GsonRequest<UserData>(
                Request.Method.POST,
                "https://api.newsportal.example/user/updateUserInfo",
                UserData.class,
                new Response.Listener<UserData>() {
                    @Override
                    public void onResponse(UserData response) {
                        if (response.getStatusCode() == 0) {
                            user.setIconUrl(value);
                            MainApplication.getInstance().setLocalUser(user);

                        } else {
                            MainApplication.getInstance().myToast(response.getMessage(), false, false);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error instanceof NetworkError) {
                            MainApplication.getInstance().myToast(getString(R.string.net_error), false, false);
                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The user id is read from the cached user when Volley builds the body, not when
                // saveUserInfo is called.
                params.put("userId", user.getUserId());
                params.put(key, value);
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", MainApplication.getInstance().getToken());
                return params;
            }
        };
        //添加到请求队列
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * A funStatus of 0 hides the whole invitation entry. Any other value draws the activated code
     * and the gift from the current invitation.
     */
    private void loadInviteUi() {
        if (invitation.getFunStatus() == 0) {
            llInvitation.setVisibility(View.GONE);
        } else {
            inviteCodeUi(invitation);
            giftUi(invitation);
        }
    }

    /**
     * With an activated InviteInfo, fills both code fields with its number and disables editing.
     * Both submit labels are replaced with 激活日期 (activation date) followed by the date built from
     * the stored seconds. Without InviteInfo, nothing changes and the submit prompt stays.
     */
    private void inviteCodeUi(Invitation invitation) {
        InviteInfo inviteInfo = invitation.getInviteInfo();
        if (inviteInfo != null) {
            editTextInviteCode.setText(String.valueOf(inviteInfo.getNum()));
            editTextInviteCode.setEnabled(false);

            etInviteCode.setText(String.valueOf(inviteInfo.getNum()));
            etInviteCode.setEnabled(false);

            // Moving the label text away from 提交 is what makes onClick ignore further submit taps.
            textviewSubmit.setText("激活日期" + DateUtils.getDateFromSeconds(inviteInfo.getTime()));
            tvSubmitCode.setText("激活日期" + DateUtils.getDateFromSeconds(inviteInfo.getTime()));
        }
    }

    /**
     * Draws the chosen gift. Type 1 shows the gift name; any other type shows its comment. The
     * claim time is shown after 领取时间 (claim time), and the arrow is hidden. A null invitation or
     * gift leaves the row unchanged, so the select prompt and arrow remain.
     */
    private void giftUi(Invitation invitation) {
        if (invitation != null) {
            InviteGift inviteGift = invitation.getInviteGift();
            if (inviteGift != null) {
                // Replacing the prompt text here is what stops onClick from reopening
                // GiftActivity.
                if (inviteGift.getGiftType() == 1) {
                    textViewGift.setText(inviteGift.getGiftName());
                } else {
                    textViewGift.setText(inviteGift.getGiftComment());
                }
                textViewGiftTime.setText("领取时间" + DateUtils.getDateFromSeconds(inviteGift.getGiftTime()));
                imageViewGiftArrow.setVisibility(View.GONE);
            }
        }
    }
}
