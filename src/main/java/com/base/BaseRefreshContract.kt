package com.base

/** A list that refreshes and loads more: the presenter fetches the pages, the view shows them or the failure. */
interface BaseRefreshContract {
    interface BaseRefreshPresenter {
        fun start()
        fun refresh()
        fun loadMore()
    }

    interface BaseRefreshView<D> {
        fun onRefreshSuccess(data: D)
        fun onRefreshFailed(error: Any?)
        fun onLoadMoreSuccess(data: D)
        fun onLoadMoreFailed(error: Any?)
    }
}
