/*
 * Builds GET requests for the news endpoints and queues them on the shared Volley queue, with
 * GsonRequest turning each reply into NewsData or RecommendData. Each method follows the same
 * path. It parses a fixed endpoint, appends its own query parameters plus the common v, ty, appid,
 * dt and tn, builds the string and logs only the endpoint. It then wraps the string in a
 * GsonRequest with the caller's listeners and adds it to the queue. The methods return at once,
 * and Volley later passes the result or failure to those listeners. The common values are read
 * from MainApplication on each call, so they reflect the state at request time.
 */
package cn.priromex.module.base.news;

import android.net.Uri;
import android.util.Log;

import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.basis.RecommendData;
import cn.priromex.tool.MySystem;
import cn.priromex.tool.cache.ACache;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;

public class NewsManager {

    /**
     * Log tag taken from the runtime class name.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static NewsManager mInstance;

    /**
     * One endpoint per request kind; each call parses its endpoint into a new builder, so these
     * strings are never changed.
     */
    private final String request_news_url = "https://api.newsportal.example/news/getNews";
    private final String request_city_news_url="https://api.newsportal.example/news/getCityNews";

    private final String request_news_url_favourite = "https://api.newsportal.example/user/getFavorites";
    private final String request_news_url_my_star = "https://api.newsportal.example/user/getStar";
    private final String request_media_news_url = "https://api.newsportal.example/wemedia/getNews";
    private final String request_news_search = "https://api.newsportal.example/news/search";

    private final String request_my_news_draft = "https://api.newsportal.example/user/getDraft";

    private final String request_get_recommend_lunbo = "https://api.newsportal.example/recommend/getRecommendLunbo";

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static NewsManager getInstance() {
        if (mInstance == null) {
            mInstance = new NewsManager();
        }

        return mInstance;
    }

