package com.lanmelor.interfaces;

/** Answer of the call for the user's account-server access token. */
public interface ILanmeLorGetAccessToken {
    void updateAccess_Token(String access_token);

    void updateAccessTokenError(String message);
}
