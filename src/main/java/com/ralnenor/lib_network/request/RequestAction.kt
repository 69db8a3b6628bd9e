/*
 * Describes one request: api runs it, transformer turns the response into a result, and loadCache
 * and saveCache read and write a cached result. api and the cache hooks have private setters, so
 * they are set through the same-named functions; transformer is public and defaults to returning
 * its input.
 */
package com.ralnenor.lib_network.request

import androidx.lifecycle.LiveData

/**
 * 请求描述：api 发起请求，transformer 把响应转为结果(默认原样返回)，loadCache/saveCache 读写缓存
 */
class RequestAction<ResponseType, ResultType> {
    var api: (suspend () -> ResponseType)? = null
        private set

    @Suppress("UNCHECKED_CAST")
    var transformer: ((ResponseType) -> ResultType?)? = IdentityTransformer as (ResponseType) -> ResultType?

    var mLoadCache: (() -> LiveData<ResultType>)? = null
        private set

    var mSaveCache: ((ResultType) -> Unit)? = null
        private set

    fun api(block: suspend () -> ResponseType) {
        api = block
    }

    fun loadCache(block: () -> LiveData<ResultType>) {
        mLoadCache = block
    }

    fun saveCache(block: (ResultType) -> Unit) {
        mSaveCache = block
    }
}
