/* Stand-in for Tencent TUIKit (not the real library): the IM events a listener hears. */
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {
    public void onConnected() {
    }

    public void onForceOffline() {
    }
}
