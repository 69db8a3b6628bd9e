package com.fenralia.app.utils;

import com.fenralia.app.model.BaseDataReciverHandler;

/**
 * Base of the classes that make one kind of CMS call and hand its answer to dataReciver.
 */
public class BaseDataInvoker {
    protected BaseDataReciverHandler dataReciver;
}
