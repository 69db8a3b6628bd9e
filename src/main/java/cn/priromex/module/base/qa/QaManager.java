/*
 * Builds GET requests for paged question-and-answer lists and queues them on the shared Volley
 * queue. Each public method takes the same path: start from one endpoint constant, append query
 * parameters with Uri.Builder, convert the result to a string, log it with the tn value masked,
 * wrap it in a GsonRequest typed to QaData, and add it to the queue from RequestManager. Version,
 * device and token values are read from MainApplication on every call, so a changed token is used
 * by the next request. The methods return at once, and results reach the caller only through the
 * supplied listeners.
 */
package cn.priromex.module.base.qa;

import android.net.Uri;
import android.util.Log;

import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.cache.ACache;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;

public class QaManager {
	/**
	 * Null until the first getInstance call, then the same object is returned every time.
	 */
	private static QaManager mInstance;
	private final String TAG = getClass().getSimpleName();

	/**
	 * Shared by requestGetQa and requestGetQaCache, which differ only in the GsonRequest
	 * constructor they call.
	 */
	private final String request_qa = "https://service.news-portal.example/questions/getQanswers";
	/**
	 * requestGetQaOfMyCollection narrows this endpoint with type=2 and the current user id.
	 */
	private final String request_qa_of_my_collection = "https://service.news-portal.example/user/getFavorites";
	private final String request_qa_Category_QAnswers = "https://service.news-portal.example/questions/getCategoryQAnswers";
	private final String request_my_questions = "https://service.news-portal.example/questions/getMyQanswers";
	private final String request_my_questions_for_me = "https://service.news-portal.example/questions/getWaitQanswers";
	private final String request_specific_qa = "https://service.news-portal.example/questions/getSpecificQAnswers";

	public static QaManager getInstance() {
		if(mInstance == null){
			mInstance = new QaManager();
		}
		return mInstance;
	}

