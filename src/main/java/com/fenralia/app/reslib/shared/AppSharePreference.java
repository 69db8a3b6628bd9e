/*
 * Wraps SharedPreferences: each named file is opened from the application context in private mode,
 * so the Context a caller passes is not held.
 */
package com.fenralia.app.reslib.shared;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps of values kept in a preferences file of their own name.
 */
public class AppSharePreference {
    private static SharedPreferences sp(String name, Context context) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Everything in the file; empty when nothing was saved. */
    public static Map<String, ?> getSharedData(String name, Context context) {
        // The map from getAll must not be modified, so a copy is returned that callers may change.
        return new HashMap<>(sp(name, context).getAll());
    }

    public static void saveData(String name, Map<String, ?> values, Context context) {
        SharedPreferences.Editor e = sp(name, context).edit();
        for (Map.Entry<String, ?> v : values.entrySet()) {
            Object o = v.getValue();
            if (o instanceof Boolean) e.putBoolean(v.getKey(), (Boolean) o);
            else if (o instanceof Integer) e.putInt(v.getKey(), (Integer) o);
            else if (o instanceof Long) e.putLong(v.getKey(), (Long) o);
            else if (o instanceof Float) e.putFloat(v.getKey(), (Float) o);
            else e.putString(v.getKey(), o == null ? null : String.valueOf(o));
        }
        // apply updates the in-memory values at once and writes them to disk in the background.
        e.apply();
    }

    public static void clearShareData(String name, Context context) {
        sp(name, context).edit().clear().apply();
    }
}
