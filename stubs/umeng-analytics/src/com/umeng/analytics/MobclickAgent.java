/* Stand-in for Umeng analytics (not the real library; the served com.umeng.umsdk:common 9.4.4 fails bytecode
   verification when loaded on the JVM under Robolectric): the page, session and account events are dropped. */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() { }
    public static void onPageStart(String page) { }
    public static void onPageEnd(String page) { }
    public static void onResume(Context context) { }
    public static void onPause(Context context) { }
    public static void onProfileSignIn(String userId) { }
    public static void onProfileSignIn(String provider, String userId) { }
    public static void onProfileSignOff() { }
    public static void onEvent(Context context, String eventId) { }
}
