/*
 * Wraps JPush: shouldInit tells whether this process is the one named after the package, and the
 * other two methods pass the context straight to JPush.
 */
package com.fenralia.app.msgpush;

import android.app.ActivityManager;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

/** The app's push: started in the app's main process only, through JPush. */
public class AppPush {

    public static boolean shouldInit(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // Without a process list it cannot tell, so it answers true, as it also does when its own
        // pid is not listed.
        if (processes == null) return true;
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only a process named exactly as the package gets true; other processes of the app
            // get false.
            if (info.pid == pid) return context.getPackageName().equals(info.processName);
        }
        return true;
    }

    public static void initPush(Context context) {
        JPushInterface.init(context);
    }

    public static void stopCrashHandler(Context context) {
        JPushInterface.stopCrashHandler(context);
    }
}
