package com.fenralia.app.model.interfaces;

/**
 * Told of the result of a server call: the parsed answer, or the reason it failed.
 */
public interface DataInvokeCallBack<T> {
    void success(T data);

    void fault(Object data);
}
