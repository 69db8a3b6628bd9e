package com.app.dahelifang.util;

/**
 * The Q&A module's name for the click listener that drops repeated clicks on one view.
 */
public abstract class OnClickDeWeight extends com.norretra.livesdk.view.OnClickDeWeight {
    public OnClickDeWeight() {
    }

    public OnClickDeWeight(long intervalTime) {
        super(intervalTime);
    }

    public OnClickDeWeight(long intervalTime, boolean isLock) {
        super(intervalTime, isLock);
    }

    public OnClickDeWeight(boolean isLock) {
        super(isLock);
    }
}
