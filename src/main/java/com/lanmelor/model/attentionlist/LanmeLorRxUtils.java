package com.lanmelor.model.attentionlist;

import com.fenralia.app.style.ssp.bean.SspPlusListBean;

import org.json.JSONObject;

import io.reactivex.ObservableTransformer;

/** Reads the follow feed's answer into its list of articles (a failed answer ends the stream with its message). */
public class LanmeLorRxUtils {
    public static ObservableTransformer<JSONObject, SspPlusListBean> handleFollowNewsList() {
        return upstream -> upstream.map(json -> {
            if (!json.optBoolean("state")) throw new IllegalStateException(json.optString("message"));
            SspPlusListBean bean = new SspPlusListBean();
            bean.readFromJson(json);
            return bean;
        });
    }
}
