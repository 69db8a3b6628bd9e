/*
 * The receiver built in the constructor wraps the callback and is shared by every call on this
 * instance. Each call creates a new ReadDataReciver for DataInvokeUtil to fill.
 */
package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.ReadDataReciver;
import com.fenralia.app.newsmodule.model.BaseNewsListDataReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

/** Counts a read of an article on the server (/api/article/reads); the answer (ReadDataReciver) goes to the callback. */
public class ReadStatusInvoker extends BaseDataInvoker {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ReadStatusInvoker(DataInvokeCallBack callBack) {
        dataReciver = new BaseNewsListDataReciver(callBack);
    }

    public void readStatistics(String articleId, int type) {
        // The two-argument form sends times as 0.
        readStatistics(articleId, type, 0);
    }

    public void readStatistics(String articleId, int type, int times) {
        DataInvokeUtil.readStatistics(articleId, type, times, dataReciver, new ReadDataReciver());
    }
}