	/**
	 * Requests one page of 30 items. pageNum is sent as text without a range check, so the caller
	 * must pass the numbering the server expects. For pageNum 3 the query starts size=30&page=3,
	 * then v, ty, appid, dt and tn in that order.
	 */
	public <T> void requestGetQa(Response.Listener<QaData> listener, Response.ErrorListener errorListener, int pageNum) {
		// Each value goes through + "", so a null deviceId or token is sent as the text "null"
		// rather than being left out.
		Uri.Builder uriBuilder = Uri.parse(request_qa).buildUpon()
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", pageNum + "")
				.appendQueryParameter("v", MainApplication.version + "")
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", MainApplication.deviceId + "")
				.appendQueryParameter("tn", MainApplication.getInstance().getToken() + "")
				;
		// Uri.Builder has already percent-encoded each key and value, so the string is ready to
		// send.
		String uri = uriBuilder.build().toString();
		// the session token is masked in the log
		Log.i(TAG, "requestGetQa: uri = " + uri.replaceAll("([?&]tn=)[^&]*", "$1***"));
		// QaData.class tells GsonRequest which type to parse the body into, and that type matches
		// the listener.
		GsonRequest<QaData> request = new GsonRequest<QaData>(Request.Method.GET, uri,
				QaData.class, listener, errorListener);

		// Adding the request to the queue starts it in the background, and success or failure is
		// reported later through listener or errorListener.
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * Builds the same query as requestGetQa, but also passes cache_key and aCache on to
	 * GsonRequest, which decides how to use them.
	 */
	public <T> void requestGetQaCache(Response.Listener<QaData> listener, Response.ErrorListener errorListener, int pageNum
			,String cache_key,ACache aCache) {
		Uri.Builder uriBuilder = Uri.parse(request_qa).buildUpon()
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", pageNum + "")
				.appendQueryParameter("v", MainApplication.version + "")
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", MainApplication.deviceId + "")
				.appendQueryParameter("tn", MainApplication.getInstance().getToken() + "")
				;
		String uri = uriBuilder.build().toString();
		// The pattern keeps the "?tn=" or "&tn=" prefix and replaces everything up to the next &
		// with ***, so "&tn=abc&x=1" is logged as "&tn=***&x=1", while all other parameters are
		// logged unchanged.
		Log.i(TAG, "requestGetQaCache: uri = " + uri.replaceAll("([?&]tn=)[^&]*", "$1***"));
		GsonRequest<QaData> request = new GsonRequest<QaData>(Request.Method.GET, uri,
				QaData.class, listener, errorListener,cache_key,aCache);

		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * Adds the id from getUserId_2() through + "", so a null id is sent as "null".
	 */
	public <T> void requestGetQaOfMyCollection(Response.Listener<QaData> listener
			, Response.ErrorListener errorListener, int pageNum) {
		Uri.Builder uriBuilder = Uri.parse(request_qa_of_my_collection).buildUpon()
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", pageNum + "")
				.appendQueryParameter("type", "2")
				.appendQueryParameter("userId", MainApplication.getInstance().getUserId_2()+"" )
				.appendQueryParameter("v", MainApplication.version + "")
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", MainApplication.deviceId + "")
				.appendQueryParameter("tn", MainApplication.getInstance().getToken() + "")
				;
		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetQaOfMyCollection: uri = " + uri.replaceAll("([?&]tn=)[^&]*", "$1***"));
		GsonRequest<QaData> request = new GsonRequest<QaData>(Request.Method.GET, uri,
				QaData.class, listener, errorListener);

		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * categoryId is sent as decimal text, so 12 becomes categoryId=12.
	 */
	public <T> void requestGetCategoryQAnswers(Response.Listener<QaData> listener
			, Response.ErrorListener errorListener, int pageNum, int categoryId) {
		Uri.Builder uriBuilder = Uri.parse(request_qa_Category_QAnswers).buildUpon()
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", pageNum + "")
				.appendQueryParameter("categoryId", categoryId + "")
				.appendQueryParameter("v", MainApplication.version + "")
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", MainApplication.deviceId + "")
				.appendQueryParameter("tn", MainApplication.getInstance().getToken() + "")
				;
		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetCategoryQAnswers: uri = " + uri.replaceAll("([?&]tn=)[^&]*", "$1***"));
		GsonRequest<QaData> request = new GsonRequest<QaData>(Request.Method.GET, uri,
				QaData.class, listener, errorListener);

		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * Adds the current user id but no status or category filter.
	 */
	public <T> void requestGetQuestionsForMe(Response.Listener<QaData> listener, Response.ErrorListener errorListener, int pageNum) {
		Uri.Builder uriBuilder = Uri.parse(request_my_questions_for_me).buildUpon()
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", pageNum + "")
				.appendQueryParameter("userId", MainApplication.getInstance().getUserId_2()+"" )
				.appendQueryParameter("v", MainApplication.version + "")
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", MainApplication.deviceId + "")
				.appendQueryParameter("tn", MainApplication.getInstance().getToken() + "")
				;
		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetQuestionsForMe: uri = " + uri.replaceAll("([?&]tn=)[^&]*", "$1***"));
		GsonRequest<QaData> request = new GsonRequest<QaData>(Request.Method.GET, uri,
				QaData.class, listener, errorListener);

		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * status is sent as a plain number and is not checked here.
	 */
	public <T> void requestGetMyQuestions(Response.Listener<QaData> listener, Response.ErrorListener errorListener, int pageNum,int status) {
		Uri.Builder uriBuilder = Uri.parse(request_my_questions).buildUpon()
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", pageNum + "")
				.appendQueryParameter("userId", MainApplication.getInstance().getUserId_2()+"" )
				.appendQueryParameter("status",status + "")
				.appendQueryParameter("v", MainApplication.version + "")
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", MainApplication.deviceId + "")
				.appendQueryParameter("tn", MainApplication.getInstance().getToken() + "")
				;
		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetMyQuestions: uri = " + uri.replaceAll("([?&]tn=)[^&]*", "$1***"));
		GsonRequest<QaData> request = new GsonRequest<QaData>(Request.Method.GET, uri,
				QaData.class, listener, errorListener);

		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * expertId is already a String, so + "" only affects null, which is sent as "null".
	 */
	public <T> void requestGetSpecificQa(Response.Listener<QaData> listener
			, Response.ErrorListener errorListener, String expertId, int pageNum) {
		Uri.Builder uriBuilder = Uri.parse(request_specific_qa).buildUpon()
				.appendQueryParameter("size", "30")
				.appendQueryParameter("page", pageNum + "")
				.appendQueryParameter("expertId", expertId + "")
				.appendQueryParameter("v", MainApplication.version + "")
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", MainApplication.deviceId + "")
				.appendQueryParameter("tn", MainApplication.getInstance().getToken() + "")
				;
		String uri = uriBuilder.build().toString();
		Log.i(TAG, "requestGetSpecificQa: uri = " + uri.replaceAll("([?&]tn=)[^&]*", "$1***"));
		GsonRequest<QaData> request = new GsonRequest<QaData>(Request.Method.GET, uri,
				QaData.class, listener, errorListener);

		RequestManager.getRequestQueue().add(request);
	}
	
}
