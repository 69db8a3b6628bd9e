/*
 * Sends an integral operation for a user through DataInvokeUtil.integral, with replies handled by
 * a BaseNewsListDataReciver.
 */
package com.fenralia.app.appfactory.utils;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;
import com.fenralia.app.newsmodule.model.BaseNewsListDataReciver;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.utils.BaseDataInvoker;

public class IntegralInvoker extends BaseDataInvoker {

    public IntegralInvoker(DataInvokeCallBack<? extends BaseMessageReciver> cb) {
        // The wildcard callback type lets callers supply any BaseMessageReciver subtype.
        this.dataReciver = new BaseNewsListDataReciver<>(cb);
    }

    public void integral(int operation, String uid, String token){
        // The fixed "1" argument is sent on every call.
        DataInvokeUtil.integral(operation,uid, token,"1",dataReciver,new BaseMessageReciver());
    }
}
