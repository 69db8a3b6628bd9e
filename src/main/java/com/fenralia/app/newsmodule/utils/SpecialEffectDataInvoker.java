/*
 * Requests a paged article list by keyword and delivers the result through the callback, wrapped
 * in a BaseDataReciverHandler.
 */
package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ArticleListData;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class SpecialEffectDataInvoker extends BaseDataInvoker {

    public SpecialEffectDataInvoker(DataInvokeCallBack<? extends BaseMessageReciver> dataRecive) {

        // Stored in the inherited dataReciver field, which each request hands to DataInvokeUtil.
        dataReciver = new BaseDataReciverHandler<>(dataRecive);
    }

    public void getSpecialEffect(int rows,int page,String keyword ) {
        // A new ArticleListData is passed as the result object on each call.
        DataInvokeUtil.getSpecialEffect(rows,page,keyword, dataReciver,new ArticleListData());
    }

}
