/*
 * Builds the answer-page URL for one question and queues a Volley GET for it. GsonRequest parses
 * the JSON reply into AnswerData and hands it to the caller's listener, or passes the error to
 * errorListener. A single instance, created on first use, is shared through getInstance.
 */
package cn.priromex.module.base.qa;

import android.net.Uri;
import android.util.Log;

import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;

public class AnswerManager {

    private static AnswerManager mInstance;

    private final String TAG = getClass().getSimpleName();

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static AnswerManager getInstance() {
        if (mInstance == null) {
            mInstance = new AnswerManager();
        }
        return mInstance;
    }


    /**
     * 获取问答，每页返回 30 条
     */
    public <T> void requestGetAnswers(Response.Listener<AnswerData> listener, Response.ErrorListener errorListener, int pageNum, String qAId) {
        final String request_answers = "https://api.news.example/questions/getAnswers";
        // size matches the 30 rows per page. v, dt and tn are read from MainApplication on each
        // call, so a token change applies to the next request.
        Uri.Builder uriBuilder = Uri.parse(request_answers).buildUpon().appendQueryParameter("size", "30")
                .appendQueryParameter("page", "" + pageNum).appendQueryParameter("qAId", "" + qAId)
                .appendQueryParameter("v", "" + MainApplication.version).appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890").appendQueryParameter("dt", "" + MainApplication.deviceId)
                .appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());
        String uri = uriBuilder.build().toString();
        Log.i(TAG, "requestGetAnswers: page = " + pageNum + ", qAId = " + qAId);

        GsonRequest<AnswerData> request = new GsonRequest<AnswerData>(
                Request.Method.GET, uri, AnswerData.class,
                listener, errorListener);
        // The request runs on Volley's queue; this method returns at once, and results arrive
        // through the listeners.
        RequestManager.getRequestQueue().add(request);
    }




}
