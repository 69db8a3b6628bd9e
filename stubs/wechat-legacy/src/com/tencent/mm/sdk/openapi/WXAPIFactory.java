/* Stand-in for the legacy WeChat SDK, package com.tencent.mm.sdk (not the real library): no WeChat app here, so registering and sending report false and no response comes back. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class WXAPIFactory {
    private WXAPIFactory() { }

    public static IWXAPI createWXAPI(Context context, String appId) { return createWXAPI(context, appId, false); }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override public boolean registerApp(String id) { return false; }
            @Override public boolean sendReq(BaseReq req) { return false; }
            @Override public boolean isWXAppInstalled() { return false; }
        };
    }
}
