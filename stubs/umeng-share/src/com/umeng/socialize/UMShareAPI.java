/* Stand-in for Umeng Share (not the real library): no share app is on this machine, so a share reports an error to its listener, as the SDK does when the platform app is missing. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    public static UMShareAPI get(Context context) { return INSTANCE; }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
}
