package com.fenralia.app.utils;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.fenralia.app.user.model.UserInfo;

import java.util.Map;

/** The parameters the app adds to the web pages it opens: the signed-in user's, for pages that ask for them. */
public class WebUrlContractParam {
    /** The map as a query string ("a=1&b=2", values encoded). */
    public static String parseMap2HTTPParam(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(Uri.encode(String.valueOf(e.getValue())));
        }
        return sb.toString();
    }

    /** The link with the signed-in user's parameters, when someone is signed in. */
    public static String getContract(String url, FragmentActivity activity) {
        UserInfo user = UserInfo.getUserInfo(activity);
        return user.isLogin() ? getContractUserInfoUrl(user, url, activity) : url;
    }

    public static String getContractUserInfoUrl(UserInfo user, String url, FragmentActivity activity) {
        if (TextUtils.isEmpty(url)) return url;
        Map<String, String> params = WebViewUtils.getUrlParms(url);
        params.put("userid", String.valueOf(user.getUserid()));
        params.put("nickname", String.valueOf(user.getNickname()));
        params.put("token", String.valueOf(user.getToken()));
        params.put("appfactoryHaveUser", "true");
        int hash = url.contains("?") ? -1 : url.indexOf('#');
        String base = url.contains("?") ? url.substring(0, url.indexOf('?')) : hash >= 0 ? url.substring(0, hash) : url;
        return base + "?" + parseMap2HTTPParam(params) + (hash >= 0 ? url.substring(hash) : "");
    }
}
