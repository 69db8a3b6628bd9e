package com.fenralia.app.utils;

import com.fenralia.app.assembly.interfaces.IJsonParsable;
import com.fenralia.app.model.BaseDataReciverHandler;

/**
 * Base of the classes that make one kind of CMS call and hand its answer to dataReciver.
 */
public class BaseDataInvoker<T extends IJsonParsable> {
    protected BaseDataReciverHandler<T> dataReciver;

    /** The owner is going away: answers still on their way reach no callback. */
    public void destory() {
        if (dataReciver != null) dataReciver.callBack = null;
    }
}
