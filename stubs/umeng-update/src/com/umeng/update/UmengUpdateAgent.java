/* Stand-in for Umeng Update (not the real library; the service is discontinued): no update is ever offered. */
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {
    private UmengUpdateAgent() { }
    public static void setUpdateCheckConfig(boolean check) { }
    public static void setUpdateOnlyWifi(boolean onlyWifi) { }
    public static void update(Context context) { }
}
