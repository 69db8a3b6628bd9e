/*
 * Runs HTTP requests described by a RequestAction DSL inside coroutines and reports each stage to
 * a callback or a LiveData as ResultData values. The callback variants first ask the action's
 * cache loader; a cached value that is already present is delivered as success and ends the run.
 * Otherwise they send start, call the api, and transform the response body. They then save the
 * transformed result on Dispatchers.IO, map its code to success or error, and finally send
 * complete. BaseViewModel receivers launch in viewModelScope and CoroutineScope receivers launch
 * in their own scope. The LiveData variants and the cache-key path hand the request to
 * requestLiveDataBlock and simpleCacheRequestBlock.
 */
package com.ralnenor.lib_network.request

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * @Description : HTTP请求有关的扩展函数
 */

/**
 * 根据传进来的请求函数构建ResultData<ResultType>返回
 * 用于简单的直接获取数据的场景，数据转换和具体处理交给调用者完成
 *
 * @param dsl [RequestAction]
 */
fun <ResponseType, ResultType> CoroutineScope.requestLiveData(
    dsl: RequestAction<AppResult<ResponseType>, AppResult<ResultType>>.() -> Unit
): LiveData<ResultData<ResultType>> {
    // The DSL is applied once, right away, on the calling thread; only the request itself is
    // deferred into the LiveData block.
    val action = RequestAction<AppResult<ResponseType>, AppResult<ResultType>>().apply(dsl)
    Log.e("context", this.coroutineContext.toString())
    // The androidx liveData builder starts this block only once the returned LiveData becomes
    // active. Passing this scope's coroutineContext makes its dispatcher apply to the request.
    return liveData(context = this.coroutineContext) {
        requestLiveDataBlock(action)
    }
}

/**
 * 根据传进来的请求函数构建ResultData<ResultType>返回
 * 用于简单的直接获取数据的场景，数据转换和具体处理交给调用者完成
 *
 * @param dsl [RequestAction]
 */
fun <ResultType> BaseViewModel.simpleRequestData(
    cacheKey: String? = null,
    dsl: RequestAction<AppResult<ResultType>, AppResult<ResultType>>.() -> Unit,
    block: (ResultData<ResultType>) -> Unit
) {
    //如果没有cacheKey，走和原有方法一样的查询逻辑
    if (cacheKey.isNullOrEmpty()) {
        // isNullOrEmpty sends both null and "" down this path. Here the cache loader and saver
        // configured in dsl are used instead of a key.
        this.requestData(dsl, block)
    } else {//有key，走缓存请求
        // On the keyed path only the action's api is taken. The transformer, mLoadCache and
        // mSaveCache set in dsl are not used here.
        val action = RequestAction<AppResult<ResultType>, AppResult<ResultType>>().apply(dsl)
        val api = action.api
        // With no api set, nothing is launched and block is never called, not even with start.
        if (null != api) {
            simpleCacheRequest(cacheKey, api, block)
        }
    }
}

