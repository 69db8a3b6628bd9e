/*
 * Plugs into Retrofit to read answers as org.json objects, plain strings or Gson-mapped types, and
 * to write every request body as UTF-8 JSON.
 */
package com.fenralia.app.user.net;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converters of the app's JSON APIs: answers become org.json JSONObjects (or text), request bodies are
 * their objects as JSON (Gson).
 */
public class JSONObjectConvertFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Gson gson = new Gson();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == JSONObject.class) return (Converter<ResponseBody, JSONObject>) body -> {
            try {
                return new JSONObject(body.string());
            } catch (org.json.JSONException e) {
                // Wrapping the parse error as an IOException sends it down Retrofit's failure
                // path, just like a network error.
                throw new java.io.IOException(e);
            }
        };
        if (type == String.class) return (Converter<ResponseBody, String>) ResponseBody::string;
        // Every other answer type falls to Gson, so this factory accepts all types and later
        // converter factories are never consulted.
        return (Converter<ResponseBody, Object>) body -> gson.fromJson(body.charStream(), type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // A JSONObject is sent as its own text, because Gson would serialise its internal fields
        // instead; any other value goes through Gson.
        return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON, value instanceof JSONObject ? value.toString() : gson.toJson(value));
    }
}
