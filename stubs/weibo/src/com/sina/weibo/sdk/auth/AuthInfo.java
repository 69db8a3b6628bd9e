/* Stand-in for the Sina Weibo SDK 3.x (not the real library): no Weibo app and no Weibo server here, so sign-in and sharing end in a WeiboException for the caller. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public final String appKey, redirectUrl, scope;
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey; this.redirectUrl = redirectUrl; this.scope = scope;
    }
}
