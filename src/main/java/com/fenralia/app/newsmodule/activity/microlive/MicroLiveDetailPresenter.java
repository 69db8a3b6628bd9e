/*
 * Each answer is parsed and handed to the view: the streams first when present, then the entries
 * with topics, the refresh flag and hasMore. A failed request or an answer without data or meta
 * calls errorCall instead. getMicroLiveData records the live id that the auto refresh reuses, so a
 * refresh does nothing until it has run once. The refresh runs on the main looper and posts itself
 * again on every run. destory stops the timer and drops the view, after which late answers are
 * ignored.
 */
package com.fenralia.app.newsmodule.activity.microlive;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.fenralia.app.newsmodule.microlive.MicroLiveDetailData;
import com.fenralia.app.util.DataInvokeUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Loads a live's feed page by page (/api/live/detail) for the feed list and, while newest first,
 * asks again every 30 s for entries newer than refreshDate.
 */
public class MicroLiveDetailPresenter {
    /**
     * 30_000 ms is one refresh every 30 seconds.
     */
    static final long AUTO_REFRESH_MS = 30_000;
    /**
     * Nothing here advances refreshDate. Each auto refresh sends it with order 1, so whoever owns
     * it must keep it at the newest entry shown.
     */
    public String refreshDate;
    private IMicroLiveDetailView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String liveId;
    private final Runnable autoRefresh = new Runnable() {
        @Override
        public void run() {
            // Once destory has cleared the view, or before any id was loaded, the run returns
            // without posting itself again, which ends the cycle.
            if (view == null || liveId == null) return;
            load(liveId, true, 1, refreshDate);
            // The next run is posted after the request is sent, not after it is answered. Requests
            // therefore go out every 30 s even when earlier ones have not come back.
            handler.postDelayed(this, AUTO_REFRESH_MS);
        }
    };

    public MicroLiveDetailPresenter(IMicroLiveDetailView view) {
        this.view = view;
    }

    /** A page of the feed: date null is the first page, else the entries after (order 1) or before that date. */
    public void getMicroLiveData(String id, boolean isRefresh, int order, String date) {
        liveId = id;
        load(id, isRefresh, order, date);
    }

    private void load(String id, final boolean isRefresh, int order, String date) {
        DataInvokeUtil.getMicroLiveData(isRefresh, String.valueOf(order), id, date, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The answer can arrive after destory has cleared the view, and is then dropped.
                if (view == null) return;
                MicroLiveDetailData d;
                try {
                    // Malformed JSON is reported as a failure rather than thrown on the main
                    // thread.
                    d = JSONObject.parseObject(responseInfo.result, MicroLiveDetailData.class);
                } catch (RuntimeException e) {
                    view.errorCall();
                    return;
                }
                // An answer that parses but lacks data or meta counts as a failed load.
                if (d == null || d.getData() == null || d.getData().getMeta() == null) {
                    view.errorCall();
                    return;
                }
                MicroLiveDetailData.Meta meta = d.getData().getMeta();
                if (meta.getLivesType3() != null) view.updateVideoLiveStream(meta.getLivesType3());
                // Missing lives become an empty list, so the view always gets a list. Topics are
                // passed on as they came and may be null.
                view.updateLiveItemData(meta.getLives() == null ? new java.util.ArrayList<>() : meta.getLives(),
                        meta.getTopics(), isRefresh, d.getData().isHasMore());
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (view != null) view.errorCall();
            }
        });
    }

    public void startAutoRefresh() {
        // Removing the pending run first means a second call restarts the 30 s wait instead of
        // starting a second cycle.
        handler.removeCallbacks(autoRefresh);
        handler.postDelayed(autoRefresh, AUTO_REFRESH_MS);
    }

    public void cancelAutoRefresh() {
        handler.removeCallbacks(autoRefresh);
    }

    public void destory() {
        cancelAutoRefresh();
        // The view is told before it is dropped, since it can no longer be reached afterwards.
        if (view != null) view.destory();
        view = null;
    }
}
