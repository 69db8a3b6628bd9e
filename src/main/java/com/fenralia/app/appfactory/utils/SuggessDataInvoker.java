/*
 * Sends a feedback request whose result is routed through a BaseNewsListDataReciver built around
 * the caller's callback.
 */
package com.fenralia.app.appfactory.utils;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.model.BaseNewsListDataReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class SuggessDataInvoker extends BaseDataInvoker {
    public SuggessDataInvoker(DataInvokeCallBack<? extends BaseMessageReciver> messageReciverDataInvokeCallBack) {

        dataReciver = new BaseNewsListDataReciver(messageReciverDataInvokeCallBack);

    }

    public void feedback() {
        // Passes no arguments of its own, only the stored handler and a new BaseMessageReciver.
        DataInvokeUtil.feedback(this.dataReciver, new BaseMessageReciver());
    }

}
