/*
 * Builds community API URLs and sends them through Volley with shared response handling.
 * getCommonBuilder adds the version, platform, app, device and token values, the userId and paging
 * helpers add to that, and each endpoint method appends its own keys. requestNet turns the builder
 * into a GsonRequest wired to the listeners held inside WrapListener and WrapErrorListener. Each
 * successful response passes through WrapListener first, which signs the user out on status 11002
 * before handing the response to the caller.
 */
package cn.priromex.module.base.shequ;

import android.net.Uri;
import android.util.Log;

import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.MessageIconManager;
import cn.priromex.tool.LogUtil;
import cn.priromex.tool.TipToast;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;

public class SheQuManager {

    /**
     * Sends both dt from the static deviceId and dk from getDeviceId_2(). Each value goes through
     * + "", so a null is sent as the text "null".
     */
    public static Uri.Builder getCommonBuilder(String address) {
        return Uri.parse(address).buildUpon()
                .appendQueryParameter("v", MainApplication.version + "")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId + "")
                .appendQueryParameter("dk", MainApplication.getInstance().getDeviceId_2() + "")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken() + "")
                ;
    }

    /**
     * Plain concatenation onto a fixed host, so childUrl must begin with '/'.
     */
    private static String getAddress(String childUrl) {
        return "https://service.news-portal.example" + childUrl;
    }

    /**
     * userId is passed to appendQueryParameter as returned, without the + "" used for the common
     * values.
     */
    public static Uri.Builder getBuilderWithUserId(String url) {
        return getCommonBuilder(getAddress(url))
                .appendQueryParameter("userId", MainApplication.getInstance().getUserId_2());
    }

    /**
     * Page size is fixed at 30. Keys appear in append order, so page 2 gives v, ty, appid, dt, dk,
     * tn, userId, page=2, size=30.
     */
    public static Uri.Builder getBuilderUserIdPageNumSize(String url, int pageNum) {
        return getCommonBuilder(getAddress(url))
                .appendQueryParameter("userId", MainApplication.getInstance().getUserId_2())
                .appendQueryParameter("page", pageNum + "")
                .appendQueryParameter("size", "30");
    }

    /**
     * Same as the two-argument form, except that the caller chooses size; getMyCommunity uses this
     * form.
     */
    public static Uri.Builder getBuilderUserIdPageNumSize(String url, int pageNum, int pageSize) {
        return getCommonBuilder(getAddress(url))
                .appendQueryParameter("userId", MainApplication.getInstance().getUserId_2())
                .appendQueryParameter("page", pageNum + "")
                .appendQueryParameter("size", pageSize + "");
    }

    /**
     * 通用Listener
     *
     * @param <T>
     */
    public static abstract class WrapListener<T> {
        Response.Listener<T> success = new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                // T must be BaseData or a subclass; any other response type throws
                // ClassCastException here before the caller sees it.
                BaseData baseData = (BaseData) response;
                // On this status the session is ended in a fixed order: toast, application logout,
                // clearing message icons, then the analytics sign-off.
                if (baseData.getStatusCode() == 11002) {//登录状态无效
                    TipToast.shortTip("用户登录失效，请重新登录");
                    MainApplication.getInstance().logout();
                    MessageIconManager.getInstance().clearAll();
                    //友盟统计：账号登出
                    MobclickAgent.onProfileSignOff();
                }

                // Runs for every response, 11002 included, so onMyResponse still receives the
                // response after logout and must check the status if it should not update the
                // screen.
                WrapListener.this.onMyResponse(response);
            }
        };

        public abstract void onMyResponse(T response);

    }

    /**
     * 通用ErrorListener
     */
    public static abstract class WrapErrorListener {
        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Adds no handling of its own; it only forwards the VolleyError.
                WrapErrorListener.this.onMyErrorResponse(error);
            }
        };

        public abstract void onMyErrorResponse(VolleyError error);
    }

    /**
     * clazz sets the type GsonRequest produces and must match the listener's T. Parameters stay in
     * the URL query for both GET and POST, and no body is built here.
     */
    public static <T> void requestNet(Uri.Builder uriBuilder,
                                      int requestMethod, Class<T> clazz, WrapListener<T> listener, WrapErrorListener errorListener) {
        String uri = uriBuilder.build().toString();

        GsonRequest<T> request = new GsonRequest<>(requestMethod, uri, clazz,
                listener.success, errorListener.error);

        RequestManager.getRequestQueue().add(request);
    }

    /**
     * 获取小区列表
     *
     * @param page
     * @param successListener
     * @param errorListener
     */
    public static void getHotCommunity(int page, WrapListener successListener, WrapErrorListener errorListener) {
        // The two-argument builder fixes the page size at 30, and the logged string masks tn, so
        // "&tn=abc&userId=5" appears as "&tn=***&userId=5".
        Uri.Builder hotCommunityBuilder = getBuilderUserIdPageNumSize("/community/getHotCommunity", page);
        // the session token is masked in the log
        Log.e("getHotCommunity:", hotCommunityBuilder.toString().replaceAll("([?&]tn=)[^&]*", "$1***"));
        // successListener is a raw WrapListener, so the compiler does not check that it expects
        // CommunityListEntity.
        requestNet(hotCommunityBuilder, Request.Method.GET, CommunityListEntity.class, successListener, errorListener);
    }

    /**
     * 获取用户加入的小区
     *
     * @param page
     * @param pagesize
     * @param successListener
     * @param errorListener
     */
    public static void getMyCommunity(int page, int pagesize, WrapListener successListener, WrapErrorListener errorListener) {
        Uri.Builder getMyComBuilder = getBuilderUserIdPageNumSize("/community/getMyCommunity", page, pagesize);
        Log.e("getMyCommunity:", getMyComBuilder.toString().replaceAll("([?&]tn=)[^&]*", "$1***"));
        requestNet(getMyComBuilder, Request.Method.GET, CommunityListEntity.class, successListener, errorListener);
    }

    /**
     * 搜索社区
     *
     * @param page            第几页
     * @param keyword         关键字
     * @param successListener 成功的回调
     * @param errorListener   失败的回调
     */
    public static void searchCommunity(int page, String keyword, WrapListener successListener, WrapErrorListener errorListener) {
        // keywords is appended after size, and Uri.Builder percent-encodes it, so spaces and
        // non-ASCII text are encoded.
        Uri.Builder searchComBuilder = SheQuManager.getBuilderUserIdPageNumSize("/community/searchCommunity", page)
                .appendQueryParameter("keywords", keyword);
        Log.e("searchCommunity:", searchComBuilder.toString().replaceAll("([?&]tn=)[^&]*", "$1***"));
        SheQuManager.requestNet(searchComBuilder, Request.Method.GET,
                CommunityListEntity.class, successListener, errorListener);
    }

    /**
     * 加入小区
     *
     * @param communityId     社区ID
     * @param successListener
     * @param errorListener
     */
    public static void joinCommunity(int communityId, final WrapListener successListener, WrapErrorListener errorListener) {
        // Sent as POST with communityId in the query, and the response is parsed only as BaseData.
        Uri.Builder builder = getBuilderWithUserId("/community/joinCommunity")
                .appendQueryParameter("communityId", communityId + "");
        Log.e("joinCommunity:", builder.toString().replaceAll("([?&]tn=)[^&]*", "$1***"));
        requestNet(builder, Request.Method.POST, BaseData.class, successListener, errorListener);
    }

    /**
     * 投票
     *
     * @param voteId          投票id
     * @param OptionId        选项id
     * @param successListener
     * @param errorListener
     */
    public static void vote(int voteId, int OptionId, final WrapListener successListener, WrapErrorListener errorListener) {
        // voteId and OptionId go in the query with their key names as written, and this call logs
        // nothing.
        Uri.Builder builder = getBuilderWithUserId("/community/vote")
                .appendQueryParameter("voteId", voteId + "")
                .appendQueryParameter("OptionId", OptionId + "");
        requestNet(builder, Request.Method.POST, BaseData.class, successListener, errorListener);
    }

    /**
     * 退出小区
     *
     * @param communityId     社区ID
     * @param successListener
     * @param errorListener
     */
    public static void exitCommunity(int communityId, final WrapListener successListener, WrapErrorListener errorListener) {
        Uri.Builder builder = getBuilderWithUserId("/community/quitCommunity")
                .appendQueryParameter("communityId", communityId + "");
        Log.e("exitCommunity:", builder.toString().replaceAll("([?&]tn=)[^&]*", "$1***"));
        requestNet(builder, Request.Method.POST, BaseData.class, successListener, errorListener);
    }

    /**
     * 获取热贴列表
     *
     * @param page            第几页
     * @param successListener
     * @param errorListener
     */
    public static void getHotTopic(final int page, int communityId, final WrapListener successListener, final WrapErrorListener errorListener) {
        // The response is parsed as WraperTopic, which must extend BaseData for the cast in
        // WrapListener to succeed.
        Uri.Builder builder = getBuilderUserIdPageNumSize("/community/getHotTopic", page)
                .appendQueryParameter("communityId", communityId + "");
        LogUtil.e("joinCommunity:", builder.toString().replaceAll("([?&]tn=)[^&]*", "$1***"));
        requestNet(builder, Request.Method.GET, WraperTopic.class, successListener, errorListener);
    }
}
