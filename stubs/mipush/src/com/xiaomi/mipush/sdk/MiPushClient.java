// Stand-in for Xiaomi MiPush (not the real SDK, an outside push service): the device is never registered, so it
// has no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static String getRegId(Context context) {
        return null;
    }
}
