/*
 * A service that watches connectivity changes from the moment it is created until it is destroyed.
 * It prompts the user only while this app's package owns the top running task. When there is no
 * network it shows a toast. For any network state except 3 it shows a prebuilt dialog whose
 * confirm button turns on the no-image preference. Binding returns a binder that exposes the
 * service instance. isConnected is a static helper that does not depend on the service.
 */
package com.galvedex.news.core;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.Preferences;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.NetWorkType;
import com.galvedex.news.ui.widget.CustomDialog;

import java.util.List;

public class NetService extends Service {

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * service.
     */
    NetRecever netRecever;
    /**
     * Built once in onCreate and reused; it is shown again for each qualifying broadcast.
     */
    CustomDialog dialog;

    @Override
    public IBinder onBind(Intent intent) {

        return new MyBinder();
    }

    @Override
    public void onCreate() {
        initDialog();
        netRecever = new NetRecever();
        // initDialog runs first so the dialog exists before any connectivity broadcast can reach
        // the receiver.
        registerReceiver(netRecever, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        super.onCreate();
    }

    /**
     * 判断app是否在前台
     */
    private boolean isFront() {
    	boolean ret = false;
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 1);
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Only the top task is fetched. The app counts as in front when that task's base
            // activity belongs to this package. Any exception leaves the result false.
            List<ActivityManager.RunningTaskInfo> run = am.getRunningTasks(1);
            if (run.size() > 0) {
                if (pi.packageName.equals(run.get(0).baseActivity.getPackageName())) {
                    ret = true;
                }
            }
        } catch (Exception e) {
        }	
        return ret;	
    }

    private void initDialog() {
        // Built from the application context, which has no activity window, so the receiver
        // changes its window type to a system alert before showing it.
        dialog = new CustomDialog.Builder(getApplicationContext())
                .setTitle("温馨提示")
                .setMessage("当前使用的是手机数据流量,\n是否切换为无图模式")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming only stores the no-image setting; other code must read it for
                        // the change to take effect.
                        Preferences.getInstance().setNoImageStyle(true);
                        dialog.dismiss();
                    }
                })
                .create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netRecever);
    }

    public class MyBinder extends Binder {
        public NetService getService() {
            return NetService.this;
        }
    }

    private class NetRecever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    // -1 means no network, as the comment below notes. For state 3 nothing is
                    // shown, and for every other value the dialog is offered.
                    int state = NetWorkType.getAPNType(context);
                    boolean isFrontScreen = isFront();
                    if (isFrontScreen) {
                        if (state == -1) { // no network
                            Toast.makeText(context, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
                        } else if(state != 3){
                            // Skips showing the dialog when it is already visible, so repeated
                            // broadcasts do not stack it.
                            if (dialog != null && !dialog.isShowing()) {
                                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                dialog.show();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("NetRecever", e.getMessage(), e);
            }
        }

    }

    /**
     * Returns true if any network reported by the connectivity manager is CONNECTED. It returns
     * false when the manager or its network list is null.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivity != null) {
            NetworkInfo[] info = mConnectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
