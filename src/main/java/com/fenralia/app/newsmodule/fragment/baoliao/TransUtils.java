package com.fenralia.app.newsmodule.fragment.baoliao;

import com.alibaba.fastjson.JSON;

import io.reactivex.ObservableTransformer;

/**
 * Turns the JSON answers of the CMS calls into their model classes (fastjson).
 */
public class TransUtils {
    public static <T> ObservableTransformer<Object, T> fastJSonTransform(final Class<T> type) {
        return upstream -> upstream.map(json -> JSON.parseObject(String.valueOf(json), type));
    }
}
