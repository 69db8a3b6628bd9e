/*
 * Abstract envelope of a server reply: success flag, message, payload and result code.
 */
package com.ralnenor.lib_network.base;

/**
 * 接口返回的统一外壳：是否成功、提示、数据、返回码
 */
public abstract class BaseAppResult<T> {
    public abstract boolean isResultSuccess();

    public abstract String getResultMessage();

    public abstract T getResultData();

    public abstract int getResultCode();
}
