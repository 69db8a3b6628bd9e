/*
 * xUtils response parser that skips status checks and deserializes the response text into
 * resultClass with one shared Gson, ignoring any generic type information in resultType.
 */
package com.fenralia.app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class JsonResponseParser implements ResponseParser {

	static final Gson gson = new Gson();

	@Override
	public void checkResponse(UriRequest request) {

	}

	@Override
	public Object parse(Type resultType,
                        Class<?> resultClass, String result) {
		return gson.fromJson(result, resultClass);

	}

}
