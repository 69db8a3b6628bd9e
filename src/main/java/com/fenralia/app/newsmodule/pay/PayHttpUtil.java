/*
 * Requests an article's bought content, turns the JSON answer into a PaidMetas, and reports it
 * through two optional callbacks posted to the main-thread handler. A success needs "state" true
 * and a "data" object. Anything else, including a parse exception or a transport failure, ends as
 * a failed result. The PaidContentListener hears only successes; the PaidResult hears every
 * outcome.
 */
package com.fenralia.app.newsmodule.pay;

import android.os.Handler;
import android.os.Looper;

import com.fenralia.app.util.DataInvokeUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

/** Fetches the bought content of a paid article (/api/pay/content) and tells it on the main thread. */
public class PayHttpUtil {
    /**
     * Shared by every request, so both callbacks run on the main looper whatever thread the HTTP
     * callback arrives on.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void getPayArticleContent(String articleId, String goodsId, String userId, String cpsId,
                                            final PaidContentListener paidListener, final PaidResult result) {
        DataInvokeUtil.getPaidContent(articleId, goodsId, userId, cpsId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                PaidMetas metas = null;
                try {
                    JSONObject o = new JSONObject(responseInfo.result);
                    JSONObject data = o.optJSONObject("data");
                    // Example: {"state":true,"data":{...}} builds metas, while {"state":false} or
                    // a missing "data" leaves metas null, which is then reported as failure.
                    if (o.optBoolean("state") && data != null) {
                        // Fields are read from data.meta when that object exists, otherwise
                        // straight from data.
                        JSONObject meta = data.optJSONObject("meta") != null ? data.optJSONObject("meta") : data;
                        metas = new PaidMetas();
                        metas.setContent(meta.optString("content"));
                        // A missing audio_arr or video_arr is stored as "[]", so readers always
                        // get a JSON array string.
                        metas.setAudio(meta.optJSONArray("audio_arr") == null ? "[]" : meta.optJSONArray("audio_arr").toString());
                        metas.setVideo(meta.optJSONArray("video_arr") == null ? "[]" : meta.optJSONArray("video_arr").toString());
                    }
                } catch (Exception ignored) {
                }
                // Copied into a final local because metas is reassigned inside the try and the
                // anonymous Runnable can only capture a final value.
                final PaidMetas m = metas;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (m != null && paidListener != null) paidListener.onPaidContent(m);
                        // PaidResult never receives null: a failure comes with false and a fresh,
                        // empty PaidMetas.
                        if (result != null) result.onResult(m != null, m == null ? new PaidMetas() : m);
                    }
                });
            }

            @Override
            public void onFailure(HttpException e, String s) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the PaidResult is told of a transport failure; paidListener stays
                        // silent.
                        if (result != null) result.onResult(false, new PaidMetas());
                    }
                });
            }
        });
    }
}
