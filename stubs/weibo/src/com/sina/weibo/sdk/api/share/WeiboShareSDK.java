/* Stand-in for the Sina Weibo SDK 3.x (not the real library): no Weibo app and no Weibo server here, so sign-in and sharing end in a WeiboException for the caller. */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public final class WeiboShareSDK {
    private WeiboShareSDK() { }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override public boolean registerApp() { return false; }
            @Override public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) { return false; }
            @Override public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo, String token, WeiboAuthListener listener) {
                if (listener != null) listener.onWeiboException(new WeiboException("Weibo is not installed"));
                return false;
            }
        };
    }
}
