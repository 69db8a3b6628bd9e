/*
 * Hosts the app's main screen: five fragment tabs in a FragmentTabHost, each with a custom
 * indicator view, and it switches tabs when EventBus events arrive. onCreate applies the day or
 * night theme, builds the tabs, and starts a one-shot location request whose result fills the
 * static locateCity; it also starts several update checks. newMessageIcons maps each tab's title
 * to its badge view: makeIndicator fills it and showNewMessageIcon reads it. onStop and onResume
 * share isBackground to send the user to Entrance1Activity after a background timeout, and the
 * back key must be pressed twice within 2000 ms to exit.
 */
package cn.priromex.module.base;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import cn.priromex.R;
import cn.priromex.framework.SelectDrawable;
import cn.priromex.module.base.basis.Basis;
import cn.priromex.module.base.basis.LocateCity;
import cn.priromex.module.city.CityFragment;
import cn.priromex.module.find.FindFragment;
import cn.priromex.module.me.MeFragment;
import cn.priromex.module.news.NewsFragment;
import cn.priromex.module.video.MyVideoFragment;
import cn.priromex.tool.UpdateManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pgyersdk.update.PgyUpdateManager;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jokar.permissiondispatcher.annotation.NeedsPermission;
import org.jokar.permissiondispatcher.annotation.RuntimePermissions;

@RuntimePermissions
public class TabActivity extends BasisActivity {

    private final String TAG = TabActivity.class.getSimpleName();

    /**
     * Set by the first back press and cleared by a Timer thread after 2000 ms; a second press
     * while it is true exits.
     */
    private boolean isExit;//双击退出标志
    /**
     * Set only in onStop when the application reports being in the background; onResume checks it
     * for a timeout and clears it, but the forced-update branch of onResume leaves it set.
     */
    private boolean isBackground;//是否切换到后台（按home键，不是按返回键）

    /**
     * Static, so it is shared across instances; when onResume finds it true it resets it and calls
     * changeTheme to repaint the tab bar.
     */
    public static boolean userChangeTheme = false;
    private FrameLayout flBgShade;

    public FragmentTabHost mTabHost;
    public TabWidget mTabWidget;

    public boolean isConflict = false;

    public LocationClient mLocationClient = null;
    public BDLocationListener myListener;

    /**
     * Replaced with an empty LocateCity on every onCreate and filled only when MyLocationListener
     * receives a fix, so readers may see unset fields until then.
     */
    public static LocateCity locateCity;

    /**
     * Holds the last forced-update dialog so that a later call can dismiss it before showing a new
     * one, which keeps repeated onResume calls from stacking dialogs.
     */
    private AlertDialog forceUpdateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the layout inflated below picks up day or
        // night styling.
        if (MainApplication.getInstance().getNightTheme()) {
            setTheme(R.style.NightThemeNoAnimation);
        } else {
            setTheme(R.style.DayThemeNoAnimation);
        }

        if (Config.userTestVersion) {
            pgyUpdate();
        }

        locateCity = new LocateCity();
        // Calls startLocation at once if fine location is already granted; otherwise it asks for
        // it, and the answer comes back through onRequestPermissionsResult.
        TabActivityPermissionsDispatcher.startLocationWithCheck(this);

