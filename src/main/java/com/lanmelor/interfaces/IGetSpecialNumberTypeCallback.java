package com.lanmelor.interfaces;

/** Answers of a paged list call: page 1 refreshes, later pages load more; tag is what the call was made for. */
public interface IGetSpecialNumberTypeCallback<T> {
    void onRefreshSuccess(T result, Object tag);

    void onRefreshFailed(Object tag);

    void onLoadMoreSuccess(T result, Object tag);

    void onLoadMoreFailed(Object tag);
}
