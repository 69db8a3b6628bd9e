/*
 * Builds GET requests for media, interest and search endpoints and hands them to the shared Volley
 * queue, with the result delivered to the caller's listener as MediaData, NewsData or
 * InterestData. Each request method runs the same steps: parse one static endpoint URL, append its
 * own paging and filter parameters plus the shared version, platform, app id, device id and token
 * parameters, log the URL with the token masked, then queue a GsonRequest. The Cache variants also
 * pass a cache key and an ACache into GsonRequest. Apart from one lazily created instance, the
 * values sent are read from MainApplication at each call.
 */
package cn.priromex.module.base.media;

import android.net.Uri;
import android.util.Log;

import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.find.InterestData;
import cn.priromex.module.base.news.NewsData;
import cn.priromex.tool.cache.ACache;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Keeps no per-request state; user id, version, device id and token are read from MainApplication
 * on every call, so a token changed there is used by the next request without touching this class.
 */
public class MediaManager {

	/**
	 * Set on the first getInstance call and then reused; nothing here clears it.
	 */
	private static MediaManager mInstance;
	/**
	 * Endpoint bases stay fixed strings; methods never modify them, they only parse one and append
	 * query parameters through Uri.Builder, which percent-encodes each key and value.
	 */
	private static String request_url_recommend = "https://api.newsportal.example/wemedia/getHot";//接口-推荐
	private static String request_url_column_news = "https://api.newsportal.example/wemedia/getCategoryNews";//接口-根据分类获取栏目类型的媒体发布的新闻列表
	private static String request_url_follow = "https://api.newsportal.example/wemedia/getFollows";//接口-获取关注的媒体发布的新闻列表
	private static String request_get_interest_news = "https://api.newsportal.example/interest/getInterestNews";//接口-获取关注的兴趣发布的新闻列表
	private static String request_url_more = "https://api.newsportal.example/wemedia/getWeMedia";//接口-根据分类获取媒体列表
	private static String request_get_interest_list = "https://api.newsportal.example/interest/getInterestList";//接口-根据分类获取兴趣列表
	private static String request_url_by_city = "https://api.newsportal.example/wemedia/getCityWeMedia";//接口-根据城市获取媒体列表
	private static String request_url_search = "https://api.newsportal.example/search/search";//接口-搜索发现页内容
	private static String request_interest_search = "https://api.newsportal.example/interest/searchInterest";//接口-搜索兴趣
	/**
	 * getSimpleName gives "MediaManager", the log tag shared by every request method.
	 */
	private final String TAG = this.getClass().getSimpleName();

	public static MediaManager getInstance() {
		// The first call creates the instance; every later call returns that same object.
		if (mInstance == null) {
			mInstance = new MediaManager();
		}
		return mInstance;
	}

	// 日志中隐藏 token 参数
	private static String maskToken(String uri) {
		// Matches "tn=" only right after ? or &, so a key like "xtn=" is left alone, and replaces
		// the value up to the next & with ***, keeping the key through group $1. Example:
		// "...&dt=d1&tn=abc123" becomes "...&dt=d1&tn=***"; because tn is appended last in every
		// method here, the match runs to the end of the URL, and an & inside the token is already
		// encoded as %26 so it cannot cut the match short.
		return uri.replaceAll("([?&]tn=)[^&]*", "$1***");
	}

	//接口-根据分类获取栏目类型的媒体发布的新闻列表
	public <T> void requestGetColumnCategoryNews(
			Response.Listener<MediaData> listener, Response.ErrorListener errorListener, int mType, int categoryId,int pageNum) {
		// Asks for page pageNum at 15 items, filtered by mType and categoryId; pageNum and the ids
		// are sent as given with no range check. The "" + prefix turns each value into text, so
		// any null value, such as a missing token, would be sent as the literal "null".
		Uri.Builder uriBuilder = Uri.parse(request_url_column_news).buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
				.appendQueryParameter("mType", "" + mType)
				.appendQueryParameter("categoryId", "" + categoryId)
				.appendQueryParameter("size", "15")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		// build() applies the encoding; the request fetches this full URL with the real token, and
		// only the logged copy is masked.
		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetColumnCategoryNews: uri = " + maskToken(uri));
		// MediaData.class matches the listener's type, so the result handed to the listener is a
		// MediaData.
		GsonRequest<MediaData> request = new GsonRequest<>(Request.Method.GET,
				uri, MediaData.class, listener,
				errorListener);
		// add only queues the request and returns at once; listener or errorListener is called
		// later by Volley, never before this method returns.
		RequestManager.getRequestQueue().add(request);
	}

