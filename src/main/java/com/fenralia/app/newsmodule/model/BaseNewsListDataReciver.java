/*
 * Adds no behaviour to BaseDataReciverHandler; it only bounds the type parameter to
 * BaseMessageReciver and passes the callback to the base constructor.
 */
package com.fenralia.app.newsmodule.model;

import com.fenralia.app.model.BaseDataReciverHandler;
import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.model.news.BaseMessageReciver;

/**
 * The handler of the news module's CMS calls.
 */
public class BaseNewsListDataReciver<T extends BaseMessageReciver> extends BaseDataReciverHandler<T> {
    public BaseNewsListDataReciver(DataInvokeCallBack<T> callBack) {
        super(callBack);
    }
}
