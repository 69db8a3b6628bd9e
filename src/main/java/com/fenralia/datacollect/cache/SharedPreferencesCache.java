/*
 * Stores and reads strings and booleans under keys in one private preferences file. The file is
 * opened through the application context so the cache holds no Activity.
 */
package com.fenralia.datacollect.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept between runs (the preferences file "datacollect_cache").
 */
public class SharedPreferencesCache {
    private final SharedPreferences sp;

    public SharedPreferencesCache(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("datacollect_cache", Context.MODE_PRIVATE);
    }

    public void cacheString(String key, String value) {
        // apply() writes to disk in the background, and a read right after it already sees the new
        // value in memory.
        sp.edit().putString(key, value).apply();
    }

    public void cacheBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A key never stored gives null here, and false from getBoolean.
        return sp.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }
}
