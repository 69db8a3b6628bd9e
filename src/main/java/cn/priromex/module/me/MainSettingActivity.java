/*
 * Runs the settings screen: it shows the stored preferences, lets the user change them, and starts
 * the offline download of news pages. onCreate reads each preference from MainApplication or
 * MessageIconManager and shows the matching switch image, binds OffLineDownloadService and starts
 * a polling Handler. onClick either opens another screen or writes a new preference and swaps the
 * paired images. Returning from OfflineActivity with RESULT_OK runs getOfflineData, which sends
 * one news request per offline channel. Each reply reaches onResponse, which gathers page URLs
 * into the service binder through addUrls and starts the download once every channel has been
 * counted. logout queues a server logout request, clears the local session, and closes the screen.
 */
package cn.priromex.module.me;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.CustomDialogFontSize;
import cn.priromex.framework.CustomDialogPrompt1;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.Introduce1Activity;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.MessageIconManager;
import cn.priromex.module.base.channel.Channel;
import cn.priromex.module.base.media.Media;
import cn.priromex.module.base.media.MediaData;
import cn.priromex.module.base.media.MediaManager;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.module.base.news.NewsManager;
import cn.priromex.module.news.NewsFragment;
import cn.priromex.module.news.channelManage.db.ChannelSpDao;
import cn.priromex.module.service.OffLineDownloadService;
import cn.priromex.tool.cache.ACache;
import cn.priromex.tool.cache.DataCleanManager;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for every settings row and switch, and as the
 * Response.Listener<NewsData> that receives each offline channel's news reply.
 */
