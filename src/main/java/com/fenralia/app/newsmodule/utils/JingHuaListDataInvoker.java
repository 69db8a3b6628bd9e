/*
 * Changes NewsListDataInvoker's article-list request so that the response is parsed into
 * JingHuaMsgReciver.
 */
package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.model.news.JingHuaMsgReciver;
import com.fenralia.app.util.DataInvokeUtil;

public class JingHuaListDataInvoker extends NewsListDataInvoker {
    public JingHuaListDataInvoker(DataInvokeCallBack<? extends BaseMessageReciver> back) {
        super(back);
    }


    @Override
    public void getArticleListById(String artitleid, String id, int type, int page) {
        // Arguments are passed as artitleid, page, type, then null, so page comes before type
        // here, unlike in this method's own signature.
        DataInvokeUtil.getArticleListById(artitleid, page, type, null, dataReciver, new JingHuaMsgReciver());
    }
}
