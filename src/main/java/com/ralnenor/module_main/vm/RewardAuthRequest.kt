/*
 * Requests creation rights and reports the model to a callback. The same steps appear twice: once
 * in a class that holds an untyped action, and once in a typed top-level function. Each first
 * reads the action's cache and returns early when the mapped cache value exists. Otherwise it
 * calls the api, turns non-cancellation failures into error responses, transforms and caches a
 * successful body on the IO dispatcher, and sorts the result by code. Each state built along the
 * way reaches onSuccess only with SUCCESS status and non-null model data.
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
import com.ralnenor.module_main.model.CreationRightModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * The action is untyped, so each reported payload is cast to CreationRightModel before it goes to
 * onSuccess.
 */
class RewardAuthRequest(
        private val action: RequestAction<AppResult<*>, AppResult<*>>,
        private val onSuccess: (CreationRightModel) -> Unit
) {
    suspend operator fun invoke() {
        // A cached result is delivered instead of making the request
        action.mLoadCache?.invoke()?.apply {
            // The loaded LiveData must already hold a value, since !! throws otherwise; only its
            // resultData payload is copied into a new LiveData.
            val cache = MutableLiveData(this.value!!.resultData)
            Transformations.map(cache) { ResultData.success(it, true) }.apply {
                this.value?.apply {
                    if (requestStatus == RequestStatus.SUCCESS) {
                        (data as CreationRightModel?)?.apply(onSuccess)
                    }
                    // Returns whenever the mapped value is non-null, even when its status is not
                    // SUCCESS and onSuccess was not called.
                    return
                }
            }
        }
        // The start state is filtered like the others, so onSuccess fires here only if that state
        // reports SUCCESS with model data.
        ResultData.start<Any>().apply {
            if (this.requestStatus == RequestStatus.SUCCESS) {
                (this.data as CreationRightModel?)?.apply(onSuccess)
            }
        }

        // Any exception from the API call other than cancellation is converted into a response, so
        // this method does not throw for network failures.
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine stops the call instead of becoming an
            // error response.
            throw e
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }

        // Stays null for error and empty responses, so the complete state at the end then carries
        // null data.
        var resultData: AppResult<*>? = null
        when (response) {

            is ApiSuccessResponse -> {
                // With no transformer, resultData is null and so is its code, so the when below
                // falls to else and builds AppException(-100, null).
                resultData = action.transformer?.invoke(response.body)
                resultData?.apply {
                    // The cache is written before the code is checked, so results with codes such
                    // as -1 are cached too.
                    action.mSaveCache?.let { withContext(Dispatchers.IO) { it(this@apply) } }
                }
                when (resultData?.code) {
                    0 -> {
                        // false marks fresh network data, while the cache path above passes true.
                        ResultData.success(resultData!!.resultData, false).apply {
                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                (this.data as CreationRightModel?)?.apply(onSuccess)
                            }
                        }
                    }

                    -1,
                    488888888 -> {
                        // Codes -1 and 488888888 both become an exception with code -1 and the
                        // result's message.
                        ResultData.error<Any>(AppException(-1, resultData?.resultMessage)).apply {
                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                (this.data as CreationRightModel?)?.apply(onSuccess)
                            }
                        }
                    }
                    else -> {
                        // Any other code keeps its resultCode, falling back to -100 when
                        // resultCode is null.
                        ResultData.error<Any>(AppException(resultData?.resultCode
                                ?: -100, resultData?.resultMessage)
                        ).apply {
                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                (this.data as CreationRightModel?)?.apply(onSuccess)
                            }
                        }
                    }
                }
            }

            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                ResultData.error<Any>(response.exception).apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) (this.data as CreationRightModel?)?.apply(onSuccess)
                }
            }

            is ApiEmptyResponse -> {
            }
        }

        // Runs on every path that did not return from the cache, carrying the transformed payload
        // or null.
        ResultData.complete<Any>(resultData?.resultData).apply {
            if (this.requestStatus == RequestStatus.SUCCESS) {
                (this.data as CreationRightModel?)?.apply(onSuccess)
            }
        }
    }
}

/**
 * Same flow with the action typed to CreationRightModel, so no casts are needed; the outcome is
 * kept in result and sorted by code after the when.
 */
suspend fun rewardAuthRequest(
    action: RequestAction<AppResult<CreationRightModel>, AppResult<CreationRightModel>>,
    onSuccess: (CreationRightModel) -> Unit
) {
    var result: AppResult<CreationRightModel>?

    action.mLoadCache?.invoke()?.let {
        val data = Transformations.map(MutableLiveData(it.value!!.resultData)) { mOriginal ->
            ResultData.success(mOriginal, true)
        }
        // A cached value short-circuits the network request
        if (data.value != null) {
            // Only a SUCCESS cached state with data is reported, but the return below happens for
            // any non-null mapped value.
            data.value!!.takeIf { cached -> cached.requestStatus == RequestStatus.SUCCESS }?.data?.let { cached ->
                onSuccess(cached)
            }
            return
        }
    }

    ResultData.start<CreationRightModel>().takeIf { it.requestStatus == RequestStatus.SUCCESS }?.data?.let {
        onSuccess(it)
    }


    // Any thrown error other than cancellation becomes an error response, so failures flow through
    // the same branches below.
    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        ApiResponse.create<AppResult<CreationRightModel>>(ExceptionHandle.handleException(throwable))
    }

    result = when (response) {
        is ApiEmptyResponse -> {
            null
        }
        is ApiSuccessResponse -> {
            val transformerResult = action.transformer?.invoke(response.body)
            // A null transformer result is not written to the cache, but it still flows on as a
            // null result.
            if (transformerResult != null) {
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(transformerResult)
                    }
                }
            }
            transformerResult
        }

        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            ResultData.error<CreationRightModel>(response.exception)
                .takeIf { it.requestStatus == RequestStatus.SUCCESS }?.data?.let {
                    onSuccess(it)
                }
            // An error response yields a null result, so the complete state below carries no data.
            null
        }
    }


    /**
     * 处理请求结果
     */
    if (response is ApiSuccessResponse) {
        // Sorting by code runs only for success responses; a null result from a missing
        // transformer falls to else with code -100.
        when (result?.code) {
            0 -> {
                ResultData.success<CreationRightModel>(result!!.getResultData(), false)
                    .takeIf { it.requestStatus == RequestStatus.SUCCESS }?.data?.let {
                        onSuccess(it)
                    }
            }
            -1, 488888888 -> {
                ResultData.error<CreationRightModel>(
                    AppException(
                        -1,
                        result?.resultMessage
                    )
                ).takeIf { it.requestStatus == RequestStatus.SUCCESS }?.data?.let {
                    onSuccess(it)
                }
            }
            else -> {
                ResultData.error<CreationRightModel>(
                    AppException(
                        result?.resultCode ?: -100,
                        result?.resultMessage
                    )
                ).takeIf { it.requestStatus == RequestStatus.SUCCESS }?.data?.let {
                    onSuccess(it)
                }
            }
        }
    }

    // Runs on every path that did not return from the cache, with null data after error or empty
    // responses.
    ResultData.complete<CreationRightModel>(result?.resultData)
        .takeIf { it.requestStatus == RequestStatus.SUCCESS }?.data?.let {
            onSuccess(it)
        }
}