    /**
     * 获取新闻
     * @param listener
     * @param errorListener
     * @param pageNum
     * @param columnId
     * @param columnType
     * @param cityId
     * @param <T>
     */
    public <T> void requestGetNews(Response.Listener<NewsData> listener, Response.ErrorListener errorListener,int pageNum,int columnId,int columnType,String cityId) {
        // Values are turned into strings with +"", so a null cityId or token is sent as the text
        // "null"; appendQueryParameter encodes each value. Example: pageNum 2, columnId 5,
        // columnType 1 give columnId=5&columnType=1&cityId=…&size=30&page=2 ahead of the common
        // parameters.
        Uri.Builder uriBuilder = Uri.parse(request_news_url).buildUpon();

        // parse params
        uriBuilder.appendQueryParameter("columnId", columnId+"")
                .appendQueryParameter("columnType",columnType+"")
                .appendQueryParameter("cityId", cityId+"")
                .appendQueryParameter("size", "30")
                .appendQueryParameter("page", pageNum+"")
                .appendQueryParameter("v", MainApplication.version+"")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId+"")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken()+"");
        // new requet
        String uri = uriBuilder.build().toString();
        // the full uri carries the token, so only the endpoint is logged
        Log.i(TAG, "requestGetNews: uri = " + request_news_url);
        // Passing NewsData.class tells GsonRequest which type to build from the reply.
        GsonRequest<NewsData> requestNews = new GsonRequest<>(Request.Method.GET, uri, NewsData.class,
                listener, errorListener);
        // Only queued here; this method returns before any reply arrives.
        RequestManager.getRequestQueue().add(requestNews);


    }

    /**
     * 根据城市id获取城市新闻
     * @param listener
     * @param errorListener
     * @param pageNum
     * @param cityId
     * @param <T>
     */
    public <T> void requestGetCityNews(Response.Listener<NewsData> listener, Response.ErrorListener errorListener,int pageNum,String cityId) {
        // Same as requestGetNews, except that only cityId, size and page select the items and no
        // column values are sent.
        Uri.Builder uriBuilder = Uri.parse(request_city_news_url).buildUpon();

        // parse params
        uriBuilder = uriBuilder
                .appendQueryParameter("cityId", cityId+"")
                .appendQueryParameter("size", "30")
                .appendQueryParameter("page", pageNum+"")
                .appendQueryParameter("v", MainApplication.version+"")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId+"")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken()+"");
        // new requet
        String uri = uriBuilder.build().toString();
        Log.i(TAG, "requestGetNews: uri = " + request_city_news_url);
        GsonRequest<NewsData> requestNews = new GsonRequest<>(Request.Method.GET, uri, NewsData.class,
                listener, errorListener);
        RequestManager.getRequestQueue().add(requestNews);


    }


    /**
     * Sends exactly the query of requestGetNews. The only difference is that cacheKey and
     * cacheManager are handed on to GsonRequest, which decides how the cache is used.
     */
    public <T> void requestGetNewsCache(final Response.Listener<NewsData> listener, final Response.ErrorListener errorListener, int pageNum, int columnId, int columnType, String cityId, String cacheKey, ACache cacheManager) {
        Uri.Builder uriBuilder = Uri.parse(request_news_url).buildUpon();

        // parse params
        uriBuilder.appendQueryParameter("columnId", columnId+"")
                .appendQueryParameter("columnType",columnType+"")
                .appendQueryParameter("cityId", cityId+"")
                .appendQueryParameter("size", "30")
                .appendQueryParameter("page", pageNum+"")
                .appendQueryParameter("v", MainApplication.version+"")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId+"")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken()+"");
        // new requet
        String uri = uriBuilder.build().toString();
        MySystem.out("-==---------uri--"+request_news_url);
        Log.i(TAG, "requestGetNewsCache: uri = " + request_news_url);
        GsonRequest<NewsData> requestNews = new GsonRequest<>(Request.Method.GET, uri, NewsData.class, listener, errorListener,
                cacheKey, cacheManager);
        RequestManager.getRequestQueue().add(requestNews);
    }

    /**
     * Fetches a page of 30 drafts for the logged-in user, whose id is read from MainApplication
     * rather than passed in.
     */
    public <T> void requestGetMyNewsDraft(Response.Listener<NewsData> listener, Response.ErrorListener errorListener, int pageNum) {
        Uri.Builder uriBuilder = Uri.parse(request_my_news_draft).buildUpon();

        // parse params
        uriBuilder.appendQueryParameter("size", "30")
                .appendQueryParameter("page", pageNum+"")
                .appendQueryParameter("userId",  MainApplication.getInstance().getUserId_2()+"")
                .appendQueryParameter("v", MainApplication.version+"")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId+"")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken()+"");
        // new requet
        String uri = uriBuilder.build().toString();
        Log.i(TAG, "requestGetMyNewsDraft: uri = " + request_my_news_draft);
        GsonRequest<NewsData> requestNews = new GsonRequest<>(Request.Method.GET, uri, NewsData.class,
                listener, errorListener);
        RequestManager.getRequestQueue().add(requestNews);
    }

    /**
     * Requests the items for the given type, typed as RecommendData; unlike the list calls it
     * sends no size or page.
     */
    public <T> void requestGetRecommendLunbo(Response.Listener<RecommendData> listener, Response.ErrorListener errorListener, int type) {
        Uri.Builder uriBuilder = Uri.parse(request_get_recommend_lunbo).buildUpon();

        // parse params
        uriBuilder.appendQueryParameter("type", type+"")
                .appendQueryParameter("userId",  MainApplication.getInstance().getUserId_2()+"")
                .appendQueryParameter("v", MainApplication.version+"")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId+"")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken()+"");
        // new requet
        String uri = uriBuilder.build().toString();
        Log.i(TAG, "requestGetRecommendLunbo: uri = " + request_get_recommend_lunbo);
        // Typed to RecommendData, so the listener receives that type instead of NewsData.
        GsonRequest<RecommendData> req = new GsonRequest<>(Request.Method.GET, uri, RecommendData.class,
                listener, errorListener);
        RequestManager.getRequestQueue().add(req);
    }

    /**
     * Same shape as requestGetMyNewsDraft, against the star endpoint: 30 items per page for the
     * current user's id.
     */
    public <T> void requestGetMyStarNews(Response.Listener<NewsData> listener, Response.ErrorListener errorListener, int pageNum) {
        Uri.Builder uriBuilder = Uri.parse(request_news_url_my_star).buildUpon();

        // parse params
        uriBuilder = uriBuilder
                .appendQueryParameter("size", "30")
                .appendQueryParameter("page", pageNum+"")
                .appendQueryParameter("userId",  MainApplication.getInstance().getUserId_2()+"")
                .appendQueryParameter("v", MainApplication.version+"")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId+"")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken()+"");
        // new requet
        String uri = uriBuilder.build().toString();
        Log.i(TAG, "requestGetMyStarNews: uri = " + request_news_url_my_star);
        GsonRequest<NewsData> requestNewsAll = new GsonRequest<>(Request.Method.GET, uri, NewsData.class,
                listener, errorListener);
        RequestManager.getRequestQueue().add(requestNewsAll);
    }

    /**
     * Pages through the current user's favourites with type fixed at 1; the only value the caller
     * chooses is pageNum.
     */
    public <T> void requestGetFavouriteNews(Response.Listener<NewsData> listener, Response.ErrorListener errorListener,int pageNum) {

        Uri.Builder uriBuilder = Uri.parse(request_news_url_favourite).buildUpon();

        // parse params
        uriBuilder = uriBuilder
                .appendQueryParameter("size", "30")
                .appendQueryParameter("page", pageNum+"")
                .appendQueryParameter("type",  "1"+"")
                .appendQueryParameter("userId",  MainApplication.getInstance().getUserId_2()+"")
                .appendQueryParameter("v", MainApplication.version+"")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId+"")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken()+"");
        // new requet
        String uri = uriBuilder.build().toString();
        Log.i(TAG, "requestGetFavouriteNews: uri = " + request_news_url_favourite);
        GsonRequest<NewsData> requestNewsAll = new GsonRequest<>(Request.Method.GET, uri, NewsData.class,
                listener, errorListener);
        RequestManager.getRequestQueue().add(requestNewsAll);
    }

    /**
     * Lists items for the userId the caller passes rather than the logged-in user; the common
     * token is still sent.
     */
    public <T> void requestGetWemediaNews(Response.Listener<NewsData> listener, Response.ErrorListener errorListener,int pageNum,String userId) {
        Uri.Builder uriBuilder = Uri.parse(request_media_news_url).buildUpon();

        // parse params
        uriBuilder = uriBuilder
                .appendQueryParameter("size", "30")
                .appendQueryParameter("page", pageNum+"")
                .appendQueryParameter("userId", userId+"")
                .appendQueryParameter("v", MainApplication.version+"")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId+"")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken()+"");
        // new requet
        String uri = uriBuilder.build().toString();
        Log.i(TAG, "requestGetNews: uri = " + request_media_news_url);
        GsonRequest<NewsData> requestNews = new GsonRequest<>(Request.Method.GET, uri, NewsData.class,
                listener, errorListener);
        RequestManager.getRequestQueue().add(requestNews);


    }

    /**
     * Searches with key sent as the keywords parameter, so a null key is sent as the text "null".
     * The logged-in user id is sent as well.
     */
    public <T> void requestGetNewsSearch(Response.Listener<NewsData> listener, Response.ErrorListener errorListener,int pageNum,String key) {
        Uri.Builder uriBuilder = Uri.parse(request_news_search).buildUpon();

        // parse params
        uriBuilder = uriBuilder
                .appendQueryParameter("size", "30")
                .appendQueryParameter("page", pageNum + "")
                .appendQueryParameter("userId",  MainApplication.getInstance().getUserId_2()+"")
                .appendQueryParameter("keywords",  key+"")
                .appendQueryParameter("v", MainApplication.version+"")
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", MainApplication.deviceId+"")
                .appendQueryParameter("tn", MainApplication.getInstance().getToken()+"");
        // new requet
        String uri = uriBuilder.build().toString();
        Log.i(TAG, "requestGetNewsSearch: uri = " + request_news_search);
        GsonRequest<NewsData> requestNewsAll = new GsonRequest<>(Request.Method.GET, uri, NewsData.class,
                listener, errorListener);
        RequestManager.getRequestQueue().add(requestNewsAll);
    }
}