	//接口-根据分类获取栏目类型的媒体发布的新闻列表 缓存
	public <T> void requestGetColumnCategoryNewsCache(
			Response.Listener<MediaData> listener, Response.ErrorListener errorListener,
			int mType, int categoryId,int pageNum, String cacheKey, ACache aCache) {
		// Builds exactly the same URL as requestGetColumnCategoryNews, so both return the same
		// page; only the GsonRequest constructor used differs.
		Uri.Builder uriBuilder = Uri.parse(request_url_column_news).buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
				.appendQueryParameter("mType", "" + mType)
				.appendQueryParameter("categoryId", "" + categoryId)
				.appendQueryParameter("size", "15")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetColumnCategoryNewsCache: uri = " + maskToken(uri));

		// cacheKey and aCache go to the seven-argument GsonRequest constructor; this class never
		// reads or writes the cache itself.
		GsonRequest<MediaData> request = new GsonRequest<>(Request.Method.GET,
				uri, MediaData.class, listener,
				errorListener, cacheKey, aCache);
		RequestManager.getRequestQueue().add(request);
	}


	//接口-获取推荐媒体列表
	public <T> void requestGetMediaRecommend(
			Response.Listener<MediaData> listener,
			Response.ErrorListener errorListener, int mType, int pageNum) {
		// No categoryId here, and only 5 items per page, while requestGetMediaRecommendCache asks
		// for 15, so the same pageNum yields pages of different size from the two methods.
		Uri.Builder uriBuilder = Uri.parse(request_url_recommend).buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
				.appendQueryParameter("mType", "" + mType)
				.appendQueryParameter("size", "5")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetMediaRecommend: uri = " + maskToken(uri));

		GsonRequest<MediaData> request = new GsonRequest<>(Request.Method.GET,
				uri, MediaData.class, listener,
				errorListener);
		RequestManager.getRequestQueue().add(request);
	}

	//接口-获取推荐媒体列表 缓存
	public <T> void requestGetMediaRecommendCache(
			Response.Listener<MediaData> listener,
			Response.ErrorListener errorListener, int mType, int pageNum,
			String cacheKey, ACache aCache) {
		// Same endpoint and parameters as requestGetMediaRecommend except size is 15 instead of 5.
		Uri.Builder uriBuilder = Uri.parse(request_url_recommend).buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
				.appendQueryParameter("mType", "" + mType)
				.appendQueryParameter("size", "15")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetMediaRecommendCache: uri = " + maskToken(uri));

		// The cache key and ACache passed here are the only other difference from the uncached
		// recommend request.
		GsonRequest<MediaData> request = new GsonRequest<>(Request.Method.GET,
				uri, MediaData.class, listener,
				errorListener, cacheKey, aCache);
		RequestManager.getRequestQueue().add(request);
	}

	//接口-获取关注的媒体发布的新闻列表
	public <T> void requestGetMediaFollow(
			Response.Listener<MediaData> listener,
			Response.ErrorListener errorListener, int pageNum, int mType, String userId, String mUserIds) {
		// Unlike most methods here, userId comes from the caller rather than MainApplication, and
		// mUserIds is sent unchanged, so the caller must supply it in the form the endpoint
		// expects; pages hold 30 items and no categoryId is sent.
		Uri.Builder uriBuilder = Uri.parse(request_url_follow).buildUpon()
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("userId", "" + userId)
				.appendQueryParameter("mUserIds", "" + mUserIds)
				.appendQueryParameter("mType", "" + mType)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetMediaFollow: uri = " + maskToken(uri));
		GsonRequest<MediaData> request = new GsonRequest<>(Request.Method.GET,
				uri, MediaData.class, listener,
				errorListener);
		RequestManager.getRequestQueue().add(request);
	}

	//接口-获取关注的媒体发布的新闻列表 缓存
	public <T> void requestGetMediaFollowCache(
			Response.Listener<MediaData> listener,
			Response.ErrorListener errorListener,
			int pageNum, int mType, String userId, String mUserIds, String cacheKey, ACache aCache) {
		// Identical URL to requestGetMediaFollow, again with the caller's userId and mUserIds,
		// plus the cache arguments handed to GsonRequest.
		Uri.Builder uriBuilder = Uri.parse(request_url_follow).buildUpon()
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("userId", "" + userId)
				.appendQueryParameter("mUserIds", "" + mUserIds)
				.appendQueryParameter("mType", "" + mType)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetMediaFollowCache: uri = " + maskToken(uri));
		GsonRequest<MediaData> request = new GsonRequest<>(Request.Method.GET,
				uri, MediaData.class, listener,
				errorListener, cacheKey, aCache);
		RequestManager.getRequestQueue().add(request);
	}

	//接口-获取关注的兴趣发布的新闻列表
	public <T> void requestGetInterestNews(
			Response.Listener<NewsData> listener,
			Response.ErrorListener errorListener,
			int pageNum, String userId, String mUserIds, String cacheKey, ACache aCache) {
		// The mUserIds argument is sent under the key interestIds, no mType is sent, and the
		// result is typed NewsData rather than MediaData; there is no uncached twin, so cacheKey
		// and aCache are always passed.
		Uri.Builder uriBuilder = Uri.parse(request_get_interest_news).buildUpon()
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("userId", "" + userId)
				.appendQueryParameter("interestIds", "" + mUserIds)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetInterestNews: uri = " + maskToken(uri));
		GsonRequest<NewsData> request = new GsonRequest<>(Request.Method.GET,
				uri, NewsData.class, listener,
				errorListener, cacheKey, aCache);
		RequestManager.getRequestQueue().add(request);
	}

