// Stand-in for the Tencent IM SDK (not the real library): the settings given before a sign-in (here its status listener).
package com.tencent.imsdk;

public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }

    public TIMUserStatusListener getUserStatusListener() { return userStatusListener; }
}
