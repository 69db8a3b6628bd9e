/* Stand-in for the Sina Weibo SDK 3.x (not the real library): no Weibo app and no Weibo server here, so sign-in and sharing end in a WeiboException for the caller. */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
    private String uid = "", token = "", refreshToken = "";
    private long expiresTime;

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        Oauth2AccessToken t = new Oauth2AccessToken();
        if (values != null) {
            t.uid = values.getString("uid", "");
            t.token = values.getString("access_token", "");
            t.refreshToken = values.getString("refresh_token", "");
            String expires = values.getString("expires_in");
            if (!TextUtils.isEmpty(expires) && TextUtils.isDigitsOnly(expires)) t.expiresTime = System.currentTimeMillis() + Long.parseLong(expires) * 1000L;
        }
        return t;
    }

    public boolean isSessionValid() { return !TextUtils.isEmpty(token); }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getRefreshToken() { return refreshToken; }
    public void setRefreshToken(String t) { refreshToken = t; }
    public long getExpiresTime() { return expiresTime; }
    public void setExpiresTime(long t) { expiresTime = t; }
}
