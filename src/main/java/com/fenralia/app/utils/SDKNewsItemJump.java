package com.fenralia.app.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.utils.ToastUtil;

import org.json.JSONObject;

/**
 * Articles and links that open a partner SDK's page (the MoreFun mini-programs, the word / sentence activities).
 * No partner SDK is part of this program: such a link is recognised (so it is not opened as a web page) and the
 * user is told it can't be opened here.
 */
public class SDKNewsItemJump {
    private static boolean isMoreFunUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains("morefun");
    }

    public static boolean isMoreFunSDK(String url) {
        return isMoreFunUrl(url);
    }

    public static boolean isMoreFunSDK(FragmentActivity activity, String url) {
        return isMoreFunUrl(url);
    }

    public static boolean isMoreFunSDK(JSONObject other) {
        return other != null && ("morefun".equals(other.optString("sdk_flag")) || isMoreFunUrl(other.optString("url")));
    }

    public static String parseMorefunUrl(JSONObject other) {
        return other == null ? null : other.optString("url");
    }

    public static boolean isCnWordActivity(JSONObject other) {
        return other != null && "cnword".equals(other.optString("activity_type"));
    }

    public static boolean isCnSentActivity(JSONObject other) {
        return other != null && "cnsent".equals(other.optString("activity_type"));
    }

    public static void jumpMoFunSDK(Context context, String url) {
        ToastUtil.show(context, "暂不支持打开该内容");
    }

    public static void jump(String sdkFlag, Context context, Object model, ArticleItem item, Intent intent) {
        ToastUtil.show(context, "暂不支持打开该内容");
    }
}
