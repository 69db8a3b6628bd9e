/*
 * Builds and queues the GET requests that fetch user lists: friend search, fans, follows and users
 * who starred a comment. Each method appends its own query parameters plus the shared version,
 * platform, app id, device id and token parameters read from MainApplication, turns the builder
 * into a URL string and adds a GsonRequest to the shared Volley queue. Calls return at once; the
 * parsed UsersData or the error reaches the caller only through the two listeners passed in.
 */
package cn.priromex.module.base.user;

import android.net.Uri;
import android.util.Log;

import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;

public class UserManager {

    private final String TAG = getClass().getSimpleName();

    private static UserManager mInstance;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static UserManager getInstance() {
        if (mInstance == null) {
            mInstance = new UserManager();
        }
        return mInstance;
    }

    /**
     * 查找用户列表
     */
    private static String request_url_get_user ="https://api.newsapp.example/chat/findFriends";
    public <T>void requestFindUsers(Response.Listener<UsersData> listener, Response.ErrorListener errorListener, int pageNum,String key) {
        Uri.Builder builder=Uri.parse(request_url_get_user).buildUpon();
                // Values are concatenated with "" so numbers become text and a null key or token
                // becomes the literal text "null"; Uri.Builder percent-encodes each value, so
                // search text with spaces or & stays one parameter.
                builder.appendQueryParameter("userId",""+MainApplication.getInstance().getUserId_2())
                .appendQueryParameter("info",""+key)
                .appendQueryParameter("page",""+pageNum)
                .appendQueryParameter("v",""+MainApplication.version)
                .appendQueryParameter("ty","a")
                .appendQueryParameter("appid","YOUR_APP_ID")
                .appendQueryParameter("dt",""+MainApplication.deviceId)
                .appendQueryParameter("tn",""+MainApplication.getInstance().getToken());
        String uri=builder.build().toString();
        // Logs only the path, not the query string that carries the token and device id.
        Log.i(TAG, "getUser: path = " + Uri.parse(uri).getPath());
        // GsonRequest is given UsersData.class as the type to parse the body into, together with
        // the caller's listeners.
        GsonRequest<UsersData> request = new GsonRequest<>(
                Request.Method.GET,
                uri,
                UsersData.class, listener, errorListener);
        // Queued requests run off the calling thread; this method returns before any response.
        RequestManager.getRequestQueue().add(request);
    }


    /**
     * 获取粉丝列表
     */
    private static String request_url_get_fans ="https://api.newsapp.example/user/getFans";
    public <T>void requestGetFans(Response.Listener<UsersData> listener, Response.ErrorListener errorListener, int pageNum,String userId) {
        Uri.Builder builder=Uri.parse(request_url_get_fans).buildUpon();
        // Page size is fixed at 30 here and in the two methods below; pageNum chooses which page.
        builder.appendQueryParameter("size","30")
                .appendQueryParameter("page",""+pageNum)
                .appendQueryParameter("userId",""+userId)
                .appendQueryParameter("v",""+MainApplication.version)
                .appendQueryParameter("ty","a")
                .appendQueryParameter("appid","YOUR_APP_ID")
                .appendQueryParameter("dt",""+MainApplication.deviceId)
                .appendQueryParameter("tn",""+MainApplication.getInstance().getToken());
        String uri=builder.build().toString();
        Log.i(TAG, "requestGetFans: path = " + Uri.parse(uri).getPath());
        GsonRequest<UsersData> request = new GsonRequest<>(
                Request.Method.GET,
                uri,
                UsersData.class, listener, errorListener);
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * 获取关注列表
     */
    private static String request_url_get_follows ="https://api.newsapp.example/user/getFollows";
    public <T>void requestGetFollows(Response.Listener<UsersData> listener, Response.ErrorListener errorListener, int pageNum, String userId, int mType) {
        Uri.Builder builder=Uri.parse(request_url_get_follows).buildUpon();
        // Same as requestGetFans with an extra mType parameter passed through as given.
        builder.appendQueryParameter("size","30")
                .appendQueryParameter("page",""+pageNum)
                .appendQueryParameter("userId",""+userId)
                .appendQueryParameter("mType",""+mType)
                .appendQueryParameter("v",""+MainApplication.version)
                .appendQueryParameter("ty","a")
                .appendQueryParameter("appid","YOUR_APP_ID")
                .appendQueryParameter("dt",""+MainApplication.deviceId)
                .appendQueryParameter("tn",""+MainApplication.getInstance().getToken());
        String uri=builder.build().toString();
        // The log label reads requestGetFavourites, so search logs under that name for this call.
        Log.i(TAG, "requestGetFavourites: path = " + Uri.parse(uri).getPath());
        GsonRequest<UsersData> request = new GsonRequest<>(
                Request.Method.GET,
                uri,
                UsersData.class, listener, errorListener);
        RequestManager.getRequestQueue().add(request);
    }

    /**
     * 获取点赞用户列表
     */
    public <T> void requestGetStarUsers(Response.Listener<UsersData> listener, Response.ErrorListener errorListener, int pageNum, String commentId) {
        // Uses an inline URL rather than a static field; the comment id goes in a parameter
        // spelled commentID.
        Uri.Builder builder=Uri.parse("https://api.newsapp.example/news/getStarComment").buildUpon();
        builder.appendQueryParameter("size","30")
                .appendQueryParameter("page",""+pageNum)
                .appendQueryParameter("commentID",""+commentId)
                .appendQueryParameter("v",""+MainApplication.version)
                .appendQueryParameter("ty","a")
                .appendQueryParameter("appid","YOUR_APP_ID")
                .appendQueryParameter("dt",""+MainApplication.deviceId)
                .appendQueryParameter("tn",""+MainApplication.getInstance().getToken());
        String uri=builder.build().toString();

        Log.i(TAG, "requestGetStarUsers: path = " + Uri.parse(uri).getPath());
        GsonRequest<UsersData> request = new GsonRequest<>(
                Request.Method.GET,
                uri,
                UsersData.class, listener, errorListener);
        RequestManager.getRequestQueue().add(request);
    }

}
