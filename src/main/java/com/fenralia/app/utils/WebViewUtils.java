package com.fenralia.app.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.fenralia.app.user.model.UserInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the app's parameters from web page links: the query parameters, the share title / summary / picture a
 * page asks for (app_share_title, app_share_summary, app_share_logo), and whether a page needs the signed-in
 * user (appfac_token: 1 or 2), in which case it waits for the sign-in.
 */
public class WebViewUtils {
    public static final String ARG4 = "app_share_title";
    public static final String ARG5 = "app_share_summary";
    public static final String ARG6 = "app_share_logo";
    public static final String TOKEN_TAG = "appfac_token";

    /** The link's query parameters, in order (a second "?" counts as "&"). */
    public static HashMap<String, String> getUrlParms(String url) {
        LinkedHashMap<String, String> out = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url) || !url.contains("?")) return out;
        String query = replaceDoubleQuesMark(url).substring(url.indexOf('?') + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) query = query.substring(0, hash);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : Uri.decode(pair.substring(eq + 1));
            out.put(k, v);
        }
        return out;
    }

    /** The link's query parameters as objects (the same values). */
    public static Map<String, Object> getUrlParms(String url, int unused) {
        return new LinkedHashMap<String, Object>(getUrlParms(url));
    }

    /** The link with every "?" after the first turned into "&". */
    public static String replaceDoubleQuesMark(String url) {
        if (url == null) return null;
        int first = url.indexOf('?');
        if (first < 0) return url;
        return url.substring(0, first + 1) + url.substring(first + 1).replace('?', '&');
    }

    public static boolean conatinARG4(String url) {
        return getUrlParms(url).containsKey(ARG4);
    }

    public static boolean conatinARG5(String url) {
        return getUrlParms(url).containsKey(ARG5);
    }

    public static boolean conatinARG6(String url) {
        return getUrlParms(url).containsKey(ARG6);
    }

    public static String getAppShareTitle(String url) {
        return getUrlParms(url).get(ARG4);
    }

    public static String getAppShareSummary(String url) {
        return getUrlParms(url).get(ARG5);
    }

    public static String getAppShareLogo(String url) {
        return getUrlParms(url).get(ARG6);
    }

    /** Whether the page needs the signed-in user: appfac_token's value (0 when absent). */
    public static int getNeedTokenTag(String url) {
        try {
            return Integer.parseInt(getUrlParms(url).get(TOKEN_TAG));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Whether the page must wait for the sign-in: it needs the user and no one is signed in. */
    public static boolean judgeDelayLoginParam(FragmentActivity activity, int tokenTag, HashMap<String, String> params) {
        return (tokenTag > 0 || (params != null && params.containsKey(TOKEN_TAG))) && !UserInfo.isLogin(activity);
    }

    /** Whether the page waiting for the sign-in is still waiting (so it must be loaded again after it). */
    public static boolean judgeDelayLoginParamAndRefresh(FragmentActivity activity, int tokenTag, HashMap<String, String> params) {
        return judgeDelayLoginParam(activity, tokenTag, params);
    }
}
