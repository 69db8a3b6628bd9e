package com.fenralia.app.model;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;

/**
 * Hands a parsed CMS answer to its caller: success when its state is true, fault (with the answer) when not.
 */
public class BaseDataReciverHandler<T extends BaseMessageReciver> {
    protected DataInvokeCallBack<T> callBack;

    public BaseDataReciverHandler(DataInvokeCallBack<T> callBack) {
        this.callBack = callBack;
    }

    public DataInvokeCallBack<T> getReference() {
        return callBack;
    }

    public void success(T reciver) {
        if (callBack != null) callBack.success(reciver);
    }

    public void fault(Object reason) {
        if (callBack != null) callBack.fault(reason);
    }
}
