/*
 * Runs the channel-info request described by a RequestAction. A cached value is tried first and
 * ends the call early. Otherwise the api is called and its response sorted into success, error or
 * empty. On success, the transformed body is saved to the cache on the IO dispatcher and turned
 * into a ResultData by its code. ResultData.start and ResultData.complete bracket the network
 * path, and the function returns Unit.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.ResultData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Define：对请求过程中的所有情况进行分类处理
 */
internal suspend inline fun requestChannelInfo(
    action: RequestAction<AppResult<*>, AppResult<*>>
) {
    //先处理缓存数据
    action.mLoadCache?.let {
        val cache = it.invoke()
        if (cache != null) {
            // The cached resultData is wrapped in LiveData and mapped through
            // ChannelInfoCacheMapper; `!!` throws if the cache value is null.
            val cacheSource = Transformations.map(MutableLiveData(cache.value!!.resultData), ChannelInfoCacheMapper)
            // A non-null mapped value returns at once, skipping start, the api call and complete.
            cacheSource.value?.apply {
                return
            }
        }
    }

    ResultData.start<Any?>()

    val apiResult: AppResult<*>? =
        when (val apiResponse = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it propagates instead of being turned into an error
            // response.
            throw e
        } catch (e: Throwable) {
            //捕获异常，当apiResponse出现异常的时候回到这个位置
            ApiResponse.create(ExceptionHandle.handleException(e))
        }) {
            is ApiSuccessResponse -> {

                // A null transformer or result skips saving and falls to the else branch below.
                val result = action.transformer?.invoke(apiResponse.body)

                result?.let {
                    action.mSaveCache?.let {
                        withContext(Dispatchers.IO) {
                            it.invoke(result)
                        }
                    }
                }

                // Code 0 is success; -1 and 488888888 both give AppException(-1, message); any
                // other code, null included, uses resultCode, e.g. a null result gives
                // AppException(-100, null).
                when (result?.code) {
                    0 -> {
                        ResultData.success(result.resultData, false)
                    }
                    -1,
                    488888888 -> {
                        ResultData.error(AppException(-1, result?.resultMessage))
                    }
                    else -> {
                        ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
                    }
                }
                // The branch yields the transformed result, so apiResult is null after an error or
                // empty response.
                result
            }
            is ApiErrorResponse -> {
                L.e("出错数据", apiResponse.toString())
                ResultData.error<Any?>(apiResponse.exception)
                null
            }
            is ApiEmptyResponse -> {
                null
            }
        }
    // complete receives the transformed data, or null when no success body was transformed.
    ResultData.complete(apiResult?.resultData)
}
