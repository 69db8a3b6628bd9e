package com.fenralia.app.model;

import com.fenralia.app.assembly.interfaces.IJsonParsable;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;

/**
 * Hands a parsed CMS answer to its caller (DataInvokeUtil decides between success and fault).
 */
public class BaseDataReciverHandler<T extends IJsonParsable> {
    public DataInvokeCallBack<T> callBack;

    public BaseDataReciverHandler(DataInvokeCallBack<T> callBack) {
        this.callBack = callBack;
    }

    public DataInvokeCallBack<T> getReference() {
        return callBack;
    }

    public void Suceess(T reciver) {
        if (callBack != null) callBack.success(reciver);
    }

    public void Failure(Object reason) {
        if (callBack != null) callBack.fault(reason);
    }

    /** An answer that is not the expected JSON: a fault carrying the raw text. */
    public void otherData(String str) {
        Failure(str);
    }
}
