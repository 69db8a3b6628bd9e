/*
 * Requests comment lists, either for articles by type and url or for community posts. Each
 * response is parsed into a new CommentListDataReciver and handed to the list receiver, which
 * forwards it to the callback given at construction.
 */
package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.model.BaseNewsListDataReciver;
import com.fenralia.app.newsmodule.model.CommentListDataReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class CommentListDataInvoker extends BaseDataInvoker {
    public CommentListDataInvoker(DataInvokeCallBack<? extends BaseMessageReciver> callback) {
        this.dataReciver = new BaseNewsListDataReciver<>(callback);
    }

    public void getCommentList(int type, String url, int page, String areaCode) {
        DataInvokeUtil.getCommentList(type, url, page, areaCode, this.dataReciver, new CommentListDataReciver());
    }

    /**
     * Same request as above, with the type fixed to 1.
     */
    public void getCommentList(String url, int page, String areaCode) {
        DataInvokeUtil.getCommentList(1, url, page, areaCode, dataReciver, new CommentListDataReciver());
    }

    //社区评论列表
    public void getCommunityCommentList(String mTieziId, int mCommenrPage) {
        // The page number is sent as text, and the two trailing filters are left null.
        DataInvokeUtil.getCommunityCommentList(mTieziId, "" + mCommenrPage, null, null, dataReciver, new CommentListDataReciver());
    }
}
