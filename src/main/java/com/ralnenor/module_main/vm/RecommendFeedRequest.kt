/*
 * Runs one recommend-feed load for RecommendFeedVM, using the loaders and actions carried by a
 * RequestAction. When the cache loader yields a LiveData, its value is delivered as a cached
 * success and no network request is made. Otherwise the api result is wrapped into an ApiResponse,
 * and a non-null transformed success is saved and then judged by its code. All results go through
 * dispatch, which passes only success and error results to the view model.
 */
package com.ralnenor.module_main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.ralnenor.lib_network.base.AppListResult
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
import com.ralnenor.module_main.model.HomeNewsBean

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * A null mLoadCache, or a loader that returns null, leads on to the network request.
 */
suspend fun requestRecommendFeed(mRequest: RequestAction<AppResult<AppListResult<HomeNewsBean>>, AppResult<AppListResult<HomeNewsBean>>>, mVM: RecommendFeedVM) {
    // Cached data, when present, is delivered instead of a network request
    mRequest.mLoadCache?.run {
        val cache: LiveData<AppResult<AppListResult<HomeNewsBean>>>? = this()
        if (cache != null) {
            // The cached LiveData must already hold a value, because the !! throws if it is empty.
            val resultData = cache.value!!.resultData
            val liveDta = MutableLiveData(resultData)

            // The cached success result is built directly, so result.value is set here and the
            // cache is delivered without a network request.
            val result = MutableLiveData(ResultData.success(resultData, true))

            if (null != result.value) {
                dispatch(mVM, result.value!!)
                return
            }
        }
    }

    dispatch(mVM, ResultData.start())

    val response = try {
        // Any exception from the api call other than cancellation is turned into a response, so
        // every failure takes the ApiErrorResponse branch instead of escaping.
        ApiResponse.create(mRequest.api?.invoke())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; the Throwable branch would
        // otherwise turn it into an error response.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    val saveResult = when (response) {
        is ApiEmptyResponse -> {
            // An empty response dispatches neither success nor error, and completion is reported
            // with null data.
            null
        }

        is ApiSuccessResponse -> {
            val result = mRequest.transformer?.invoke(response.body)

            if (result != null) {
                mRequest.mSaveCache?.run {
                    // The save runs on the IO dispatcher and finishes before handleResult, so the
                    // view model is notified only after the result is stored; the result code is
                    // not checked before saving.
                    withContext(Dispatchers.IO) {
                        this@run(result)
                    }
                }
            }

            handleResult(mVM, result)

            result
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())

            dispatch(mVM, ResultData.error(response.exception))
            null
        }
    }

    dispatch(mVM, ResultData.complete(saveResult?.resultData))
}


private fun handleResult(mVM: RecommendFeedVM, saveResult: AppResult<AppListResult<HomeNewsBean>>?) {
    // A null result, from a missing transformer or one that returns null, has a null code and
    // takes the error branch.
    when (saveResult?.code) {
        0 -> {
            dispatch(mVM, ResultData.success(saveResult!!.resultData, false))
        }
        else -> {
            // Example: code 5 with resultCode 7 gives errCode 7, code -1 gives -1, and a null
            // result gives -100 with a null message.
            val code = saveResult?.code

            // codes -1 and 488888888 are both reported as -1
            val errData = ResultData.error<AppListResult<HomeNewsBean>>(
                if (code == -1 || code == 488888888) AppException(
                    -1,
                    saveResult?.resultMessage
                ) else AppException(
                    saveResult?.resultCode ?: -100,
                    saveResult?.resultMessage
                )
            )
            dispatch(mVM, errData)
        }
    }

}

private fun dispatch(mVM: RecommendFeedVM, result: ResultData<AppListResult<HomeNewsBean>>) {
    // Only SUCCESS and ERROR reach the view model; the start and complete results sent by
    // requestRecommendFeed fall into the empty branch.
    when (result.requestStatus) {
        RequestStatus.SUCCESS -> handleSuccess(mVM, result)
        RequestStatus.ERROR -> handleError(mVM, result)
        else -> {}
    }
}

private fun handleSuccess(mVM: RecommendFeedVM, result: ResultData<AppListResult<HomeNewsBean>>) {
    val data = result.data

    mVM.run {
        // Null data on a success passes a null request time and a null list to the view model.
        mVM.requestTime = data?.request_time
        handleData(data?.returnData)

        val collect = arrayListOf<String?>()

        data?.returnData?.forEach {
            collect.add(it.n_id)
        }
    }
}

private fun handleError(mVM: RecommendFeedVM, result: ResultData<AppListResult<HomeNewsBean>>) {
    result.error.let {
        // When the result carries no error, both the code and the message passed on are null.
        mVM.onLoadError(it?.errCode, it?.errorMsg)
    }
}
