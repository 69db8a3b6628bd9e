package com.fenralia.app.assembly.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings of the app kept between runs (the preferences file "configuration").
 */
public class ConfiguRation {
    private final SharedPreferences sp;

    public ConfiguRation(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("configuration", Context.MODE_PRIVATE);
    }

    public void shardBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void shardInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void shardLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void shardString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getShardBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public String getShardString(String key, String def) {
        return sp.getString(key, def);
    }
}
