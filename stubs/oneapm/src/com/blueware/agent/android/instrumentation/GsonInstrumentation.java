/* Stand-in for the OneAPM (Blueware) agent (not the real library): the calls its instrumenter injected, forwarded to the plain Android and Gson calls with no measuring. */
package com.blueware.agent.android.instrumentation;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonInstrumentation {
    private GsonInstrumentation() { }
    public static <T> T fromJson(Gson gson, String json, Class<T> cls) { return gson.fromJson(json, cls); }
    public static <T> T fromJson(Gson gson, String json, Type type) { return gson.fromJson(json, type); }
    public static <T> T fromJson(Gson gson, com.google.gson.JsonElement json, Class<T> cls) { return gson.fromJson(json, cls); }
    public static String toJson(Gson gson, Object src) { return gson.toJson(src); }
}
