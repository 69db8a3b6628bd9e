// Stand-in for the Umeng analytics SDK (not the real library): the served jar's old bytecode does not load
// under Robolectric, and an analytics service is not rebuilt; the calls report nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
