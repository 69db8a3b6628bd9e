/* Stand-in for the Tencent QQ Open SDK (not the real library): no QQ app and no QQ server here, so sign-in and sharing end in onError for the caller. */
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String accessToken, openId, expiresIn;
    public QQToken(String appId) { this.appId = appId; }
    public String getAppId() { return appId; }
    public String getAccessToken() { return accessToken; }
    public String getOpenId() { return openId; }
    public void setAccessToken(String accessToken, String expiresIn) { this.accessToken = accessToken; this.expiresIn = expiresIn; }
    public void setOpenId(String openId) { this.openId = openId; }
}