	//接口-获取更多媒体
	public <T> void requestGetMedia(
			Response.Listener<MediaData> listener, Response.ErrorListener errorListener, int mType, int categoryId,int pageNum) {
		// Same parameters and page size of 15 as requestGetColumnCategoryNews, but sent to the
		// getWeMedia endpoint, so the result lists media rather than their news.
		Uri.Builder uriBuilder = Uri.parse(request_url_more).buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
				.appendQueryParameter("mType", "" + mType)
				.appendQueryParameter("categoryId", "" + categoryId)
				.appendQueryParameter("size", "15")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetMedia: uri = " + maskToken(uri));
		GsonRequest<MediaData> request = new GsonRequest<>(Request.Method.GET,
				uri, MediaData.class, listener,
				errorListener);
		RequestManager.getRequestQueue().add(request);
	}

	//接口-获取兴趣列表
	public <T> void requestGetInterest(
			Response.Listener<InterestData> listener, Response.ErrorListener errorListener, int categoryId,int pageNum) {
		// Sends categoryId without mType and expects InterestData, the one type shared with
		// requestInterestSearch.
		Uri.Builder uriBuilder = Uri.parse(request_get_interest_list).buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
				.appendQueryParameter("categoryId", "" + categoryId)
				.appendQueryParameter("size", "15")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetMedia: uri = " + maskToken(uri));
		GsonRequest<InterestData> request = new GsonRequest<>(Request.Method.GET,
				uri, InterestData.class, listener,
				errorListener);
		RequestManager.getRequestQueue().add(request);
	}

	//接口-获取更多媒体 缓存
	public <T> void requestGetMediaCache(
			Response.Listener<MediaData> listener, Response.ErrorListener errorListener,
			int mType, int categoryId,int pageNum, String cacheKey, ACache aCache) {
		// Same URL as requestGetMedia, with the cache key and ACache added to the GsonRequest.
		Uri.Builder uriBuilder = Uri.parse(request_url_more).buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
				.appendQueryParameter("mType", "" + mType)
				.appendQueryParameter("categoryId", "" + categoryId)
				.appendQueryParameter("size", "15")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetMediaCache: uri = " + maskToken(uri));

		GsonRequest<MediaData> request = new GsonRequest<>(Request.Method.GET,
				uri, MediaData.class, listener,
				errorListener, cacheKey, aCache);
		RequestManager.getRequestQueue().add(request);
	}

	//接口-根据城市获取媒体列表
	public <T> void requestGetMediaByCity(
			Response.Listener<MediaData> listener, Response.ErrorListener errorListener, String cityId,int pageNum) {
		// cityId is a String sent as given, pages hold 50 items, and neither mType nor categoryId
		// is sent.
		Uri.Builder uriBuilder = Uri.parse(request_url_by_city).buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
				.appendQueryParameter("cityId", "" + cityId)
				.appendQueryParameter("size", "50")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetMediaByCity: uri = " + maskToken(uri));
		GsonRequest<MediaData> request = new GsonRequest<>(Request.Method.GET,
				uri, MediaData.class, listener,
				errorListener);
		RequestManager.getRequestQueue().add(request);
	}


	//接口-搜索发现页内容
	public <T> void requestSearch(
			Response.Listener<MediaData> listener, Response.ErrorListener errorListener,
			 int pageNum, int type, String keyword) {
		// keyword is sent under "keywords" and percent-encoded by Uri.Builder, so spaces or & in a
		// search term stay inside the value; a null keyword becomes the text "null". type is
		// passed through unchanged, and pages hold 30 items.
		Uri.Builder uriBuilder = Uri.parse(request_url_search).buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
				.appendQueryParameter("type", "" + type)
				.appendQueryParameter("keywords", "" + keyword)
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestSearch: uri = " + maskToken(uri));

		GsonRequest<MediaData> request = new GsonRequest<>(Request.Method.GET,
				uri, MediaData.class, listener,
				errorListener);
		RequestManager.getRequestQueue().add(request);
	}

	//接口-搜索兴趣
	public <T> void requestInterestSearch(
			Response.Listener<InterestData> listener, Response.ErrorListener errorListener,
			 int pageNum, String keyword) {
		// Same as requestSearch minus the type parameter, against the interest search endpoint,
		// with the result typed InterestData.
		Uri.Builder uriBuilder = Uri.parse(request_interest_search).buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2())
				.appendQueryParameter("keywords", "" + keyword)
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "YOUR_APP_ID")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestInterestSearch: uri = " + maskToken(uri));
		// Parsing target InterestData.class matches the listener's type, so a success delivers an
		// InterestData.
		GsonRequest<InterestData> request = new GsonRequest<>(Request.Method.GET,
				uri, InterestData.class, listener,
				errorListener);
		RequestManager.getRequestQueue().add(request);
	}

}
