/* Stand-in for xUtils 2 (lidroid; not the real library): HTTP through OkHttp, answers handed to the main thread; DbUtils keeps objects in memory. */
package com.lidroid.xutils;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class DbUtils {
    /**
     * Stored objects live only in this static map, shared by every instance and lost when the
     * process ends, unlike xUtils, which keeps them in SQLite.
     */
    private static final Map<Class<?>, Map<Object, Object>> TABLES = new HashMap<>();

    public static DbUtils create(Context context) { return new DbUtils(); }

    private static Object idOf(Object entity) throws Exception {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            for (String name : new String[]{"id", "_id"}) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(entity);
                } catch (NoSuchFieldException ignored) {
                    // next name
                }
            }
        }
        throw new IllegalArgumentException("no id field in " + entity.getClass());
    }

    public synchronized void saveOrUpdate(Object entity) throws Exception {
        TABLES.computeIfAbsent(entity.getClass(), k -> new HashMap<>()).put(idOf(entity), entity);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T findById(Class<T> type, Object id) {
        Map<Object, Object> t = TABLES.get(type);
        return t == null ? null : (T) t.get(id);
    }

    public synchronized void deleteById(Class<?> type, Object id) {
        Map<Object, Object> t = TABLES.get(type);
        if (t != null) t.remove(id);
    }
}
