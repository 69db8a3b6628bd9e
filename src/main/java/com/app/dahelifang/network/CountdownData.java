/*
 * Pairs a remaining-seconds counter with an InetAddress, and timeSecondSub counts it down and
 * reports expiry.
 */
package com.app.dahelifang.network;

import java.net.InetAddress;

public class CountdownData {
    int timeSecond = 0;
    private InetAddress inetAddress;


    public CountdownData(int timeSecond, InetAddress inetAddress) {
        this.timeSecond = timeSecond;
        this.inetAddress = inetAddress;
    }

    public int getTimeSecond() {
        return timeSecond;
    }

    public void setTimeSecond(int timeSecond) {
        this.timeSecond = timeSecond;
    }

    /**
     * Returns true once the count drops below 1. For example, 3 minus 2 leaves 1 and returns
     * false, and a further 1 reaches 0 and returns true. The count may go negative.
     */
    public boolean timeSecondSub(int reduction) {
        timeSecond -= reduction;
        return timeSecond < 1;
    }

    public InetAddress getInetAddress() {
        return inetAddress;
    }

    public void setInetAddress(InetAddress inetAddress) {
        this.inetAddress = inetAddress;
    }
}
