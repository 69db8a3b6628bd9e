/*
 * Builds GET requests for the live module's server calls. Each reply is parsed with GsonRequest
 * into LiveData or LiveColumnData, and each request is queued on the shared RequestManager queue.
 * Every method returns at once, and results arrive only through the given listeners. Each request
 * adds the app version, a fixed platform flag, an app id, the device id and the user's token, all
 * read from MainApplication at call time. The list calls also send the user id and a page size of
 * 30. Only the URI path is logged, so the token stays out of the log.
 */
package cn.priromex.module.base.live;

import android.net.Uri;
import android.net.Uri.Builder;
import android.util.Log;

import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.cache.ACache;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

/**直播模块API*/

public class LiveManager {

	/**
	 * Created on the first getInstance call and then reused from this static field by every later
	 * call.
	 */
	private static LiveManager mInstance;
	private final String TAG = getClass().getSimpleName();

	public static LiveManager getInstance() {
		if (mInstance == null) {
			mInstance = new LiveManager();
		}
		return mInstance;
	}

	/**
	 * Fetches one page of lives for a column. For example, pageNum 2 with liveColumnId 5 sends
	 * page=2, liveColumnId=5 and size=30. LiveData or the error reaches the listeners later.
	 */
	public <T> void requestGetLives(Listener<LiveData> listener, ErrorListener errorListener, int pageNum, int liveColumnId) {
		Builder uriBuilder = Uri.parse("https://api.newsapp.example/news/getLives").buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2()).appendQueryParameter("liveColumnId", "" + liveColumnId)
				.appendQueryParameter("size", "" + 30).appendQueryParameter("page", "" + pageNum).appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a").appendQueryParameter("appid", "1234567890").appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());
		// The full URI, token included, goes only to the request and is never logged.
		String uri = uriBuilder.build().toString();
		// 不记录带令牌的完整地址
		Log.w(TAG, "requestGetLives: path = " + uriBuilder.build().getPath());

		// GsonRequest turns the JSON reply into LiveData before the listener is called.
		GsonRequest<LiveData> request = new GsonRequest<LiveData>(Request.Method.GET, uri, LiveData.class, listener, errorListener);
		RequestManager.getRequestQueue().add(request);
	}

	/** 带缓存的 */
	public <T> void requestGetLivesCache(Listener<LiveData> listener, ErrorListener errorListener, int pageNum, int liveColumnId, String cacheKey, ACache aCache) {
		// Builds the same query as requestGetLives. cacheKey and aCache are handed to GsonRequest,
		// which decides how the cache is read and written.
		Builder uriBuilder = Uri.parse("https://api.newsapp.example/news/getLives").buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2()).appendQueryParameter("liveColumnId", "" + liveColumnId)
				.appendQueryParameter("size", "" + 30).appendQueryParameter("page", "" + pageNum).appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a").appendQueryParameter("appid", "1234567890").appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());
		String uri = uriBuilder.build().toString();
		Log.w(TAG, "requestGetLivesCache: path = " + uriBuilder.build().getPath());

		GsonRequest<LiveData> request = new GsonRequest<LiveData>(Request.Method.GET, uri, LiveData.class, listener, errorListener, cacheKey, aCache);
		RequestManager.getRequestQueue().add(request);
	}

	/**获取我的直播列表*/
	public <T> void requestGetMyLives(Listener<LiveData> listener, ErrorListener errorListener, int pageNum, int status) {
		// Asks the self-media lives endpoint for the user's own lives, filtered by status instead
		// of by column. It uses the same page size of 30.
		Builder uriBuilder = Uri.parse("https://api.newsapp.example/wemedia/getLives").buildUpon()
				.appendQueryParameter("userId", "" + MainApplication.getInstance().getUserId_2()).appendQueryParameter("size", "" + 30)
				.appendQueryParameter("page", "" + pageNum).appendQueryParameter("status", "" + status).appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a").appendQueryParameter("appid", "1234567890").appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());
		String uri = uriBuilder.build().toString();
		Log.w(TAG, "requestGetMyLives: path = " + uriBuilder.build().getPath());

		GsonRequest<LiveData> request = new GsonRequest<LiveData>(Request.Method.GET, uri, LiveData.class, listener, errorListener);
		RequestManager.getRequestQueue().add(request);
	}

	/**获取直播栏目*/
	public <T> void requestGetLiveColumns(Listener<LiveColumnData> listener, ErrorListener errorListener) {
		// The column list sends no user id or paging, only the parameters shared by every request.
		Builder uriBuilder = Uri.parse("https://api.newsapp.example/news/getLiveColumn").buildUpon().appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a").appendQueryParameter("appid", "1234567890").appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());
		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetLiveColumns: path = " + uriBuilder.build().getPath());

		// The reply is parsed into LiveColumnData rather than LiveData.
		GsonRequest<LiveColumnData> request = new GsonRequest<LiveColumnData>(Request.Method.GET, uri, LiveColumnData.class, listener, errorListener);
		RequestManager.getRequestQueue().add(request);
	}


}