fun <ResponseType, ResultType> BaseViewModel.requestData(
    dsl: RequestAction<AppResult<ResponseType>, AppResult<ResultType>>.() -> Unit,
    block: (ResultData<ResultType>) -> Unit
) {

    val action = RequestAction<AppResult<ResponseType>, AppResult<ResultType>>().apply(dsl)
    // The whole request runs in viewModelScope, so block is called on that scope's dispatcher and
    // stops being called once the scope is cancelled.
    this.viewModelScope.launch {
        //说明有缓存
        val loadCacheObject = action.mLoadCache?.invoke()
        if (null != loadCacheObject) {
            // A cache loader that returns a LiveData without a value yet falls through to the
            // network request.
            val cacheResult = loadCacheObject.value?.let {
                ResultData.success(it.resultData, true)
            }
            // The cached value is read directly, so existing cache data is delivered here.
            if (null != cacheResult) {
                block(cacheResult)
                return@launch
            }
        }
        // start is sent only after the cache check misses. A cache hit therefore produces a single
        // success callback, with no start and no complete.
        block(ResultData.start())
        // Any exception from the api call other than cancellation, including a null api, is turned
        // by ExceptionHandle into an error response rather than escaping the coroutine.
        val response = kotlin.runCatching {
            ApiResponse.create(action.api?.invoke())
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        var returnResult: AppResult<ResultType>? = null
        // Each branch is independent; whichever runs, execution continues to the complete callback
        // below.
        when (response) {
            is ApiSuccessResponse -> {
                // Without a transformer returnResult stays null, so code is null and the else
                // branch reports AppException(-100, null).
                returnResult = action.transformer?.invoke(response.body)
                if (returnResult != null) {
                    // The save runs before block hears of success or error, for any non-null
                    // transformed result whatever its code. This coroutine suspends on
                    // Dispatchers.IO until the save returns.
                    action.mSaveCache?.let {
                        withContext(Dispatchers.IO) {
                            it(returnResult)
                        }
                    }

                }
                val code = returnResult?.code
                // code 0 can only be read from a non-null returnResult, which the !! below relies
                // on. Example: code 0 gives success(data, false); code -1 or 488888888 gives error
                // code -1; code 5 with resultCode 1001 gives error 1001; code 5 with a null
                // resultCode gives -100.
                if (code == 0) {
                    block(ResultData.success(returnResult!!.resultData, false))
                } else if (code == -1 || code == 488888888) {
                    block(ResultData.error(AppException(-1, returnResult?.resultMessage)))
                } else {
                    val resultCode = returnResult?.resultCode ?: -100
                    block(ResultData.error(AppException(resultCode, returnResult?.resultMessage)))
                }
            }
            is ApiEmptyResponse -> {
            }
            is ApiErrorResponse -> {

                L.e("出错数据",response.toString())
                // The exception carried by the error response is passed to block as it is.
                block(ResultData.error(response.exception))
            }
        }
        // complete follows every run that reached the network, including errors and empty
        // responses. It carries the transformed data, or null when the success branch did not set
        // returnResult.
        block(ResultData.complete(returnResult?.resultData))
    }
}

/**
 * 根据传进来的请求函数构建简单的cache数据
 * 用于简单的直接获取数据的场景，数据转换和具体处理交给调用者完成
 *
 * @param cacheKey 缓存key
 * @param dsl 请求函数
 */


fun <ResultType> BaseViewModel.simpleCacheRequest(
    cacheKey: String,
    dsl: suspend () -> AppResult<ResultType>,
    block: (ResultData<ResultType>) -> Unit
) {
    // Unlike requestData, start reaches block synchronously on the caller's thread, before the
    // coroutine is even launched.
    block(ResultData.start())
    this.viewModelScope.launch {
        simpleCacheRequestBlock(dsl,cacheKey,block)
    }
}


/**
 * Same flow as the BaseViewModel requestData, but launched in the receiver scope, whose dispatcher
 * and cancellation govern both the request and the callbacks.
 */
fun <ResponseType, ResultType> CoroutineScope.requestData(
    dsl: RequestAction<AppResult<ResponseType>, AppResult<ResultType>>.() -> Unit,
    block: (ResultData<ResultType>) -> Unit
) {
    val action = RequestAction<AppResult<ResponseType>, AppResult<ResultType>>().apply(dsl)
    // A CancellationException from the api call is rethrown below, so cancelling the receiver
    // scope ends the run without an error or complete callback.
    this.launch {
        //说明有缓存
        val loadCacheObject = action.mLoadCache?.invoke()
        if (null != loadCacheObject) {
            val cacheResult = loadCacheObject.value?.let {
                ResultData.success(it.resultData, true)
            }
            if (null != cacheResult) {
                block(cacheResult)
                return@launch
            }
        }
        block(ResultData.start())
        val response = kotlin.runCatching {
            ApiResponse.create(action.api?.invoke())
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        var returnResult: AppResult<ResultType>? = null
        when (response) {
            is ApiSuccessResponse -> {
                returnResult = action.transformer?.invoke(response.body)
                if (returnResult != null) {
                    action.mSaveCache?.let {
                        withContext(Dispatchers.IO) {
                            it(returnResult)
                        }
                    }
                }
                val code = returnResult?.code
                if (code == 0) {
                    block(ResultData.success(returnResult!!.resultData, false))
                } else if (code == -1 || code == 488888888) {
                    block(ResultData.error(AppException(-1, returnResult?.resultMessage)))
                } else {
                    val resultCode = returnResult?.resultCode ?: -100
                    block(ResultData.error(AppException(resultCode, returnResult?.resultMessage)))
                }
            }
            is ApiEmptyResponse -> {
            }
            is ApiErrorResponse -> {

                L.e("出错数据",response.toString())
                block(ResultData.error(response.exception))
            }
        }
        block(ResultData.complete(returnResult?.resultData))
    }
}


/**
 * 根据传进来的请求函数构建ResultData<ResultType>返回
 * 用于简单的直接获取数据的场景，数据转换和具体处理交给调用者完成
 *
 * @param dsl [RequestAction]
 */
fun <ResultType> CoroutineScope.simpleRequestLiveData(
    dsl: RequestAction<AppResult<ResultType>, AppResult<ResultType>>.() -> Unit
): LiveData<ResultData<ResultType>> {
    // Equivalent to requestLiveData with the response and result types equal, so any transformer
    // maps AppResult<ResultType> to the same type.
    val action = RequestAction<AppResult<ResultType>, AppResult<ResultType>>().apply(dsl)
    Log.e("context", this.coroutineContext.toString())
    return liveData(context = this.coroutineContext) {
        requestLiveDataBlock(action)
    }
}

/**
 * 根据传进来的请求函数构建ResultData<ResultType>返回
 * 用于简单的直接获取数据的场景，数据转换和具体处理交给调用者完成
 *
 * @param dsl [RequestAction]
 */
fun <ResultType> BaseViewModel.simpleRequestData(
    dsl: RequestAction<AppResult<ResultType>, AppResult<ResultType>>.() -> Unit,
    block: (ResultData<ResultType>) -> Unit
) {

    // A call with just dsl and block resolves to this overload rather than the cacheKey one,
    // because Kotlin prefers the candidate that needs no default arguments.
    val action = RequestAction<AppResult<ResultType>, AppResult<ResultType>>().apply(dsl)
    this.viewModelScope.launch {
        //说明有缓存
        val loadCacheObject = action.mLoadCache?.invoke()
        if (null != loadCacheObject) {
            val cacheResult = loadCacheObject.value?.let {
                ResultData.success(it.resultData, true)
            }
            if (null != cacheResult) {
                block(cacheResult)
                return@launch
            }
        }
        block(ResultData.start())
        val response = kotlin.runCatching {
            ApiResponse.create(action.api?.invoke())
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        var returnResult: AppResult<ResultType>? = null
        when (response) {
            is ApiSuccessResponse -> {
                // The transformer here maps AppResult<ResultType> to AppResult<ResultType>. If it
                // is omitted, every successful response still ends in the -100 error.
                returnResult = action.transformer?.invoke(response.body)
                if (returnResult != null) {
                    action.mSaveCache?.let {
                        withContext(Dispatchers.IO) {
                            it(returnResult)
                        }
                    }
                }
                val code = returnResult?.code
                if (code == 0) {
                    block(ResultData.success(returnResult!!.resultData, false))
                } else if (code == -1 || code == 488888888) {
                    block(ResultData.error(AppException(-1, returnResult?.resultMessage)))
                } else {
                    val resultCode = returnResult?.resultCode ?: -100
                    block(ResultData.error(AppException(resultCode, returnResult?.resultMessage)))
                }
            }
            is ApiEmptyResponse -> {
            }
            is ApiErrorResponse -> {

                L.e("出错数据",response.toString())
                block(ResultData.error(response.exception))
            }
        }
        block(ResultData.complete(returnResult?.resultData))
    }
}


/**
 * 根据传进来的请求函数构建ResultData<ResultType>返回
 * 用于简单的直接获取数据的场景，数据转换和具体处理交给调用者完成
 *
 * @param dsl [RequestAction]
 */
fun <ResultType> CoroutineScope.simpleRequestData(
    dsl: RequestAction<AppResult<ResultType>, AppResult<ResultType>>.() -> Unit,
    block: (ResultData<ResultType>) -> Unit
) {

    // Same flow as the BaseViewModel simpleRequestData without a cacheKey, but the receiver scope
    // decides the dispatcher and the lifetime.
    val action = RequestAction<AppResult<ResultType>, AppResult<ResultType>>().apply(dsl)
    this.launch {
        val loadCacheObject = action.mLoadCache?.invoke()
        if (null != loadCacheObject) {
            // As in the other variants, a loader whose LiveData has no value yet counts as a miss
            // and the request goes to the network.
            val cacheResult = loadCacheObject.value?.let {
                ResultData.success(it.resultData, true)
            }
            if (null != cacheResult) {
                block(cacheResult)
                return@launch
            }
        }
        block(ResultData.start())
        val response = kotlin.runCatching {
            ApiResponse.create(action.api?.invoke())
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        var returnResult: AppResult<ResultType>? = null
        when (response) {
            is ApiSuccessResponse -> {
                returnResult = action.transformer?.invoke(response.body)
                if (returnResult != null) {
                    action.mSaveCache?.let {
                        withContext(Dispatchers.IO) {
                            it(returnResult)
                        }
                    }
                }
                // The code mapping matches the other variants: only 0 counts as success, and -1
                // and 488888888 both collapse to -1.
                val code = returnResult?.code
                if (code == 0) {
                    block(ResultData.success(returnResult!!.resultData, false))
                } else if (code == -1 || code == 488888888) {
                    block(ResultData.error(AppException(-1, returnResult?.resultMessage)))
                } else {
                    val resultCode = returnResult?.resultCode ?: -100
                    block(ResultData.error(AppException(resultCode, returnResult?.resultMessage)))
                }
            }
            is ApiEmptyResponse -> {
            }
            is ApiErrorResponse -> {

                L.e("出错数据",response.toString())
                block(ResultData.error(response.exception))
            }
        }
        block(ResultData.complete(returnResult?.resultData))
    }

}
