/*
 * Sends like and cancel-like requests for an article and hands the parsed reply to the callback
 * given to the constructor. Each request clears haveResult. The inner LikeHandle sets it back on
 * success, failure or other data before passing the outcome on, so callers can poll isHaveResult
 * to drop repeat clicks while a request is in flight. The BaoLiao methods fix the like type at 5,
 * and the shorter overloads default it to 1.
 */
package com.fenralia.app.newsmodule.addnewslike.m;

import android.content.Context;

import com.fenralia.app.assembly.interfaces.IJsonParsable;
import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.reslib.analysis.AnalysisUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 *
 * 添加喜欢、点赞
 */
public class AddLikeDataInvoke extends BaseDataInvoker {
    Context mContext;
    /**
     * Starts true so the first request is allowed; it is false only between sending a request and
     * LikeHandle receiving its outcome.
     */
    boolean haveResult = true;

    public boolean isHaveResult() {
        return haveResult;
    }

    public AddLikeDataInvoke(DataInvokeCallBack<AddLikeDataReciver> callBack, Context context) {
        dataReciver = new LikeHandle(callBack);
        mContext = context;
    }

    public void addNewsLike(Context context, ArticleItem articleItem, String userId) {
        this.addNewsLike(context, articleItem, userId, 1);
    }

    public void addNewsLike(Context context, ArticleItem articleItem, String userId, int type) {
        haveResult = false;
        // Only the add paths record analytics, and they use the stored context rather than the
        // parameter; the cancel paths skip this call.
        AnalysisUtils.likeAnalysis(mContext, articleItem);
        DataInvokeUtil.articlepointslike(articleItem.getId(), userId, type, dataReciver, new AddLikeDataReciver());
    }

    public void cancelNewsLike(long articleId, String userId) {
        this.cancelNewsLike(articleId, userId, 1);
    }

    public void cancelNewsLike(long articleId, String userId, int type) {
        haveResult = false;
        DataInvokeUtil.cancelArticlepointslike(articleId, userId, type, dataReciver, new AddLikeDataReciver());
    }

    public void addNewsLikeBaoLiao(ArticleItem articleItem, String userId) {
        haveResult = false;
        AnalysisUtils.likeAnalysis(mContext, articleItem);
        DataInvokeUtil.articlepointslike(articleItem.getId(), userId, 5, dataReciver, new AddLikeDataReciver());
    }

    public void cancelNewsLikeBaoLiao(long articleId, String userId) {
        haveResult = false;
        DataInvokeUtil.cancelArticlepointslike(articleId, userId, 5, dataReciver, new AddLikeDataReciver());
    }

    @Override
    public void destory() {
        super.destory();
        // Drops the Context so this object no longer holds it after teardown; a like request made
        // afterwards passes null to the analytics call.
        mContext = null;
    }

    class LikeHandle extends BaseDataReciverHandler<AddLikeDataReciver> {
        public LikeHandle(DataInvokeCallBack<AddLikeDataReciver> callBack) {
            super(callBack);
        }

        @Override
        public void Suceess(AddLikeDataReciver obj) {
            // Each outcome hook reopens the guard before delegating, so even a failed request lets
            // the next click through.
            haveResult = true;
            super.Suceess(obj);
        }

        @Override
        public void Failure(Object obj) {
            haveResult = true;
            super.Failure(obj);
        }

        @Override
        public void otherData(String str) {
            haveResult = true;
            super.otherData(str);
        }

    }

    /**
     * Parses a like or cancel reply. Each request makes a fresh instance, so supportCount stays 0
     * unless state is true and a data object is present. For example,
     * {"state":true,"data":{"supportCount":7}} gives 7, while {"state":false} gives 0. The whole
     * reply is kept in orginData either way.
     */
    public static class AddLikeDataReciver implements IJsonParsable {
        public boolean state;
        public int supportCount; //点赞数
        public JSONObject orginData;

        @Override
        public void readFromJson(JSONObject jsonObject) {
            state = jsonObject.optBoolean("state", false);
            if (state) {
                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    supportCount = data.optInt("supportCount", 0);
                }
            }
            orginData = jsonObject;
        }

        @Override
        public void responseHeader(Header[] headers) {
        }
    }


}
