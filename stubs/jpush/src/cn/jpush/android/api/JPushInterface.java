// Stand-in for the JPush Android SDK (not the real library): the action and extra names its receiver reads, and
// stop/resume and the alias, kept in memory; no push service is reached.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_UNREGISTER = "cn.jpush.android.intent.UNREGISTER";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static boolean stopped;
    static String alias;

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setAliasAndTags(Context context, String alias, java.util.Set<String> tags) {
        JPushInterface.alias = alias;
    }

    private static String registrationId;

    /** The device's registration id, made once when it is first asked for; it stays the same while push is stopped. */
    public static synchronized String getRegistrationID(Context context) {
        if (registrationId == null) registrationId = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        return registrationId;
    }

    /** Reports that the user opened the notification msgId; the push service is not rebuilt, so nothing is sent. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void init(Context context) {
    }

    public static void stopCrashHandler(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
