package com.fenralia.app.user.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.UUID;

/**
 * This device, as the servers are told of it. The device flag is made once and kept in the preferences.
 */
public class DeviceInfo {
    private static DeviceInfo instance;

    public String netProtocol = "wifi";
    private final DeviceInfo4Server server = new DeviceInfo4Server();

    /** The fields sent with the requests that name the device. */
    public static class DeviceInfo4Server {
        public String device_flag;
        public String device_model = Build.MODEL;
        public String system_version = Build.VERSION.RELEASE;
        public String app_version;
        public String platform = "android";
    }

    public static synchronized DeviceInfo getDeviceInfo(Context context) {
        if (instance == null) {
            instance = new DeviceInfo();
            Context app = context.getApplicationContext();
            SharedPreferences sp = app.getSharedPreferences("device_info", Context.MODE_PRIVATE);
            String flag = sp.getString("device_flag", null);
            if (flag == null) {
                flag = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("device_flag", flag).apply();
            }
            instance.server.device_flag = flag;
            try {
                PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                instance.server.app_version = pi.versionName;
            } catch (Exception e) {
                instance.server.app_version = "";
            }
        }
        return instance;
    }

    public DeviceInfo4Server getDeviceInfo4Server() {
        return server;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** No device identifier is read; the device flag stands for it. */
    public String getMobileIMEI() {
        return server.device_flag;
    }
}
