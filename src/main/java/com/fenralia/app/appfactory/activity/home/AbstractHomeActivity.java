/*
 * Base class for the app's home screen, built on a sliding-menu activity. Setup does not happen in
 * onCreate. The first onResume calls showView, which runs the subclass's initalize, configures the
 * side menu, and posts delayCall 100 ms later. delayCall copies server display switches into
 * GlobalSwitch, registers local and system broadcast receivers, starts statistics and the version
 * check, and may prompt for push permission. onDestroy unregisters the receivers that delayCall
 * registered. The back key, side-menu state (mSliding, leftMenu) and the root view (mRootView)
 * from the superclass are shared across these steps.
 */
package com.fenralia.app.appfactory.activity.home;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.SharedPreferencesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.priromex.R;

import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.Util;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.fenralia.app.appfactory.dexapplication.AppInit;
import com.fenralia.app.appfactory.dexapplication.MultipleDexApplication;
import com.fenralia.app.appfactory.dialog.DialogUtils;
import com.fenralia.app.appfactory.fragment.home.NewUserCenterHomeFragment;
import com.fenralia.app.appfactory.model.RedEnvelopeListData;
import com.fenralia.app.appfactory.utils.UpdateConfigs;
import com.fenralia.app.appfactory.utils.UserAgreementUtils;
import com.fenralia.app.assembly.broadcast.NetStatusBroadcast;
import com.fenralia.app.assembly.interfaces.OnUpdateClickListener;
import com.fenralia.app.assembly.util.FileUtil;
import com.fenralia.app.assembly.util.LogcatHelper;
import com.fenralia.app.assembly.util.StringUtils;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.UpdateUiFactory4FenraLia;
import com.fenralia.app.cloud.ijkplayersdk.video.MultiUtils;
import com.fenralia.app.model.PgyerUpdateBean;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.broadcast.AudioBackgroundBroad;
import com.fenralia.app.newsmodule.broadcast.AudioVodBroadcast;
import com.fenralia.app.newsmodule.service.UpdateService;
import com.fenralia.app.newsmodule.utils.Addintegral;
import com.fenralia.app.newsmodule.utils.AudioFloatWinUtils;
import com.fenralia.app.newsmodule.utils.ComponentClickUtils;
import com.fenralia.app.reslib.analysis.AnalysisUtils;
import com.fenralia.app.reslib.broadcast.GeneralBroadcast;
import com.fenralia.app.reslib.broadcast.HomeBtnReciver;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.GlobalSwitch;
import com.fenralia.app.share.SocialShareControl;
import com.fenralia.app.style.dahe.collect.CollectTools;
import com.fenralia.app.style.dahe.requsetbody.UserLoginBody;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.utils.RxUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.util.StatisticUtil;
import com.fenralia.app.view.floatwin.FloatButtonGroup;
import com.fenralia.location.AppLocationUtils;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public abstract class AbstractHomeActivity extends SlidingFragmentActivity4ChangeTheme implements GeneralBroadcast.BroadcastReciveHandle, NetStatusBroadcast.NetStatusHandle {
    AudioBackgroundBroad audioActionBroad;
    AudioVodBroadcast audioVodBroadcast;
    AudioFloatWinUtils audioFloatWinUtils;
    protected GeneralBroadcast broadcast;
    protected HomeBtnReciver homeBtnReciver;
    /**
     * True for 2 s after a first back press. A second press while it is true exits the app.
     */
    private boolean isExit;
    UpdateUiFactory4FenraLia mUpdateUiFactory4FenraLia;
    NetStatusBroadcast netStatusBroadcast;
    /**
     * The same listener instance serves both the open and the opened callbacks, and closeListener
     * serves both close callbacks. Each callback can therefore fire twice per menu movement.
     */
    MenuOpenListener openedListener = new MenuOpenListener();
    MenuCloseListener closeListener = new MenuCloseListener();
    /**
     * clearAudioPlayShare clears a preference file whose literal name equals this value.
     */
    protected final String REPLAY_MARK_FLAG = "REPLAY_MARK_FLAG";
    /**
     * Both update receivers listen for the same local action. Only mUpdateReceiver is registered
     * by delayCall; this one is registered only if initUpdateReciver4FenraLia is called.
     */
    BroadcastReceiver mUpdateReceiver4FenraLia = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("test", "update brodcast onReceive:l?");
            // updateAPP reads the PgyerUpdateBean that checkVersion4FenraLia put into the
            // UpdateService intent under the same extra key.
            AbstractHomeActivity.this.updateAPP(intent);
        }
    };
    BroadcastReceiver mUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("test", "update brodcast onReceive:l?");
            // This receiver only hands off to UpdateConfigs. It does not read any extra from the
            // intent.
            new UpdateConfigs(AbstractHomeActivity.this).updateInfoAfter(AbstractHomeActivity.this);
        }
    };
    /**
     * Makes the back key do nothing for 1 s after a press that left full-screen video, so one
     * press can't also start the exit prompt.
     */
    boolean isOutFull = false;
    SparseArray<DialogFragment> interactDialgList = new SparseArray<>();
    /**
     * One-shot guard so showView's setup runs only on the first onResume of this instance.
     */
    boolean flag = false;

    /**
     * Subclass hook called once from showView, before initMenu. showView dereferences mRootView
     * right after initMenu, so mRootView must be non-null by then. initMenu silently does nothing
     * if mSliding is still null.
     */
    public abstract void initalize();

    static {
        // Runs at class load, before any instance exists, so FloatButtonGroup uses
        // ComponentClickUtils for clicks from the start.
        FloatButtonGroup.ComponentClickClass = ComponentClickUtils.class;
    }

    public AbstractHomeActivity() {
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected final void clearAudioPlayShare() {
        // commit writes synchronously, so both preference files are empty when this method
        // returns.
        getSharedPreferences("Audio", 0).edit().clear().commit();
        getSharedPreferences("REPLAY_MARK_FLAG", 0).edit().clear().commit();
    }

    /**
     * Only runs for a logged-in user. The privacy text is saved only when the response state is
     * true, data.meta has a non-empty privacy and extime, and both date comparisons are negative.
     * A missing meta object throws inside the try and is only printed.
     */
    private void checkUserAgreementRead() {
        final UserInfo userInfo = UserInfo.getUserInfo(this);
        if (userInfo.isLogin()) {
            DataInvokeUtil.getLanmeLorApi().getPrivacyPolicy().compose(RxUtils.schedulersTransformer()).subscribe(new Observer<JSONObject>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(JSONObject response) {
                    Log.d(AbstractHomeActivity.this.TAG, "checkUserAgreementRead success");
                    if (response.optBoolean("state")) {
                        try {
                            JSONObject dataObject = response.optJSONObject("data");
                            if (dataObject != null) {
                                JSONObject metaObject = dataObject.optJSONObject("meta");
                                String privacy = metaObject.optString("privacy");
                                String extime = metaObject.optString("extime");
                                if (TextUtils.isEmpty(privacy) || TextUtils.isEmpty(extime)) {
                                    Log.e(AbstractHomeActivity.this.TAG, "checkUserAgreementRead success but privacy or privacy is null");
                                    return;
                                }
                                // Starts as the stored agree time turned into a string. If
                                // formatting below fails, that raw value stays and is what gets
                                // compared with extime.
                                String agreeTime = UserAgreementUtils.getInstance(AbstractHomeActivity.this.getApplication()).getAgreeTime() + "";
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                if (!TextUtils.isEmpty(agreeTime)) {
                                    try {
                                        agreeTime = sdf.format(Long.valueOf(UserAgreementUtils.getInstance(AbstractHomeActivity.this.getApplication()).getAgreeTime()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                String nowTime = sdf.format(new Date());
                                Log.d(AbstractHomeActivity.this.TAG, "checkUserAgreementRead success extime:: " + extime + "  nowTime:: " + nowTime + "  agreeTime:: " + agreeTime);
                                // Both comparisons must be negative: agreeTime against extime, and
                                // extime against the current time. Both strings use the yyyy-MM-dd
                                // HH:mm:ss pattern from sdf.
                                if (UserAgreementUtils.compareDate(agreeTime, extime) < 0 && UserAgreementUtils.compareDate(extime, nowTime) < 0) {
                                    UserAgreementUtils.getInstance(AbstractHomeActivity.this.getApplication()).saveData(privacy);
                                }
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    Log.e(AbstractHomeActivity.this.TAG, "checkUserAgreementRead onError " + e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Only runs for a logged-in user. The list arrives as a JSON string in data and is parsed with
     * Gson. The dialog appears only when the parse gives a non-null object whose meta list has at
     * least one entry. Parse failures are caught and logged.
     */
    private void checkRedEnvelope() {
        final UserInfo userInfo = UserInfo.getUserInfo(this);
        if (userInfo.isLogin()) {
            DataInvokeUtil.getLanmeLorApi().redPacketList(userInfo.getUserid(), 0, 1, 10).compose(RxUtils.schedulersTransformer()).subscribe(new Observer<JSONObject>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(JSONObject response) {
                    if (response.optBoolean("state")) {
                        String data = response.optString("data");
                        try {
                            RedEnvelopeListData listData = new Gson().fromJson(data, RedEnvelopeListData.class);
                            if (listData != null && listData.getMeta() != null && listData.getMeta().size() != 0) {
                                DialogUtils.showRedEnvelopeDialog(AbstractHomeActivity.this, listData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(AbstractHomeActivity.this.TAG, "checkRedEnvelope onNext error");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    Log.d(AbstractHomeActivity.this.TAG, "checkRedEnvelope onError  " + e);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * Runs once per activity instance, 100 ms after showView, on the UI thread through
     * mRootView.postDelayed. Receiver registration happens here, not in onCreate. This is why
     * onDestroy null-checks most receiver fields.
     */
    void delayCall() {
        // Each count switch is on only for a value above zero. Zero or a negative value turns it
        // off.
        GlobalSwitch.allowShowHitCount = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getShow_hit_count() > 0;
        GlobalSwitch.allowShowInteractionCount = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getShow_interaction_count() > 0;
        GlobalSwitch.allowShowPublishDate = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getShow_publish_date() > 0;
        GlobalSwitch.allowShowSource = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getShow_source() > 0;
        GlobalSwitch.allowShowComment = AppFactoryGlobalConfig.getAppServerConfigInfo(this).isAllowShowComment();
        initBroadcaseReciver();
        initHomeBtnBroadCast();
        initNetStatusBroad();
        initAudioFloatWin();
        initStatistic();
        checkVersion();
        initUpdateReciver();
        // The push prompt is posted 3 s later and only when notifications are currently disabled
        // for the app. showOpenPushDialog applies its own interval check on top of this.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            this.mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AbstractHomeActivity.this.showOpenPushDialog();
                }
            }, 3000L);
        }
    }

    /**
     * Returns true when the activity is finishing, when a forced update is started, or when an
     * optional update prompt is shown. It returns false when no update is needed. delayCall
     * ignores the result.
     */
    private boolean checkVersion() {
        if (this.isFinish) {
            return true;
        }
        UpdateConfigs updateConfigs = new UpdateConfigs(this);
        AppFactoryGlobalConfig.ServerAppConfigInfo mInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(this);
        // is_force equal to 1 forces the update without asking isNeedUpdate. For example, is_force
        // 1 with the same version still calls forceUpdate.
        if (mInfo.getIs_force() == 1) {
            updateConfigs.forceUpdate(this, mInfo.getUpdate_url(), mInfo.getAndroid_update_message());
            return true;
        } else if (!updateConfigs.isNeedUpdate(mInfo.getAndroid_update_versio())) {
            return false;
        } else {
            // The continue callback is empty, so choosing to continue only closes the prompt from
            // this class's point of view.
            updateConfigs.updateInfo(this, new UpdateConfigs.OnContinueListener() {
                @Override
                public void onContinue() {
                }
            }, mInfo.getUpdate_url(), mInfo.getAndroid_update_message());
            return true;
        }
    }

    /**
     * Registers a Pgyer update check that is not forced, allows no retry and keeps older APKs.
     * When an update exists, the AppBean fields are copied into a PgyerUpdateBean. UpdateService
     * is then started with it under the GET_CONTENT action string used as an extra key.
     */
    final void checkVersion4FenraLia() {
        PgyUpdateManager.Builder builder = new PgyUpdateManager.Builder();
        builder.setForced(false);
        builder.setUserCanRetry(false);
        builder.setDeleteHistroyApk(false);
        builder.setUpdateManagerListener(new UpdateManagerListener() {
            @Override
            public void onNoUpdateAvailable() {
                Log.d("pgyer", "there is no new version");
            }

            @Override
            public void onUpdateAvailable(AppBean appBean) {
                Log.d("pgyer", "there is new version can update" + ("new versionCode is " + appBean.getVersionCode()));
                PgyerUpdateBean bean = new PgyerUpdateBean();
                bean.setDownloadURL(appBean.getDownloadURL());
                bean.setReleaseNote(appBean.getReleaseNote());
                bean.setVersionCode(appBean.getVersionCode());
                bean.setVersionName(appBean.getVersionName());
                Intent serviceIntent = new Intent(AbstractHomeActivity.this, UpdateService.class);
                serviceIntent.putExtra("android.intent.action.GET_CONTENT", bean);
                AbstractHomeActivity.this.startService(serviceIntent);
            }

            @Override
            public void checkUpdateFailed(Exception e) {
                Log.e("pgyer", "check update failed ", e);
            }
        });
        builder.register();
    }

    /**
     * Listens for the same local action as initUpdateReciver, but routes to updateAPP instead of
     * UpdateConfigs.
     */
    final void initUpdateReciver4FenraLia() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenralia.app.chinalmcloud.updateapps");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mUpdateReceiver4FenraLia, intentFilter);
    }

    /**
     * The dialog gets the bean from the GET_CONTENT extra. Confirming installs the file update.apk
     * from FileUtil.FILEAPK.
     */
    protected void updateAPP(Intent intent) {
        Uri uri = (Uri) intent.getParcelableExtra("android.intent.action.ATTACH_DATA");
        this.mUpdateUiFactory4FenraLia = new UpdateUiFactory4FenraLia();
        final PgyerUpdateBean pgyerUpdateBean = (PgyerUpdateBean) intent.getParcelableExtra("android.intent.action.GET_CONTENT");
        this.mUpdateUiFactory4FenraLia.getUpdateDialog(this, pgyerUpdateBean, new OnUpdateClickListener() {
            @Override
            public void onCancel() {
                AbstractHomeActivity.this.mUpdateUiFactory4FenraLia.Dissmiss();
            }

            @Override
            public void onMakeSure() {
                Uri apkUri;
                Intent installIntent = new Intent("android.intent.action.VIEW");
                // Needed because the package installer is started as a new task.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                File file = new File(FileUtil.FILEAPK + "/update.apk");
                if (Build.VERSION.SDK_INT >= 24) {
                    apkUri = FileProvider.getUriForFile(AbstractHomeActivity.this, AbstractHomeActivity.this.getPackageName() + ".provider", file);
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    apkUri = Uri.fromFile(file);
                }
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                AbstractHomeActivity.this.startActivity(installIntent);
                AbstractHomeActivity.this.mUpdateUiFactory4FenraLia.Dissmiss();
            }
        });
    }

    /**
     * Registered from delayCall and unregistered in onDestroy, both with LocalBroadcastManager, so
     * only in-process broadcasts reach it.
     */
    final void initUpdateReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenralia.app.chinalmcloud.updateapps");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mUpdateReceiver, intentFilter);
    }

    /**
     * Acts only when a newer version is needed and a network is connected. On Wi-Fi it downloads
     * from android_update_url without asking. On any other network it shows the update prompt
     * instead.
     */
    final void checkIsNeedUpdate() {
        UpdateConfigs updateConfigs = new UpdateConfigs(this);
        if (updateConfigs.isNeedUpdate(AppFactoryGlobalConfig.getAppServerConfigInfo(this).getAndroid_update_versio()) && StringUtils.isNetConnected(this)) {
            if (StringUtils.isWifiConnected(this)) {
                updateConfigs.wifiToDownLoadApp(this, AppFactoryGlobalConfig.getAppServerConfigInfo(this).getAndroid_update_url());
            } else {
                updateConfigs.updateInfo(this);
            }
        }
    }

    protected final void initStatistic() {
        // Both calls get the application context rather than the activity.
        StatisticUtil.callStartStatistic(getApplicationContext());
        StatisticUtil.callFirstOpenStatistic(getApplicationContext());
    }

    /**
     * CLOSE_SYSTEM_DIALOGS comes from the system, so this receiver is registered on the activity
     * context and not on LocalBroadcastManager. onDestroy unregisters it the same way.
     */
    void initHomeBtnBroadCast() {
        this.homeBtnReciver = new HomeBtnReciver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        registerReceiver(this.homeBtnReciver, intentFilter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode 4 is the back key. When isHigh is set, back goes to the superclass unchanged.
        // Otherwise an open menu is closed and the event is consumed, or else the exit logic runs
        // and super.onKeyDown is skipped.
        if (!this.isHigh && keyCode == 4) {
            if (this.mSliding.isMenuShowing()) {
                this.mSliding.showContent();
                return true;
            }
            exitBy2Click();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back-press exit logic with four outcomes, checked in order. A press inside the 1 s
     * full-screen window is ignored. Full-screen video is left instead of exiting. A launch with
     * the HOME_ARGS_FROM_BENXI extra just finishes. Otherwise the double-press exit applies.
     * Example: a press at 0 s shows the toast, a press at 1.5 s exits, and a press at 2.5 s would
     * only show the toast again.
     */
    protected final void exitBy2Click() {
        Timer tExit;
        if (this.isOutFull) {
            return;
        }
        if (MultiUtils.isFull) {
            this.isOutFull = true;
            sendOutFull();
            // The reset runs on the Timer's own thread, not on the UI thread.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    AbstractHomeActivity.this.isOutFull = false;
                }
            }, 1000L);
            return;
        }
        boolean fromZike = getIntent().getBooleanExtra("HOME_ARGS_FROM_BENXI", false);
        // An activity started with this extra set to true finishes on the first back press, with
        // no toast and without killing the process.
        if (fromZike) {
            finish();
            return;
        }
        if (!this.isExit) {
            this.isExit = true;
            Toast.makeText(this, R.string.exit_app, Toast.LENGTH_SHORT).show();
            tExit = new Timer();
        } else {
            // The offline event is sent before shutdown, and it carries the session duration.
            collect("offline");
            // After 50 ms this finishes the activity, records the kill in analytics, stops the
            // logcat helper, and then ends the whole process, not just this activity.
            Util.awaitUpdateUi(50L, new CodeSnippet() {
                @Override
                public void code(Object bean) {
                    AbstractHomeActivity.this.finish();
                    AnalysisUtils.killAppAnalysis(AbstractHomeActivity.this);
                    LogcatHelper.getInstance(AbstractHomeActivity.this).stop();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            });
            return;
        }
        tExit.schedule(new TimerTask() {
            @Override
            public void run() {
                AbstractHomeActivity.this.isExit = false;
            }
        }, 2000L);
    }

    private void collect(String action_type) {
        UserLoginBody loginBody = new UserLoginBody(this, AppConfig.userInfo);
        loginBody.action_type = action_type;
        loginBody.access_way = "app";
        loginBody.ip = AppConfig.ipAddress;
        if (action_type.equals("offline")) {
            // Elapsed milliseconds since MultipleDexApplication.startTime, divided by 1000 with
            // integer division. For example, 125,400 ms gives "125".
            loginBody.duration = "" + ((System.currentTimeMillis() - MultipleDexApplication.startTime) / 1000);
        }
        // The outcome is only logged. Nothing in this class waits for it.
        CollectTools.Companion.collectLogin(loginBody, new CollectTools.OnCollectListener() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG", "login collect:" + response);
            }

            @Override
            public void onFail() {
                Log.e("TAG", "login collect: failed");
            }
        });
    }

    protected final void sendOutFull() {
        Intent intent = new Intent();
        // Reaches only receivers registered with LocalBroadcastManager for MultiUtils.outFullbord
        // in this process.
        intent.setAction(MultiUtils.outFullbord);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void broadcastRecivehandle(Intent intent) {
        // Broadcasts can arrive before a menu exists, so these are ignored until mSliding is set.
        if (this.mSliding == null) {
            return;
        }
        // Both close actions are handled the same way. Toggling while the menu is showing closes
        // whichever side is open. The open and weather actions registered in initBroadcaseReciver
        // have no effect here, but subclasses may override this method.
        if ("CloseLeftMenu".equals(intent.getAction())) {
            if (this.mSliding.isMenuShowing()) {
                this.mSliding.toggle();
            }
        } else if ("CloseRightMenu".equals(intent.getAction())) {
            if (this.mSliding.isMenuShowing()) {
                this.mSliding.toggle();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means getIntent in exitBy2Click and onSaveInstanceState sees
        // the extras of the newest launch.
        setIntent(intent);
    }

    class MenuOpenListener implements SlidingMenu.OnOpenListener, SlidingMenu.OnOpenedListener {
        MenuOpenListener() {
        }

        @Override
        public void onOpened() {
            AbstractHomeActivity.this.mSliding.showMask();
            AbstractHomeActivity.this.checkUser();
        }

        @Override
        public void onOpen() {
            AbstractHomeActivity.this.mSliding.showMask();
            AbstractHomeActivity.this.checkUser();
        }
    }

    /**
     * Refreshes the user-center menu only for a logged-in user, and only when the left menu is a
     * NewUserCenterHomeFragment.
     */
    private void checkUser() {
        UserInfo info = UserInfo.getUserInfo(this);
        if (info.isLogin()) {
            if (this.leftMenu instanceof NewUserCenterHomeFragment && this.leftMenu != null) {
                NewUserCenterHomeFragment userCenterFragment = (NewUserCenterHomeFragment) this.leftMenu;
                userCenterFragment.refreshLoginInfo(info);
                userCenterFragment.setMenu(true);
            }
        }
    }

    class MenuCloseListener implements SlidingMenu.OnClosedListener, SlidingMenu.OnCloseListener {
        MenuCloseListener() {
        }

        @Override
        public void onClose() {
            AbstractHomeActivity.this.mSliding.hideMask();
        }

        @Override
        public void onClosed() {
            AbstractHomeActivity.this.mSliding.hideMask();
        }
    }

    @Override
    public void finish() {
        // Stops menu broadcasts from reaching a finishing activity before onDestroy runs.
        // onDestroy unregisters the same receiver again when it is non-null.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.broadcast);
        super.finish();
    }

    /**
     * The open and close listeners are set before the menu is attached to the activity.
     * getFitSystemWindow is passed to the menu as is, and in negated form to attachToActivity.
     */
    protected void initMenu() {
        if (this.mSliding == null) {
            return;
        }
        this.mSliding.setOnOpenedListener(this.openedListener);
        this.mSliding.setSecondaryOnOpenListner(this.openedListener);
        this.mSliding.setOnCloseListener(this.closeListener);
        this.mSliding.setOnClosedListener(this.closeListener);
        String frame = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getFrame();
        // These frame styles allow opening the menu by swiping anywhere
        if ("3".equals(frame) || "2".equals(frame) || "5".equals(frame) || "22".equals(frame)) {
            this.mSliding.setTouchModeAbove(0);
        } else {
            this.mSliding.setTouchModeAbove(2);
        }
        this.mSliding.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        this.mSliding.setFadeDegree(0.35f);
        this.mSliding.setFitsSystemWindows(getFitSystemWindow());
        this.mSliding.setFadeEnabled(false);
        this.mSliding.attachToActivity(this, 1, !getFitSystemWindow());
        // The menu's content comes from the sliding_frameleft layout.
        this.mSliding.setMenu(R.layout.sliding_frameleft);
        this.mSliding.setBehindOffset(0.25f);
    }

    /**
     * The result comes only from Utility.isBirdLanguageConfig. The two resource lookups before it
     * do not change it.
     */
    protected final boolean isArable() {
        getResources().getConfiguration();
        getResources().getString(R.string.language_arabic);
        return Utility.isBirdLanguageConfig(this);
    }

    protected void initBroadcaseReciver() {
        this.broadcast = new GeneralBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("OpenLeftMenu");
        intentFilter.addAction("OpenRightMenu");
        intentFilter.addAction("CloseLeftMenu");
        intentFilter.addAction("CloseRightMenu");
        intentFilter.addAction("OpenWeather");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.broadcast, intentFilter);
        // The handle is set after registration. broadcastRecivehandle therefore receives intents
        // only once this line has run.
        this.broadcast.handle = this;
    }

    protected final void Addintegral() {
        SocialShareControl.addSocialShareListener(new SocialShareControl.SocialShareListener() {
            @Override
            public void shareComplete() {
                // Awards points with the code 4 when a share completes. Share errors and cancels
                // award nothing.
                Addintegral.addintegral(AbstractHomeActivity.this, 4);
            }

            @Override
            public void shareError(String channelId, Throwable err) {
            }

            @Override
            public void shareCancel(String channelId) {
            }
        });
    }

    /**
     * ShowAction and HideAction arrive through LocalBroadcastManager. The audio completion action
     * is registered on the context instead, so onDestroy unregisters each one with its own
     * manager.
     */
    protected final void initAudioFloatWin() {
        this.audioFloatWinUtils = new AudioFloatWinUtils(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ShowAction");
        intentFilter.addAction("HideAction");
        this.audioActionBroad = new AudioBackgroundBroad();
        this.audioActionBroad.handle = new AudioBackgroundBroad.AudioBackgroudHandle() {
            @Override
            public void handleAudioAction(final Intent intent) {
                // Any action other than ShowAction, in practice HideAction, closes the float
                // window.
                if ("ShowAction".equals(intent.getAction())) {
                    AbstractHomeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AbstractHomeActivity.this.audioFloatWinUtils.showFloatWin();
                                // A missing data extra makes getLogo throw. That exception is
                                // caught below after the window has already been shown.
                                ArticleItem parcelableExtra = intent.getParcelableExtra("data");
                                CatalogItem catalogItem = intent.getParcelableExtra("catalog");
                                final boolean isAlbum = intent.getBooleanExtra("isAlbum", false);
                                AbstractHomeActivity.this.audioFloatWinUtils.articleItem = parcelableExtra;
                                AbstractHomeActivity.this.audioFloatWinUtils.catalogItem = catalogItem;
                                AbstractHomeActivity.this.audioFloatWinUtils.isAlbum = isAlbum;
                                AbstractHomeActivity.this.audioFloatWinUtils.showImg(parcelableExtra.getLogo());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    AbstractHomeActivity.this.audioFloatWinUtils.closeDesk();
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(this.audioActionBroad, intentFilter);
        this.audioVodBroadcast = new AudioVodBroadcast();
        audioVodBroadcast.audioLiveBroadHanlder = new AudioVodBroadcast.AudioVodBroad() {
            @Override
            public void audioComplete(Intent intent) {
                AbstractHomeActivity.this.audioFloatWinUtils.closeDesk();
            }

            @Override
            public void togglePauseAudio(Intent intent) {
            }

            @Override
            public void updateCurrentTime(Intent intent) {
            }

            @Override
            public void seekComplete() {
            }
        };
        registerReceiver(audioVodBroadcast, new IntentFilter("AudioVodComplete"));
    }

    /**
     * The window can gain focus before delayCall creates audioFloatWinUtils, hence the null check.
     * top holds the top of the visible display frame.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (this.audioFloatWinUtils != null) {
            Rect rectgle = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rectgle);
            this.audioFloatWinUtils.top = rectgle.top;
        }
    }

    /**
     * Listens for the system connectivity change plus the NetStatusCheck action on the activity
     * context. The handle routes results to netstatusChange.
     */
    protected final void initNetStatusBroad() {
        this.netStatusBroadcast = new NetStatusBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("NetStatusCheck");
        registerReceiver(this.netStatusBroadcast, filter);
        this.netStatusBroadcast.handle = this;
    }

    @Override
    public final void netstatusChange(boolean reachApi) {
        // When the API is reachable, all open dialogs are dismissed. Otherwise a message offers a
        // button that opens wireless settings.
        if (reachApi) {
            Utility.dismissAllDialog();
            return;
        }
        Utility.showMessage(this, getResources().getString(R.string.home_tishi), getResources().getString(R.string.network_checktips), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                // Above API 10 the public settings action is used. Older versions address the
                // settings component by name.
                if (Build.VERSION.SDK_INT > 10) {
                    intent = new Intent("android.settings.WIRELESS_SETTINGS");
                } else {
                    intent = new Intent();
                    ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                    intent.setComponent(component);
                    intent.setAction("android.intent.action.VIEW");
                }
                AbstractHomeActivity.this.startActivity(intent);
            }
        }, true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // When the launch intent has fromAPP set to true, no instance state is saved. A recreated
        // activity then starts without its earlier fragment or view state.
        if (!getIntent().getBooleanExtra("fromAPP", false)) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onResume() {
        // A true value in the "user" preferences makes the app run AppInit again before resuming.
        // The flag is then reset to false so this happens once per setting.
        SharedPreferences sp = getSharedPreferences("user", 0);
        if (sp.getBoolean("user", false)) {
            Log.w("APPTAG", "重新初始化======");
            AppInit.initMust(getApplication());
            AppInit.initNormal();
            sp.edit().putBoolean("user", false).commit();
        }
        super.onResume();
        regetLocation();
        // showView must come after super.onResume. Its own guard keeps the full setup to the first
        // resume.
        showView();
    }

    protected void showView() {
        if (this.flag) {
            return;
        }
        this.flag = true;
        initalize();
        initMenu();
        this.mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                AbstractHomeActivity.this.delayCall();
            }
        }, 100L);
        // Creates the shared UserAgreementUtils instance before checkUserAgreementRead uses it.
        // onDestroy destroys the same instance.
        UserAgreementUtils.getInstance(getApplication());
        checkUserAgreementRead();
        checkRedEnvelope();
    }

    /**
     * Uses the cached location until AppLocationUtils.overMaxDelay reports that the interval has
     * passed. After that, a new locator is started and disposed in both callbacks.
     */
    void regetLocation() {
        if (!AppLocationUtils.overMaxDelay()) {
            Log.w("LBS", "未超过最大定位间隔 暂用缓存");
            return;
        }
        // This local variable has the same name as its class. AppLocationUtils.dispose() calls the
        // instance, while AppLocationUtils.LocationModel still names the nested type.
        final AppLocationUtils AppLocationUtils = new AppLocationUtils(this);
        AppLocationUtils.start(this, new AppLocationUtils.AppLocationListener() {
            @Override
            public void getLocationSuccess(AppLocationUtils.LocationModel model) {
                AppLocationUtils.dispose();
                AppFactoryGlobalConfig.locationAddress = model.address;
                AppFactoryGlobalConfig.latitude = model.latitude;
                AppFactoryGlobalConfig.longitude = model.longitude;
            }

            @Override
            public void getLocationFailed() {
                AppLocationUtils.dispose();
                // The stored location is cleared only below API 23 and only when the network is
                // fine. In every other failure case the previous global location is kept.
                if (Build.VERSION.SDK_INT < 23 && Utility.netstatusOk(AbstractHomeActivity.this.getApplicationContext())) {
                    AppFactoryGlobalConfig.locationAddress = null;
                    AppFactoryGlobalConfig.latitude = "";
                    AppFactoryGlobalConfig.longitude = "";
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered with the same manager it was registered on. The null
        // checks cover an activity destroyed before delayCall ran.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mUpdateReceiver);
        if (this.broadcast != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.broadcast);
        }
        if (this.audioActionBroad != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.audioActionBroad);
        }
        if (this.homeBtnReciver != null) {
            unregisterReceiver(this.homeBtnReciver);
        }
        if (this.audioVodBroadcast != null) {
            unregisterReceiver(this.audioVodBroadcast);
        }
        if (this.netStatusBroadcast != null) {
            unregisterReceiver(this.netStatusBroadcast);
        }
        UserAgreementUtils.getInstance(getApplication()).destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The prompt shows on the first check ever, or when openPush is on and more than push_day days
     * have passed since the last prompt. Example: with push_day 3 and the last prompt 4 days ago,
     * 345600000 is greater than 259200000, so it shows.
     */
    protected void showOpenPushDialog() {
        SharedPreferences sharedPreferences = getSharedPreferences("PUSH_PERMISSION_CHECKINTERVAL", 0);
        boolean firstOpenPush = sharedPreferences.getBoolean("FIRST_OPEN_PUSH", true);
        long oldTime = 0;
        // With no saved time, oldTime stays 0. The elapsed time is then the full current epoch
        // value, which exceeds any realistic interval.
        if (sharedPreferences.contains("PUSH_PERMISSION_CHECKINTERVAL")) {
            oldTime = sharedPreferences.getLong("PUSH_PERMISSION_CHECKINTERVAL", 0);
        }
        long timeMillis = System.currentTimeMillis();
        // The day count is converted to milliseconds. For example, push_day 3 gives 3*86400000 =
        // 259200000. The product is computed as long, so large day counts do not overflow.
        long OtherConfig_push_day_time = AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.push_day * 60L * 60 * 24 * 1000;
        if (firstOpenPush || (AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.openPush && timeMillis - oldTime > OtherConfig_push_day_time)) {
            SharedPreferences.Editor ed = sharedPreferences.edit();
            // The time and the first-open flag are saved before the dialog appears, so dismissing
            // it still restarts the interval.
            ed.putLong("PUSH_PERMISSION_CHECKINTERVAL", timeMillis);
            ed.putBoolean("FIRST_OPEN_PUSH", false);
            SharedPreferencesCompat.EditorCompat.getInstance().apply(ed);
            Utility.showMessage(this, getResources().getString(R.string.open_push_permission_title), getResources().getString(R.string.open_push_permission_msg), getString(R.string.open_push_ok), getString(R.string.open_push_no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Utility.jumpNotificationSetting(AbstractHomeActivity.this);
                }
            }, false);
        }
    }

    protected final void initXGPush() {
    }

    @Override
    public int getStatusBarColor() {
        // Full-screen windows get no status bar color
        if ((getWindow().getAttributes().flags & 1024) == 1024) {
            return 0;
        }
        return super.getStatusBarColor();
    }

    public void changedTheme(int previousThemeId, int newThemeId) {
    }
}
