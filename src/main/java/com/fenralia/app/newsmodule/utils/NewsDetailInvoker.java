/*
 * Fetches one article by id through DataInvokeUtil, either by the plain request or the "WithUid"
 * variant. ArticleItemReciver parses each reply, and the callback given to the constructor,
 * wrapped in BaseNewsListDataReciver, receives it.
 */
package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleItemReciver;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class NewsDetailInvoker extends BaseDataInvoker {


    public NewsDetailInvoker(DataInvokeCallBack<? extends BaseMessageReciver> dataInvokeCallBack) {
        dataReciver = new BaseNewsListDataReciver<>(dataInvokeCallBack);
    }

    public void getArticleById(String articleId, String interactUserId, String tenantId) {
        // Each call creates a new ArticleItemReciver, so replies do not share parse state.
        DataInvokeUtil.getArticleById(articleId, interactUserId, tenantId, 1, 1, dataReciver, new ArticleItemReciver());
    }


    public void getArticleByIdWithUid(String articleId, String interactUserId, String tenantId) {
        DataInvokeUtil.getArticleByIdWithUid(articleId, interactUserId, tenantId, 1, 1, dataReciver, new ArticleItemReciver());
    }

    /**
     * Inner, non-static subclass that adds nothing to BaseDataReciverHandler; each instance holds
     * a reference to its invoker.
     */
    class BaseNewsListDataReciver<T extends BaseMessageReciver> extends BaseDataReciverHandler<T> {
        public BaseNewsListDataReciver(DataInvokeCallBack<T> callback) {
            super(callback);
        }

    }
}
