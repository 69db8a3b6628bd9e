/*
 * Holds two volatile static fields and a false constant; record takes a name and does nothing with
 * it.
 */
package com.fenralia.app.appfactory.utils;

public class RuntimeTickerTapeTime {

    private static volatile  String lastName;
    private static volatile long lastTime;

    private  static final boolean LOG_PRINT = false;

    public static void record(String name) {
    }
}
