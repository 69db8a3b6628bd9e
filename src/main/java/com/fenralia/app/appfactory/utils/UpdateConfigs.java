package com.fenralia.app.appfactory.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import cn.priromex.R;

import com.norretra.livesdk.view.HintDialog;
import com.fenralia.app.appfactory.dialog.DialogUtils;
import com.fenralia.app.appfactory.dialog.UpdateDialog;
import com.fenralia.app.assembly.service.UpdateDownloadService;
import com.fenralia.app.assembly.util.StringUtils;
import com.fenralia.app.assembly.views.UpdateUiFactory;
import com.fenralia.app.reslib.databinding.UpdateLayoutBinding;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.view.WebBrowser;

/**
 * 说明：应用更新 进行弹出框判断处理的工具类
 */
public class UpdateConfigs {


    public String mUpdate_url;
    Activity mContext;
    /**
     * 强制更新
     */
    public static final int IS_NEED_FORCE_UPDATE = 0x1;
    OnContinueListener mOnContinueListener;

    public UpdateConfigs(Activity context) {
        this.mContext = context;
    }

    /**
     * 强制更新
     */
    public void forceUpdate(Activity context, final String downCode, String
            description) {
        mUpdate_url = downCode;
        UpdateLayoutBinding updateLayoutBinding = UpdateLayoutBinding.inflate(context.getLayoutInflater());
        updateLayoutBinding.LinearLayout.setBackgroundResource(R.drawable.update_shape_bg2);
        // The dialog is built on mContext, the constructor's activity, and cannot be cancelled, so
        // the user must pick a button. Button 0 opens the download page and exits, and any other
        // button ends the process at once.
        HintDialog forceUpdateDialog = new HintDialog(mContext, new HintDialog.HintDialogListener() {
            @Override
            public void onFinish(HintDialog dialog, int which) {
                if (which == 0) {//跳转下载页面
                    toDownLoadApp();
                } else {//直接退出应用
                    Process.killProcess(Process.myPid());   //获取PID
                    System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
                }
            }
        });
        forceUpdateDialog.setPositiveColor(Color.BLACK);
        forceUpdateDialog.setCancel(false);
        forceUpdateDialog.mShow(description, StringUtils.loadResString(mContext, R.string.updateapp), "立即升级", "取消升级");

    }

    /**
     * 简单的版本判断是否需要更新
     *
     * @param oldVersion 服务端版本号
     * @return true 需要升级  false 不需要升级
     */
    public boolean isNeedUpdate(String oldVersion) {
        // Empty input means no update.
        if (TextUtils.isEmpty(oldVersion)) {
            return false;
        }
        try {
            String[] serviceversion = null;
            if (oldVersion.contains(".")) {
                serviceversion = oldVersion.split("\\.");
            } else {
                serviceversion = new String[]{oldVersion};
            }
            // The local version comes from StringUtils.getAppInfo(mContext, 1) split on dots, and
            // the parts are compared as integers from left to right.
            String[] islocalversion = StringUtils.getAppInfo(mContext, 1).split("\\.");

            //版本判断
            for (int i = 0; i < serviceversion.length; i++) {

                // The server has more parts than the local version and all shared parts were
                // equal, so it counts as newer: "1.2.3" against "1.2" returns true here when i is
                // 2.
                if (i == islocalversion.length) {
                    return true;
                }
                // The comparison is numeric, so "2.10" against "2.9" is newer at part 1 since 10 >
                // 9; the first differing part decides.
                if (Integer.parseInt(serviceversion[i]) > Integer.parseInt(islocalversion[i])) {
                    return true;
                } else if (Integer.parseInt(serviceversion[i]) < Integer.parseInt(islocalversion[i])) {
                    return false;
                }

            }
        } catch (Exception e) {

        }
        // Reached when all server parts match, when the server has fewer parts ("1.2" against
        // "1.2.1"), or when any part fails to parse as an integer.
        return false;
    }

    public void updateInfo(Activity context, OnContinueListener onContinueListener, final String downCode, String
            description) {

        mUpdate_url = downCode;
        mOnContinueListener = onContinueListener;
        // The update button opens the link but keeps the app running, and cancel calls the
        // listener, so onContinueListener must be non-null when cancel can be tapped.
        DialogUtils.showUpdateDialog(context, new UpdateDialog.ClickListener() {
            @Override
            public void onUpdateClick() {
                toDownLoadApp(false);
            }

            @Override
            public void onCancelClick() {
                mOnContinueListener.onContinue();
            }
        }, description);
    }

    //升级提示弹窗
    public void updateInfo(Activity context) {
        new UpdateUiFactory().getUpdateDialog(context, AppFactoryGlobalConfig.getAppServerConfigInfo(context).getAndroid_update_message(), AppFactoryGlobalConfig.getAppServerConfigInfo(context).getAndroid_update_url(), AppFactoryGlobalConfig.getAppServerConfigInfo(context).getAndroid_update_versio());


    }

    //后台升级
    public void updateInfoAfter(Activity context) {

        new UpdateUiFactory().getUpdateDialogAfter(context, AppFactoryGlobalConfig.getAppServerConfigInfo(context).getAndroid_update_message(), AppFactoryGlobalConfig.getAppServerConfigInfo(context).getAndroid_update_url(), AppFactoryGlobalConfig.getAppServerConfigInfo(context).getAndroid_update_versio());


    }

    //强制更新
    public void forceUpdateInfo(Activity context) {
        UpdateUiFactory updateUiFactory = new UpdateUiFactory();
        String android_update_message = AppFactoryGlobalConfig.getAppServerConfigInfo(context).getAndroid_update_message();
        String android_update_url = AppFactoryGlobalConfig.getAppServerConfigInfo(context).getAndroid_update_url();
        String android_update_versio = AppFactoryGlobalConfig.getAppServerConfigInfo(context).getAndroid_update_versio();
        // 强制更新
        updateUiFactory.setIsforece(true);
        updateUiFactory.getUpdateDialog(context, android_update_message, android_update_url, android_update_versio);
    }

    /**
     * 跳转到下载页面下载
     */
    private void toDownLoadApp() {
        if (mUpdate_url == null) return;
        Uri uri = Uri.parse(mUpdate_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The intent is started only when some activity can handle it; otherwise nothing happens
        // and the process keeps running.
        if (WebBrowser.WebClient.queryIntentActivities(mContext, intent)) {
            mContext.startActivity(intent);
            Process.killProcess(Process.myPid());   //获取PID
            System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
        }
    }

    /**
     * 跳转到下载页面下载
     */
    private void toDownLoadApp(boolean exit) {
        if (mUpdate_url == null) return;
        Uri uri = Uri.parse(mUpdate_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (WebBrowser.WebClient.queryIntentActivities(mContext, intent)) {
            mContext.startActivity(intent);
            // updateInfo passes false, so the app stays alive after opening the link.
            if (exit) {
                Process.killProcess(Process.myPid());   //获取PID
                System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
            }

        }
    }

    public void wifiToDownLoadApp(Context context, String url) {
        // Hands the link to UpdateDownloadService with isWifi set to true.
        Intent intent = new Intent(context, UpdateDownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("isWifi", true);
        context.startService(intent);

    }

    public interface OnContinueListener {
        void onContinue();
    }
}
