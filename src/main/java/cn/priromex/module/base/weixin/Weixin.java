/*
 * Holds an access token, an openid and an expiry, all strings without setters. expires_in must be
 * parsed before it is used as a number.
 */
package cn.priromex.module.base.weixin;

public class Weixin implements java.io.Serializable {
    private String expires_in;
    private String openid;
    private String access_token;

    public String getExpires_in() {
        return expires_in;
    }

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }
}
