/* Stand-in for the Sina Weibo SDK 3.x (not the real library): no Weibo app and no Weibo server here, so sign-in and sharing end in a WeiboException for the caller. */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);
    void onWeiboException(WeiboException e);
    void onCancel();
}
