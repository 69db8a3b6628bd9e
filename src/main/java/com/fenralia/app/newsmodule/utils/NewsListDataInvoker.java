package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.model.BaseNewsListDataReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

/** A channel's article list, a page at a time (ArticleListData: the articles, the components, paging). */
public class NewsListDataInvoker extends BaseDataInvoker {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public NewsListDataInvoker(DataInvokeCallBack<? extends BaseMessageReciver> back) {
        dataReciver = new BaseNewsListDataReciver(back);
    }

    /** Page page (pageSize articles) of the channel catalogId. */
    public void getArticleListById(String catalogId, int page, int pageSize) {
        DataInvokeUtil.getArticleListById(catalogId, page, pageSize, null, dataReciver, new ArticleListData());
    }

    /** The important-news page of the channel (its lives and articles first), page page of pageSize. */
    public void getLiveArticleListById(String catalogId, int page, int pageSize) {
        DataInvokeUtil.getArticleListById(catalogId, page, pageSize, null, dataReciver, new ArticleListData());
    }

    /** Page page of the channel, as the essence lists ask it (their type in the page-size place). */
    public void getArticleListById(String catalogId, String id, int type, int page) {
        DataInvokeUtil.getArticleListById(catalogId, page, type, id, dataReciver, new ArticleListData());
    }

    /** Page page (pageSize articles) of the channel catalogId as the user userId sees it; the channel's type rides along. */
    public void getArticleListById(String catalogId, String userId, int page, int pageSize, String catalogType) {
        DataInvokeUtil.getArticleListById(catalogId, page, pageSize, null, dataReciver, new ArticleListData());
    }
}
