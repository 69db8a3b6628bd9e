/* Stand-in for the Sina Weibo SDK 3.x (not the real library): no Weibo app and no Weibo server here, so sign-in and sharing end in a WeiboException for the caller. */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    void onComplete(String response);
    void onWeiboException(WeiboException e);
}
