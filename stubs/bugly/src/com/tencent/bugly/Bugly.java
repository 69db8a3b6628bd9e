/* Stand-in for Tencent Bugly (not the real library; the served crashreport_upgrade 1.5.23 reports to Tencent's
   servers when it starts): crash reporting and upgrades are not set up. */
package com.tencent.bugly;

import android.content.Context;

public final class Bugly {
    private Bugly() { }
    public static void init(Context context, String appId, boolean debug) { }
}
