/* Stand-in for the Sina Weibo SDK 3.x (not the real library): no Weibo app and no Weibo server here, so sign-in and sharing end in a WeiboException for the caller. */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public final class Utility {
    private Utility() { }
    public static String generateGUID() { return UUID.randomUUID().toString().replace("-", ""); }
}