        PushAgent.getInstance(this).onAppStart();
        onNewIntent(getIntent());
        setContentView(R.layout.activity_tab);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);//初始化bugly

        // setup must run before any addTab call; the selected tab's fragment is placed in
        // realtabcontent.
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        mTabWidget = (TabWidget) findViewById(android.R.id.tabs);
        // Tab order fixes the indices used elsewhere: 0 news, 1 live, 2 city, 3 find, 4 me; the
        // event handlers and the city rename depend on these positions.
        mTabHost.addTab(mTabHost.newTabSpec("news").setIndicator(makeIndicator(mTabWidget, R.string.news,
                new SelectDrawable(getResources(), R.mipmap.ic_tab_news_check, R.mipmap.ic_tab_news_uncheck))),
                NewsFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("live").setIndicator(makeIndicator(mTabWidget, R.string.live,
                new SelectDrawable(getResources(), R.mipmap.ic_tab_video_check, R.mipmap.ic_tab_video_uncheck))),
                MyVideoFragment.class, null);

        // Mode 0 is MODE_PRIVATE. If either the saved name or the saved id is empty, both are
        // overwritten with fixed defaults so the city tab label is never blank.
        SharedPreferences pref = getSharedPreferences("city", 0);
        String cityName = pref.getString("cityName", "");
        final String cityId = pref.getString("cityId", "");
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cityId)) {
            pref.edit().putString("cityId", "410100").commit();
            pref.edit().putString("cityName", "郑州").commit();
            cityName = "郑州";
        }
        // The shade overlay hides itself when tapped; whether it starts visible is decided at the
        // end of onCreate.
        flBgShade = (FrameLayout) findViewById(R.id.flBgShade);
        flBgShade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flBgShade.setVisibility(View.GONE);
            }
        });

        mTabHost.addTab(mTabHost.newTabSpec("city").setIndicator(makeIndicator(mTabWidget, cityName,
                new SelectDrawable(getResources(), R.mipmap.ic_tab_city_check, R.mipmap.ic_tab_city_uncheck))),
                CityFragment.class, null);

        mTabHost.addTab(mTabHost.newTabSpec("find").setIndicator(makeIndicator(mTabWidget, R.string.find,
                new SelectDrawable(getResources(), R.mipmap.ic_tab_find_check, R.mipmap.ic_tab_find_uncheck))),
                FindFragment.class, null);


        mTabHost.addTab(mTabHost.newTabSpec("me").setIndicator(makeIndicator(mTabWidget, R.string.me,
                new SelectDrawable(getResources(), R.mipmap.ic_tab_me_check, R.mipmap.ic_tab_me_uncheck))),
                MeFragment.class, null);


        // Replaces each indicator's click handling; each listener captures its own tab index in
        // tabIndex.
        for (int i = 0; i < mTabWidget.getChildCount(); i++) {
            final int tabIndex = i;
            mTabWidget.getChildTabViewAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the tab that is already selected posts that tab's refresh event. For
                    // example, if tab 1 is current and tab 1 is tapped, clickTabRefresh1 is posted
                    // and setCurrentTab(1) changes nothing. Tab 3 posts sticky, so a subscriber
                    // that registers later still receives it, and tab 4 posts nothing.
                    if (tabIndex == 0 && mTabHost.getCurrentTab() == tabIndex) {
                        EventBus.getDefault().post(new clickTabRefresh0());//点击TAB0刷新列表
                    } else if (tabIndex == 1 && mTabHost.getCurrentTab() == tabIndex) {
                        EventBus.getDefault().post(new clickTabRefresh1());//点击TAB1刷新列表
                    } else if (tabIndex == 2 && mTabHost.getCurrentTab() == tabIndex) {
                        EventBus.getDefault().post(new clickTabRefresh2());//点击TAB2刷新列表
                    } else if (tabIndex == 3 && mTabHost.getCurrentTab() == tabIndex) {
                        EventBus.getDefault().postSticky(new clickTabRefresh3());//点击TAB3刷新列表
                    }
                    mTabHost.setCurrentTab(tabIndex);
                }
            });
        }


        UmengUpdateAgent.setUpdateCheckConfig(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);//非wifi下也更新
        UmengUpdateAgent.update(this);

        // Registration lets the onEvent methods below receive ChangeCityName, FindSub, VideoSub
        // and ShequAct; onDestroy unregisters.
        EventBus.getDefault().register(this);

        UpdateManager manager = new UpdateManager(this);
        manager.checkUpdate();

        //first to tabactivity ,firstToTabActivity set true.
        if (!MainApplication.getInstance().isFirstToTabActivity()) {
            MainApplication.getInstance().setFirstToTabActivityTrue();
            findViewById(R.id.flBgShade).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.flBgShade).setVisibility(View.GONE);
        }
    }

    private void pgyUpdate() {
        //蒲公英自动更新
        PgyUpdateManager.register(this, "cn.priromex.fileprovider");
    }

    @Subscribe
    public void onEvent(ChangeCityName changeCityName) {
        // Index 2 is the city tab; only the label text changes, and newMessageIcons keeps the key
        // made from the original name.
        TextView tv = (TextView) mTabWidget.getChildTabViewAt(2).findViewById(android.R.id.text1);
        tv.setText(changeCityName.getCityName());
    }

    @Subscribe
    public void onEvent(FindSub findSub) {
        // Index 3 is the find tab.
        mTabHost.setCurrentTab(3);
    }

    @Subscribe
    public void onEvent(VideoSub videoSub) {
        // Index 1 is the live tab.
        mTabHost.setCurrentTab(1);
    }

    @Subscribe
    public void onEvent(ShequAct shequAct) {
        // Index 4 is the me tab.
        mTabHost.setCurrentTab(4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (userChangeTheme) {
            userChangeTheme = false;
            changeTheme();
        }

        Basis basis = MainApplication.getInstance().getLocalBasis();
        // When the locally stored basis flags an update (value 1), only the non-cancelable dialog
        // is shown; analytics, badge refresh and the timeout check are skipped on this resume.
        if (basis != null && basis.getNeedUpdate() == 1) {
            updateDialog(basis.getUpdateInfo(), basis.getUpdateUrl());
        } else {
            MobclickAgent.onResume(this);//友盟统计
            PushAgent.getInstance(this).onAppStart();
            // The me badge is shown if any of the three new-message flags is set; the lookup key
            // getString(R.string.me) matches the key makeIndicator stored for that tab.
            boolean hideOrShow = MessageIconManager.getInstance().getNewFans() || MessageIconManager.getInstance().getNewQuestions() || MessageIconManager.getInstance().getNewAnswers();
            showNewMessageIcon(getString(R.string.me), hideOrShow);

            //判断从后台返回的时间是否超时
            if (isBackground) {
                // After a background stay that the application reports as timed out,
                // Entrance1Activity is started; the flag is cleared whether or not the timeout
                // applied.
                if (MainApplication.getInstance().isBackgroundTimeOut()) {
                    startActivity(new Intent(this, Entrance1Activity.class));
                }
                isBackground = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟统计
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The start time is recorded only when the app as a whole went to the background, so
        // moving to another activity of this app does not arm the timeout.
        if (MainApplication.getInstance().isBackground()) {
            isBackground = true;
            MainApplication.getInstance().saveStartTime();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. The location listener is removed and the
        // client stopped in case no fix arrived before destruction.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
    }

    /**
     * Field-less marker events: subscribers react only to the type, one per tab index 0 to 3.
     */
    public static class clickTabRefresh0 {
    }

    public static class clickTabRefresh1 {
    }

    public static class clickTabRefresh2 {
    }

    public static class clickTabRefresh3 {
    }

    /**
     * Event carrying a new city name that onEvent writes into the city tab label.
     */
    public static class ChangeCityName {
        private String cityName;

        public ChangeCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }

    public static class FindSub {
    }

    public static class VideoSub {
    }

    public static class ShequAct {
    }


    /**
     * Keyed by tab title text, with the indicator's badge view as the value; a duplicate title
     * overwrites the earlier entry.
     */
    HashMap<String, View> newMessageIcons = new HashMap<String, View>();

    /**
     * Inflates the indicator without attaching it, because the tab host adds it; the title gets
     * the icon drawn above it. For the me tab, lifting a finger hides its badge, and returning
     * false lets the tab's own click handling still run.
     */
    private View makeIndicator(TabWidget tabWidget, final int resid, Drawable iconDrawable) {
        View view = getLayoutInflater().inflate(R.layout.tab_indicator, tabWidget, false);
        TextView tabTitle = (TextView) view.findViewById(android.R.id.text1);

        newMessageIcons.put(getString(resid), view.findViewById(android.R.id.icon1));
        tabTitle.setText(getString(resid));
        tabTitle.setCompoundDrawablesWithIntrinsicBounds(null, iconDrawable, null, null);

        if (resid == R.string.me) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        showNewMessageIcon(getString(resid), false);
                    }
                    return false;
                }
            });
        }

        return view;
    }

    /**
     * Same as the resource-id variant but keyed by literal text; the badge-clearing touch listener
     * is added only when the text equals the literal compared below.
     */
    private View makeIndicator(TabWidget tabWidget, final String text, Drawable iconDrawable) {
        View view = getLayoutInflater().inflate(R.layout.tab_indicator, tabWidget, false);
        TextView tabTitle = (TextView) view.findViewById(android.R.id.text1);

        newMessageIcons.put(text, view.findViewById(android.R.id.icon1));
        tabTitle.setText(text);
        tabTitle.setCompoundDrawablesWithIntrinsicBounds(null, iconDrawable, null, null);

        if ("我".equals(text)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        showNewMessageIcon(text, false);
                    }
                    return false;
                }
            });
        }

        return view;
    }

    /**
     * Repaints the tab bar for the current theme. setCurrentTab does nothing for the index already
     * selected, so switching to tab 0 first forces a real switch when the host then selects tab 4.
     */
    private void changeTheme() {
        if (MainApplication.getInstance().getNightTheme()) {
            mTabWidget.setBackgroundColor(getResources().getColor(R.color.tab_bg_night));
        } else {

            mTabWidget.setBackgroundColor(getResources().getColor(R.color.tab_bg));
        }
        mTabHost.setCurrentTab(0);
        mTabHost.setCurrentTab(4);//先定位到第1个tab，再定位到最后一个tab
    }

    /**
     * An unknown title is ignored; INVISIBLE rather than GONE keeps the badge's space in the
     * layout.
     */
    public void showNewMessageIcon(String title, boolean hideOrShow) {
        View view = newMessageIcons.get(title);
        if (view != null) {
            view.setVisibility(hideOrShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 双击back实现退出
     */
    private void exitBy2Click() {
        // Example: a press at 0 ms shows the toast and sets the flag; the timer clears it at 2000
        // ms. A second press at 1500 ms exits, while a press at 2500 ms starts the cycle again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            // The task is sent to the back and finished, then System.exit ends the whole process.
            moveTaskToBack(false);
            finish();
            System.exit(0);
        }
    }

    /**
     * 强制更新弹出窗口
     */
    private void updateDialog(final String updateInfo, final String updateUrl) {
        // If either value is null, no dialog is shown.
        if (updateInfo != null && updateUrl != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.view_force_update_dialog);
            if (forceUpdateDialog != null) {
                forceUpdateDialog.dismiss();
            }
            AlertDialog alertDialog = builder.create();
            forceUpdateDialog = alertDialog;
            // Back and outside touches cannot dismiss it; in this code, tapping the image only
            // opens the URL and the dialog stays open.
            alertDialog.setCancelable(false);
            alertDialog.show();

            // The views are looked up after show(), because the dialog's content view is installed
            // only once it is shown.
            TextView textViewUpdateInfo = (TextView) alertDialog.getWindow().findViewById(R.id.textview_update_info);
            textViewUpdateInfo.setText(updateInfo);
            ImageView imageViewUpdate = (ImageView) alertDialog.getWindow().findViewById(R.id.imageView_update);
            // 最关键在此，把TextView设置成可上下滚动
            textViewUpdateInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
            imageViewUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands updateUrl to whatever app handles ACTION_VIEW for that URI.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                    startActivity(intent);
                }
            });
        }
    }

    //定位相关
    @Override
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public void startLocation() {
        // The listener is kept in a field so onDestroy can unregister it; the client uses the
        // application context so it is not tied to this activity's context.
        myListener = new MyLocationListener();
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数
        initLocation();
        // initLocation must run before start so the options apply to the first request.
        mLocationClient.start();
    }

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            locateCity.setProvince(location.getProvince());
            // Copies the address and coordinates of the fix into the shared locateCity; the
            // coordinates are in the bd09ll system set by initLocation.
            locateCity.setCity(location.getCity());
            locateCity.setDistrict(location.getDistrict());
            locateCity.setStreet(location.getStreet());
            locateCity.setStreet_number(location.getStreetNumber());
            locateCity.setCity_code(location.getCityCode());

            locateCity.setLongitude(location.getLongitude());
            locateCity.setLatitude(location.getLatitude());

            // Stops after the first fix, which together with a scan span of 0 makes this a single
            // lookup.
            mLocationClient.stop();
        }
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(0);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认false，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //请求权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards to the dispatcher, which calls startLocation only if the request was for
        // location and was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TabActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
