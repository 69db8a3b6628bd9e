package cn.priromex.sina.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * The Weibo statuses API (statuses/update): posts a status. The Weibo server is an outside service that is not
 * reachable from here, so a post ends in onWeiboException.
 */
public class StatusesAPI {

    public StatusesAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
    }

    public void update(String content, String lat, String lon, RequestListener listener) {
        if (listener != null) listener.onWeiboException(new WeiboException("Weibo server is not reachable"));
    }
}
