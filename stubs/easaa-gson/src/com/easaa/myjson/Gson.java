// Stand-in for the Easaa Gson copy (not the real library): the vendor's repackaged Gson, handed on to com.google.gson.
package com.easaa.myjson;

public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
