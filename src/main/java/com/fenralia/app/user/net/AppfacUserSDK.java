package com.fenralia.app.user.net;

import android.app.Application;

import com.fenralia.app.user.utils.DeviceInfo;

/**
 * The user module's settings: the application, this device, and the timeouts (seconds) of its HTTP calls.
 */
public class AppfacUserSDK {
    public static long ConnectTimeOut = 15;
    public static long ReadTimeOut = 15;
    public static Application application;
    public static DeviceInfo deviceInfo;
    public static boolean debug;

    public static void init(Application app, boolean debugMode) {
        application = app;
        deviceInfo = DeviceInfo.getDeviceInfo(app);
        debug = debugMode;
    }
}
