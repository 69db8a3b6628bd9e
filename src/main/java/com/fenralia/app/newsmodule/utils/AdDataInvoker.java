package com.fenralia.app.newsmodule.utils;

import android.os.Handler;
import android.os.Looper;

import com.fenralia.app.model.eventbus.mdoel.afpvideo.AppVideoAdItem;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;

import java.util.ArrayList;
import java.util.List;

/**
 * The video adverts of a channel's articles (before, paused, after). There is no advert server
 * here: every request is answered, on the main thread, with no adverts.
 */
public class AdDataInvoker {
    /** The adverts found. */
    public static class AdDataReciver extends BaseMessageReciver {
        public List<AppVideoAdItem> adList = new ArrayList<>();
    }

    private DataInvokeCallBack<AdDataReciver> callBack;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AdDataInvoker(DataInvokeCallBack<AdDataReciver> callBack) {
        this.callBack = callBack;
    }

    public void getVideoAd(String catalogId, String adHost, String tenantId, int type) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callBack == null) return;
                AdDataReciver r = new AdDataReciver();
                r.state = true;
                callBack.success(r);
            }
        });
    }

    public void destory() {
        callBack = null;
        main.removeCallbacksAndMessages(null);
    }
}
