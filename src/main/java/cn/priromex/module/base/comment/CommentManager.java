/*
 * Builds the paged GET request for one content item's comments and hands it to the shared Volley
 * queue. The parsed CommentData and any error go straight to the caller's listeners. The single
 * instance is created lazily on the first getInstance() call.
 */
package cn.priromex.module.base.comment;

import android.net.Uri;
import android.util.Log;

import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;

public class CommentManager {

	private final String TAG = this.getClass().getSimpleName();
	
	private static CommentManager mInstance = null;

	public static CommentManager getInstance() {
		if (mInstance == null) {
			mInstance = new CommentManager();
		}
		return mInstance;
	}

	public <T> void requestGetComments(Response.Listener<CommentData> responseListener,
			Response.ErrorListener errorListener,int pageNum,
			int newsType, String resId) {
		// Each page asks for 30 comments; pageNum, newsType and resId fill page, type and
		// contentId next to the shared client fields v, ty, appid, dt and tn. A null resId or
		// token is sent as the text "null", because string concatenation turns null into that.
		String request_url = "https://api.newsportal.example/news/getComment";
		// 组拼参数
		Uri.Builder uriBuilder = Uri.parse(request_url)
				.buildUpon()
				.appendQueryParameter("size",
						"30")
						.appendQueryParameter("page", "" + pageNum)
				.appendQueryParameter("type", "" + newsType)
				.appendQueryParameter("contentId", "" + resId)
				.appendQueryParameter("v", "" + MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", "" + MainApplication.deviceId)
				.appendQueryParameter(
						"tn",
						""
								+ MainApplication.getInstance()
										.getToken());
		String uri = uriBuilder.build().toString();
		// 不输出带 token 的完整地址
		Log.i(TAG, "requestGetComments: uri = " + request_url);
		// The response body is parsed into CommentData, so the caller reads the comments from
		// getCommentList().
		GsonRequest<CommentData> request = new GsonRequest<CommentData>(Request.Method.GET,
				uri, CommentData.class, responseListener, errorListener);
		RequestManager.getRequestQueue().add(request);
	}
	
}
