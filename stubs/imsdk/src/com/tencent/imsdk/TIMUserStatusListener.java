// Stand-in for the Tencent IM SDK (not the real library): who hears that the signed-in user's session ended from outside.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    /** The same user signed in on another device: this session is signed out. */
    void onForceOffline();

    void onUserSigExpired();
}
