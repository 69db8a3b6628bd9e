/*
 * Runs an advert request through a RequestAction. A cached value ends the request early. Otherwise
 * the api call is wrapped in an ApiResponse, transformed, optionally cached on the IO dispatcher
 * and mapped to a ResultData status. At the start, outcome and complete stages, the advert is
 * saved under AD_TYPE_MAIN only when that stage's ResultData reports SUCCESS. Thrown errors become
 * error responses, while cancellation propagates.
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
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.manager.AD_TYPE_MAIN
import com.ralnenor.module_main.manager.saveAd
import com.ralnenor.module_main.model.AdvertModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

private suspend inline fun RequestAction<AppResult<AdvertModel?>, AppResult<AdvertModel?>>.simpleRequestAd() {
    //判断是否有缓存数据
    this.mLoadCache?.invoke()?.let {
        // The cache loader must return a LiveData that already holds a value, or the !! throws.
        val cacheResult: AppResult<AdvertModel?> = it.value!!
        val cacheLiveData = Transformations.map(MutableLiveData(cacheResult.resultData)) { data ->
            ResultData.success(data, true)
        }
        var cacheResultData = cacheLiveData.value
        cacheResultData?.let { cached ->
            if (cached.requestStatus == RequestStatus.SUCCESS) {
                saveAd(AD_TYPE_MAIN, cached.data)
            }
            // A non-null mapped cache value ends the function here, so no network request is made.
            return
        }
    }
    //请求开始
    ResultData.start<AdvertModel?>().let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            saveAd(AD_TYPE_MAIN, it.data)
        }
    }
    val response = try {
        ApiResponse.create(this.api?.invoke())

    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of turning it into an error
        // response.
        throw e
    } catch (e: Throwable) {
        // Any other thrown error, including a failure inside the api call, becomes an error
        // response instead of escaping.
        ApiResponse.create<AppResult<AdvertModel?>>(ExceptionHandle.handleException(e))
    }

    var result: AppResult<AdvertModel?>? = null
    when (response) {
        is ApiEmptyResponse -> {

        }
        is ApiSuccessResponse -> {

            // This is null when no transformer is set, which later leads to error code -100.
            result = this.transformer?.invoke(response.body)
            this.mSaveCache?.let { saveCache ->
                result?.let {
                    // The cache write runs on the IO dispatcher only when both a saver and a
                    // result exist, and it finishes before the status is built.
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(it)
                    }
                }
            }
            ResultData.run {
                // Code 0 counts as success, flagged as not coming from cache.
                if (result?.code == 0) {
                    return@run ResultData.success(result.resultData, false)
                }
                else if (result?.code == -1 || result?.code == 488888888) {
                    return@run ResultData.error(AppException(-1, result?.resultMessage))
                }
                // Any other code keeps resultCode, so for example a null result gives
                // AppException(-100, null).
                return@run ResultData.error(AppException(result?.resultCode ?: -100, result?.resultMessage))
            }.let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    saveAd(AD_TYPE_MAIN, it.data)
                }
            }

        }
        is ApiErrorResponse -> {
            L.e("出错数据", "$response")
            ResultData.error<AppResult<AdvertModel?>?>(response.exception).let {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    saveAd(AD_TYPE_MAIN, it.data as AdvertModel?)
                }
            }
        }
    }
    // This runs after every branch, and its data is null for empty or error responses because
    // result stays unset.
    ResultData.complete<AdvertModel?>(result?.resultData).let {
        if (it.requestStatus == RequestStatus.SUCCESS) {
            saveAd(AD_TYPE_MAIN, it.data)
        }
    }
}
