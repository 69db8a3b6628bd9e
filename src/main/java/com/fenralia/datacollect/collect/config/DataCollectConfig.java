/*
 * Holds the user id, latitude and longitude as strings in one shared instance, which callers reach
 * through getConfig(). The setters store any value given, null included, without checks.
 */
package com.fenralia.datacollect.collect.config;

/**
 * Who and where the usage data is about: the signed-in user and the device's position.
 */
public class DataCollectConfig {
    /**
     * Created when the class loads and never replaced, so every caller of getConfig() reads and
     * writes the same values.
     */
    private static final DataCollectConfig CONFIG = new DataCollectConfig();
    private String userId = "";
    private String latitude = "";
    private String longitude = "";

    public static DataCollectConfig getConfig() {
        return CONFIG;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