public class MainSettingActivity extends BasisActivity implements View.OnClickListener,
        Response.Listener<NewsData> {
    /**
     * Parses the entity JSON of embedded news items in addUrls into inner News objects.
     */
    Gson mGson = new Gson();
    private final static String TAG = "MainSettingActivity";
    private LinearLayout layoutVersion;
    private LinearLayout layoutFontSize;
    private LinearLayout layoutCleanCache;
    private LinearLayout layoutAccountSecure;
    private LinearLayout layoutThirdAccount;
    private LinearLayout layoutFunctionIntro;
    private LinearLayout layoutAboutUs;
    private LinearLayout layoutFeedback;
    private LinearLayout layoutOffline;
    private RelativeLayout layoutNotify;
    private RelativeLayout layoutNightTheme;
    private RelativeLayout layoutSaveFlow;
    private Button logoutBtn;
    private LinearLayout layoutLogOut;
    private TextView textViewFontSize;
    private TextView textViewCacheSize;
    private TextView textViewTitle;

    private ImageView ivSwitchOpenNotification;// 打开消息提醒开关
    private ImageView ivSwitchCloseNotification;// 关闭消息提醒开关
    private ImageView ivThemeDay;// 昼
    private ImageView ivThemeNight;// 夜
    private ImageView ivSwitchOpenSaveFlow;// 省流量开关
    private ImageView ivSwitchCloseSaveFow;// 非省流量
    private TextView textViewVersion;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;
    private TextView textView6;
    private TextView textView7;
    private TextView textView8;
    private TextView textView9;
    private TextView textView10;
    private TextView textView11;
    private TextView textView12;

    /**
     * Stays null until the service connects, so the polling Handler checks it before use.
     */
    private OffLineDownloadService.MyBinder myBinder;
    /**
     * Stores the binder when bindService completes; a disconnect leaves the last binder in place.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (OffLineDownloadService.MyBinder) service;
        }
    };

    private Intent intentService;

    /**
     * Message code for the polling Handler; each SEARCH message schedules the next one while a
     * download is still running.
     */
    private final int SEARCH = 1;
    /**
     * Polls the download progress. The chain stops when the screen is finishing, when there is no
     * binder yet, when no URLs are queued, or when the binder reports that the download is
     * finished.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SEARCH:
                    // A SEARCH message that arrives before the service has connected fails this
                    // check and ends the chain; onResponse starts a new chain once a download
                    // begins.
                    if (!isFinishing() && myBinder != null && myBinder.urls.size() != 0) {
                        if (myBinder.isDownloadFinish()) {
                            textViewOfflineDownloading.setText("");
                        } else {
                            // Shows progress as the current URL index over the total, for example
                            // "正在下载3/20" with 20 URLs queued; the "正在下载" prefix is what onClick
                            // tests to decide whether a tap on the offline row stops the download.
                            textViewOfflineDownloading.setText("正在下载" + myBinder.currentUrl + "/" + myBinder.urls.size());
                            mHandler.sendEmptyMessageDelayed(SEARCH, HOME_DELAY_MILLIS);
                        }
                    }
                    break;
            }

            super.handleMessage(msg);
        }

    };
    /**
     * Delay in milliseconds between progress polls; the Handler, onCreate and onResponse all use
     * it.
     */
    private long HOME_DELAY_MILLIS = 1000;
    private TextView textViewOfflineDownloading;
    /**
     * Shared between logout, which shows and dismisses it, and the error listener of the logout
     * request.
     */
    ProgressDialog pd = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main_setting);

        // The title text view is taken from the same title bar so changeThisTheme can recolor it
        // later.
        titleController = new TitleController(this, findViewById(R.id.subTitleBar));
        titleController.setTitleText(getString(R.string.set));
        layoutVersion = (LinearLayout) findViewById(R.id.layout_version);
        layoutNotify = (RelativeLayout) findViewById(R.id.layout_notification);
        layoutNightTheme = (RelativeLayout) findViewById(R.id.layout_night_theme);
        layoutSaveFlow = (RelativeLayout) findViewById(R.id.layout_save_flow);
        textViewTitle = (TextView) findViewById(R.id.subTitleBar).findViewById(R.id.titleText);

        layoutFontSize = (LinearLayout) findViewById(R.id.layout_font_size);
        layoutFontSize.setOnClickListener(this);
        layoutCleanCache = (LinearLayout) findViewById(R.id.layout_clean_cache);
        layoutCleanCache.setOnClickListener(this);
        layoutAccountSecure = (LinearLayout) findViewById(R.id.layout_account_secure);
        layoutAccountSecure.setOnClickListener(this);
        layoutThirdAccount = (LinearLayout) findViewById(R.id.layout_third_account);
        layoutThirdAccount.setOnClickListener(this);
        layoutFunctionIntro = (LinearLayout) findViewById(R.id.layout_function_intro);
        layoutFunctionIntro.setOnClickListener(this);
        layoutAboutUs = (LinearLayout) findViewById(R.id.layout_about_us);
        layoutAboutUs.setOnClickListener(this);
        layoutFeedback = (LinearLayout) findViewById(R.id.layout_feedback);
        layoutFeedback.setOnClickListener(this);
        layoutOffline = (LinearLayout) findViewById(R.id.layout_offline);
        layoutOffline.setOnClickListener(this);
        logoutBtn = (Button) findViewById(R.id.btn_logout);
        logoutBtn.setOnClickListener(this);
        layoutLogOut = (LinearLayout) findViewById(R.id.layout_logout);

        textView1 = (TextView) findViewById(R.id.textview1);
        textView2 = (TextView) findViewById(R.id.textview2);
        textView3 = (TextView) findViewById(R.id.textview3);
        textView4 = (TextView) findViewById(R.id.textview4);
        textView5 = (TextView) findViewById(R.id.textview5);
        textView6 = (TextView) findViewById(R.id.textview6);
        textView7 = (TextView) findViewById(R.id.textview7);
        textView8 = (TextView) findViewById(R.id.textview8);
        textView9 = (TextView) findViewById(R.id.textview9);
        textView10 = (TextView) findViewById(R.id.textview10);
        textView11 = (TextView) findViewById(R.id.textview11);
        textView12 = (TextView) findViewById(R.id.textview12);
        textViewOfflineDownloading = (TextView) findViewById(R.id.textview_offline_downloading);

        textViewVersion = (TextView) findViewById(R.id.textview_version);
        // The version row is display-only and gets no click listener.
        textViewVersion.setText(MainApplication.getInstance().getVersion());
        textViewFontSize = (TextView) findViewById(R.id.textview_font_size);
        // Only the four stored values 50, 100, 150 and 200 map to a label, the same values
        // setFontSize writes; any other value leaves the label as the layout set it.
        int fontSize = MainApplication.getInstance().getFontSize();
        if (fontSize == 50) {
            textViewFontSize.setText("小");
        } else if (fontSize == 100) {
            textViewFontSize.setText("中");
        } else if (fontSize == 150) {
            textViewFontSize.setText("大");
        } else if (fontSize == 200) {
            textViewFontSize.setText("特大");
        }

        textViewCacheSize = (TextView) findViewById(R.id.textview_cache_size);
        // The size is computed synchronously from the app cache directory when the screen opens,
        // and computed again after each clean.
        String cacheSize = DataCleanManager.getCacheSize(getCacheDir());
        textViewCacheSize.setText(cacheSize);

        ivSwitchOpenNotification = (ImageView) findViewById(R.id.iv_switch_open_notification);
        ivSwitchOpenNotification.setOnClickListener(this);
        ivSwitchCloseNotification = (ImageView) findViewById(R.id.iv_switch_close_notification);
        ivSwitchCloseNotification.setOnClickListener(this);

        ivThemeDay = (ImageView) findViewById(R.id.iv_theme_day);
        ivThemeDay.setOnClickListener(this);
        ivThemeNight = (ImageView) findViewById(R.id.iv_theme_night);
        ivThemeNight.setOnClickListener(this);

        ivSwitchOpenSaveFlow = (ImageView) findViewById(R.id.iv_switch_open_save_flow);
        ivSwitchOpenSaveFlow.setOnClickListener(this);
        ivSwitchCloseSaveFow = (ImageView) findViewById(R.id.iv_switch_close_save_flow);
        ivSwitchCloseSaveFow.setOnClickListener(this);


        // The logout row is only made visible here; when logged out it keeps the visibility from
        // the layout.
        if (MainApplication.getInstance().isLogined()) {
            layoutLogOut.setVisibility(View.VISIBLE);
        }

        // 消息提醒开关: 读取存储的状态, 并按状态显示
        if (MessageIconManager.getInstance().isNotificationOpen()) {
            ivSwitchOpenNotification.setVisibility(View.VISIBLE);
            ivSwitchCloseNotification.setVisibility(View.INVISIBLE);
        } else {
            ivSwitchOpenNotification.setVisibility(View.INVISIBLE);
            ivSwitchCloseNotification.setVisibility(View.VISIBLE);
        }
        //主题：读取存储的状态，并按状态显示
        if (MainApplication.getInstance().getNightTheme()) {
            ivThemeNight.setVisibility(View.VISIBLE);
            ivThemeDay.setVisibility(View.INVISIBLE);
        } else {
            ivThemeNight.setVisibility(View.INVISIBLE);
            ivThemeDay.setVisibility(View.VISIBLE);
        }
        //省流量开关
        if (MainApplication.getInstance().isSaveFlow()) {
            ivSwitchOpenSaveFlow.setVisibility(View.VISIBLE);
            ivSwitchCloseSaveFow.setVisibility(View.INVISIBLE);
        } else {
            ivSwitchOpenSaveFlow.setVisibility(View.INVISIBLE);
            ivSwitchCloseSaveFow.setVisibility(View.VISIBLE);
        }

        // The same intent is used for bindService here and for startService in onResponse, which
        // keeps the service running after unbindService in onDestroy.
        intentService = new Intent(this, OffLineDownloadService.class);
        bindService(intentService, connection, BIND_AUTO_CREATE);

        // Starts the first poll so a download already running in the service shows its progress
        // when the screen opens.
        mHandler.sendEmptyMessageDelayed(SEARCH, HOME_DELAY_MILLIS);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Unbinds before the superclass teardown; a service that onResponse started keeps running
        // on its own after this.
        unbindService(connection);
        super.onDestroy();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch tests only resultCode, so any activity that finishes with RESULT_OK triggers
        // a fresh offline fetch. In this class only OfflineActivity is started for a result.
        switch (resultCode) {
            case RESULT_OK:
                Log.w(TAG, "onActivityResult");
                getOfflineData();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Rows for account security, third-party accounts and feedback check login through
        // DemoHXSDKHelper and send a logged-out user to LoginActivity instead.
        switch (v.getId()) {
            case R.id.layout_account_secure:
                if (!DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, AccountSecureActivity.class));
                }
                break;
            case R.id.layout_third_account:
                if (!DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, ThirdAccountActivity.class));
                }
                break;
            case R.id.layout_function_intro:
                startActivity(new Intent(this, Introduce1Activity.class));
                break;
            case R.id.layout_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.layout_feedback:
                if (!DemoHXSDKHelper.getInstance().isLogined()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, FeedbackActivity.class));
                }
                break;
            case R.id.layout_offline: {
                // The status text doubles as the download state: while it reads "正在下载…" a tap
                // stops the download through the binder, and otherwise the tap opens the offline
                // channel picker.
                if(textViewOfflineDownloading.getText().toString().contains("正在下载")){
                    myBinder.setDownloadFinish();
                    textViewOfflineDownloading.setText("");
                }else {
                    Intent intent = new Intent(this, OfflineActivity.class);
                    // Request code 0 is not checked; onActivityResult reacts only to RESULT_OK.
                    startActivityForResult(intent, 0);
                }
            }
            break;
            case R.id.layout_font_size:
                setFontSize();
                break;
            case R.id.layout_clean_cache:
                // 清除APP内部缓存
                cleanCache();
                break;
            // A tap on the visible "on" image turns the setting off, and a tap on the "off" image
            // turns it on. The notification switches below follow the same pattern.
            case R.id.iv_switch_open_save_flow: //省流量开关，打开
                MainApplication.getInstance().setSaveFlow(false);

                ivSwitchCloseSaveFow.setVisibility(View.VISIBLE);
                ivSwitchOpenSaveFlow.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_switch_close_save_flow: //省流量开关，关闭
                MainApplication.getInstance().setSaveFlow(true);
                ivSwitchCloseSaveFow.setVisibility(View.INVISIBLE);
                ivSwitchOpenSaveFlow.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_switch_open_notification:  //打开消息提醒开关
                MessageIconManager.getInstance().setNotificationOpen(false);

                ivSwitchOpenNotification.setVisibility(View.INVISIBLE);
                ivSwitchCloseNotification.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_switch_close_notification://关闭消息提醒开关
                MessageIconManager.getInstance().setNotificationOpen(true);

                ivSwitchCloseNotification.setVisibility(View.INVISIBLE);
                ivSwitchOpenNotification.setVisibility(View.VISIBLE);
                break;
            // Tapping the visible night image switches to day mode, and tapping the day image
            // switches to night.
            case R.id.iv_theme_night:   //日间
                MainApplication.getInstance().setNightTheme(false);

                ivThemeDay.setVisibility(View.VISIBLE);
                ivThemeNight.setVisibility(View.INVISIBLE);

                // Must run after the visibility swap, because changeThisTheme picks its colors
                // from whether ivThemeDay is visible.
                changeThisTheme();//改变该页面主题

                // Tells other screens listening on the default EventBus that the theme changed,
                // since this method only recolors this screen.
                EventBus.getDefault().post(new NewsFragment.ChangeTheme());
                break;
            case R.id.iv_theme_day:     //夜间模式
                MainApplication.getInstance().setNightTheme(true);
                ivThemeDay.setVisibility(View.INVISIBLE);
                ivThemeNight.setVisibility(View.VISIBLE);

                changeThisTheme();//改变该页面主题

                EventBus.getDefault().post(new NewsFragment.ChangeTheme());
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    /**
     * Blocks outside touches with a progress dialog while the session is torn down, then closes
     * the screen.
     */
    void logout() {
        pd = new ProgressDialog(MainSettingActivity.this);
        String st = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(st);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The server logout is queued before local login state is cleared. userId and token are
        // read when the request is built, so they still hold the logged-in values.
        logoutDhb();
        MainApplication.getInstance().logout();
        MessageIconManager.getInstance().clearAll();
        pd.dismiss();
        // Signs the user off the analytics profile after the local session has been cleared.
        MobclickAgent.onProfileSignOff();
        finish();
    }

    /**
     * Builds a POST logout request and adds it to the shared Volley queue. It returns at once; the
     * listeners run later, often after logout has already finished the screen.
     */
    void logoutDhb() {
        // Captured into final locals here, because getParams runs later when the queue sends the
        // request, by which time logout has already cleared the session.
        final String userId = MainApplication.getInstance().getUserId_2();
        final String token = MainApplication.getInstance().getToken();
        GsonRequest<BaseData> request = new GsonRequest<BaseData>(Request.Method.POST,
                "https://api.newsapp.example/user/logout", BaseData.class,
                new Response.Listener<BaseData>() {

                    @Override
                    public void onResponse(BaseData response) {
                        // A successful reply only logs the server message.
                        Log.i("MainSettingActivity", response.getMessage());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismisses the shared dialog, which logout has usually dismissed already.
                        pd.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", userId);
                params.put("v", MainApplication.version);
                params.put("ty", "a");
                params.put("appid", "1234567890");
                params.put("dt", MainApplication.deviceId);
                params.put("tn", token);
                return params;
            }
        };
        Log.i("MainSettingActivity", request.toString());
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * Asks for confirmation in a dialog; only the OK button clears the app's internal cache.
     */
    private void cleanCache() {
        final CustomDialogPrompt1 customDialog = new CustomDialogPrompt1(this);
        customDialog.show();
        customDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textViewCacheSize.setText("正在清除");
                // Cleaning and resizing both run on the UI thread inside the click, so the label
                // ends up showing the size measured after cleaning.
                DataCleanManager.cleanInternalCache(MainSettingActivity.this);
                String cacheSize = DataCleanManager.getCacheSize(getCacheDir());
                textViewCacheSize.setText(cacheSize);
                customDialog.dismiss();
            }
        });
    }

    /**
     * Each size button stores its value and updates the label to match the mapping in onCreate: 50
     * small, 100 medium, 150 large, 200 extra large.
     */
    private void setFontSize() {
        final CustomDialogFontSize customDialogFontSize = new CustomDialogFontSize(this);
        customDialogFontSize.show();
        customDialogFontSize.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialogFontSize.dismiss();
            }
        });
        customDialogFontSize.getWindow().findViewById(R.id.btn_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().setFontSize(50);
                textViewFontSize.setText("小");
                customDialogFontSize.dismiss();
            }
        });
        customDialogFontSize.getWindow().findViewById(R.id.btn_middle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().setFontSize(100);
                textViewFontSize.setText("中");
                customDialogFontSize.dismiss();
            }
        });
        customDialogFontSize.getWindow().findViewById(R.id.btn_big).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().setFontSize(150);
                textViewFontSize.setText("大");
                customDialogFontSize.dismiss();
            }
        });
        customDialogFontSize.getWindow().findViewById(R.id.btn_extra_big).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().setFontSize(200);
                textViewFontSize.setText("特大");
                customDialogFontSize.dismiss();
            }
        });
    }

    /**
     * Recolors this screen's root, title bar, back icon, rows and labels for the selected theme;
     * it does not recreate the activity.
     */
    private void changeThisTheme() {


        // The visible theme image stands for the current mode, so callers must swap the images
        // before calling this method.
        if (ivThemeDay.getVisibility() == View.VISIBLE) {
            findViewById(R.id.root).setBackgroundColor(getResources()
                    .getColor(R.color.white_soft));
            findViewById(R.id.subTitleBar).setBackgroundColor(getResources()
                    .getColor(R.color.jsh_main_color_eeeeee));
            textViewTitle.setTextColor(getResources().getColor(R.color.black));
            Button back = ((Button) findViewById(R.id.subTitleBar).findViewById(R.id.titleBtnLeft));
            // setCompoundDrawables needs explicit bounds, so they are set from the drawable's
            // minimum size before it is attached.
            Drawable drawable = getResources().getDrawable(R.mipmap.back);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            back.setCompoundDrawables(drawable, null, null, null);
            layoutAccountSecure.setBackgroundColor(getResources().getColor(R.color.white));
            layoutThirdAccount.setBackgroundColor(getResources().getColor(R.color.white));
            layoutFunctionIntro.setBackgroundColor(getResources().getColor(R.color.white));
            layoutAboutUs.setBackgroundColor(getResources().getColor(R.color.white));
            layoutFeedback.setBackgroundColor(getResources().getColor(R.color.white));
            layoutOffline.setBackgroundColor(getResources().getColor(R.color.white));
            layoutVersion.setBackgroundColor(getResources().getColor(R.color.white));
            layoutFontSize.setBackgroundColor(getResources().getColor(R.color.white));
            layoutCleanCache.setBackgroundColor(getResources().getColor(R.color.white));
            layoutNotify.setBackgroundColor(getResources().getColor(R.color.white));
            layoutNightTheme.setBackgroundColor(getResources().getColor(R.color.white));
            layoutSaveFlow.setBackgroundColor(getResources().getColor(R.color.white));

            textView1.setTextColor(getResources().getColor(R.color.black));
            textView2.setTextColor(getResources().getColor(R.color.black));
            textView3.setTextColor(getResources().getColor(R.color.black));
            textView4.setTextColor(getResources().getColor(R.color.black));
            textView5.setTextColor(getResources().getColor(R.color.black));
            textView6.setTextColor(getResources().getColor(R.color.black));
            textView7.setTextColor(getResources().getColor(R.color.black));
            textView8.setTextColor(getResources().getColor(R.color.black));
            textView9.setTextColor(getResources().getColor(R.color.black));
            textView10.setTextColor(getResources().getColor(R.color.black));
            textView11.setTextColor(getResources().getColor(R.color.black));
            textView12.setTextColor(getResources().getColor(R.color.black));
            textViewOfflineDownloading.setTextColor(getResources().getColor(R.color.black));
        } else {

            findViewById(R.id.root).setBackgroundColor(getResources()
                    .getColor(R.color.white_soft_night));
            findViewById(R.id.subTitleBar).setBackgroundColor(getResources()
                    .getColor(R.color.jsh_main_color_night_434343));
            textViewTitle.setTextColor(getResources().getColor(R.color.black_night));
            Button back = ((Button) findViewById(R.id.subTitleBar).findViewById(R.id.titleBtnLeft));
            Drawable drawable = getResources().getDrawable(R.mipmap.back_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            back.setCompoundDrawables(drawable, null, null, null);
            layoutAccountSecure.setBackgroundColor(getResources().getColor(R.color.white_night));
            layoutThirdAccount.setBackgroundColor(getResources().getColor(R.color.white_night));
            layoutFunctionIntro.setBackgroundColor(getResources().getColor(R.color.white_night));
            layoutAboutUs.setBackgroundColor(getResources().getColor(R.color.white_night));
            layoutFeedback.setBackgroundColor(getResources().getColor(R.color.white_night));
            layoutOffline.setBackgroundColor(getResources().getColor(R.color.white_night));
            layoutVersion.setBackgroundColor(getResources().getColor(R.color.white_night));
            layoutFontSize.setBackgroundColor(getResources().getColor(R.color.white_night));
            layoutCleanCache.setBackgroundColor(getResources().getColor(R.color.white_night));
            layoutNotify.setBackgroundColor(getResources().getColor(R.color.white_night));
            layoutNightTheme.setBackgroundColor(getResources().getColor(R.color.white_night));
            layoutSaveFlow.setBackgroundColor(getResources().getColor(R.color.white_night));

            textView1.setTextColor(getResources().getColor(R.color.black_night));
            textView2.setTextColor(getResources().getColor(R.color.black_night));
            textView3.setTextColor(getResources().getColor(R.color.black_night));
            textView4.setTextColor(getResources().getColor(R.color.black_night));
            textView5.setTextColor(getResources().getColor(R.color.black_night));
            textView6.setTextColor(getResources().getColor(R.color.black_night));
            textView7.setTextColor(getResources().getColor(R.color.black_night));
            textView8.setTextColor(getResources().getColor(R.color.black_night));
            textView9.setTextColor(getResources().getColor(R.color.black_night));
            textView10.setTextColor(getResources().getColor(R.color.black_night));
            textView11.setTextColor(getResources().getColor(R.color.black_night));
            textView12.setTextColor(getResources().getColor(R.color.black_night));
            textViewOfflineDownloading.setTextColor(getResources().getColor(R.color.black_night));
        }
    }

    /**
     * Cache handed to each news request; ACache.get is called again on every fetch.
     */
    ACache aCache;
    /**
     * Number of offline channels whose reply has reached onResponse in the current fetch; it is
     * reset to 0 at the start of each fetch.
     */
    int currentOfflineIndex;
    /**
     * Number of channels marked offline in the current fetch; onResponse starts the download once
     * currentOfflineIndex reaches this number.
     */
    int offlineChannelSize;

    /**
     * Collects the user's channels that are marked offline and sends one cached news request per
     * channel. Each reply, or one onResponse(null) per subscription channel, is counted in
     * onResponse.
     */
    private void getOfflineData() {
        aCache = ACache.get(this);
        List<Channel> channelList = new ChannelSpDao(this).getMyChannels();
        List<Channel> channelListOffline = new ArrayList<Channel>();
        for (Channel channel : channelList) {
            int columnId = channel.getColumnId();
            if (MainApplication.getInstance().isChannelOffline(columnId)) {
                channelListOffline.add(channel);
            }
        }

        // The total is fixed before any request is sent, so onResponse can compare its running
        // count against it.
        offlineChannelSize = channelListOffline.size();
        currentOfflineIndex = 0;

        // Called on the bound binder before any URL is added; this needs the service to be
        // connected already.
        myBinder.init();
        for (Channel channel : channelListOffline) {
            int columnId = channel.getColumnId();
            // Cache key for the first page of a channel, for example "newslist_12_page1" for
            // column id 12.
            String key = "newslist_" + columnId + "_page1";
            // Local channels send the city saved in the "city" preferences, defaulting to "0".
            // Every other non-subscription channel sends "0".
            if (channel.getTemplate() == Channel.TEMPLATE_LOCAL) {//模板6: 按所选城市加载
                SharedPreferences pref = getSharedPreferences("city", MODE_PRIVATE);
                String cityId = pref.getString("cityId", "0");
                NewsManager.getInstance().requestGetNewsCache(this, this, 0, columnId, channel.getType(), cityId, key, aCache);
            } else if (channel.getTemplate() == Channel.TEMPLATE_SUBSCRIBE) {//订阅频道
                loadChannelSubscribe(key);
            } else {
                NewsManager.getInstance().requestGetNewsCache(this, this, 0, columnId, channel.getType(), "0", key, aCache);
            }
        }
    }

    /**
     * Each path through this method ends in exactly one onResponse(null) for the subscription
     * channel: after the media reply, or at once when a guest has no subscribed media ids.
     */
    private void loadChannelSubscribe(String key) {
        // A logged-in user is looked up by user id with "-1" as the media ids; a guest sends "-1"
        // as the user id and the locally stored media ids.
        if (MainApplication.getInstance().isLogined()) {
            String userId = MainApplication.getInstance().getUserId_2();
            MediaManager.getInstance().requestGetMediaFollowCache(new Response.Listener<MediaData>() {
                @Override
                public void onResponse(MediaData response) {
                    // The media list is read only when the status code is 0; the channel is
                    // counted either way.
                    if (response.getStatusCode() == 0) {
                        for (int i = 0; i < response.getMediaList().size(); i++) {
                            Media media = response.getMediaList().get(i);
                            News news = media.getNews();
                            if (news != null) {
                                addUrls(news);
                            }
                        }
                    }
                    // A null argument makes the shared callback count this subscription
                    // channel as done. Any subscribed-media URLs have already been added
                    // above.
                    MainSettingActivity.this.onResponse(null);
                }
            }, this, 0, 1, userId, "-1", key, aCache);

        } else {
            // Expected to be non-null, since equals is called on it without a null check.
            String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();
            // With no subscribed media ids no request is sent, so this channel is counted as done
            // directly.
            if (!mediaIds.equals("")) {
                MediaManager.getInstance().requestGetMediaFollowCache(new Response.Listener<MediaData>() {
                    @Override
                    public void onResponse(MediaData response) {
                        // Same handling as the logged-in branch: only a status of 0 adds URLs, and
                        // the channel is counted afterward.
                        if (response.getStatusCode() == 0) {
                            for (int i = 0; i < response.getMediaList().size(); i++) {
                                Media media = response.getMediaList().get(i);
                                News news = media.getNews();
                                if (news != null) {
                                    addUrls(news);
                                }
                            }
                        }
                        MainSettingActivity.this.onResponse(null);
                    }
                }, this, 0, 1, "-1", mediaIds, key, aCache);
            } else {
                MainSettingActivity.this.onResponse(null);
            }
        }
    }

    /**
     * Counts one channel per call. A null argument counts a subscription channel whose URLs were
     * already added, and a non-null one adds the URLs for that channel's news items.
     */
    @Override
    public void onResponse(NewsData response) {

        // Counted before the status check, so a reply with a non-zero status still counts toward
        // the total.
        currentOfflineIndex++;
        if (response != null && response.getStatusCode() == 0) {
            for (int i = 0; i < response.getNewsList().size(); i++) {
                News news = response.getNewsList().get(i);
                addUrls(news);
            }
        }

        // Example: with 3 offline channels the third call makes the count 3 and the download
        // starts if at least one URL was gathered. A request that ends in onErrorResponse does not
        // advance the count.
        if (currentOfflineIndex == offlineChannelSize && myBinder.urls.size() > 0) {
            // Starting the service as well as binding it keeps the download alive after this
            // screen unbinds in onDestroy.
            startService(intentService);
            textViewOfflineDownloading.setText("正在下载");
            myBinder.startDownload();
            // Restarts progress polling, since the chain from onCreate may already have stopped.
            mHandler.sendEmptyMessageDelayed(SEARCH, HOME_DELAY_MILLIS);
        }
    }

    /**
     * Marks the offline status as failed; the status text then no longer holds "正在下载", so a tap on
     * the offline row opens the picker again.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);

        textViewOfflineDownloading.setText("下载失败");
    }

    /**
     * Adds to the binder's URL list only the page links that the news type and entity type select.
     * Null items and all other combinations are skipped.
     */
    private void addUrls(News news) {
        if (news != null) {
            // Type 1 accepts entity types 1, 5, 6, 7, 8 and 10 directly, and type 2 through its
            // embedded item. For example, type 1 with entity 7 adds its link, while type 4 with
            // entity 5 adds nothing.
            if (news.getType() == 1) {
                if (news.getEntityType() == 1 || news.getEntityType() == 10
                        || news.getEntityType() == 5 || news.getEntityType() == 7
                        || news.getEntityType() == 8 || news.getEntityType() == 6) {
                    myBinder.urls.add(news.getContentLink());
                } else if (news.getEntityType() == 2) {
                    // 内嵌新闻: 从实体中解析出内部新闻再取链接
                    News newsInNews = mGson.fromJson(news.getEntity(), News.class);
                    // The link comes from the embedded item, not from the outer item.
                    myBinder.urls.add(newsInNews.getContentLink());
                }
            } else if (news.getType() == 4) {
                if (news.getEntityType() == 1 || news.getEntityType() == 2) {
                    myBinder.urls.add(news.getContentLink());
                }
            }
        }
    }
}
