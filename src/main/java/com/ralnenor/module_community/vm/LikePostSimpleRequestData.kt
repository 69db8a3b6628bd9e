/*
 * Runs one post-list request for ProduceCenterViewModel from a RequestAction: it tries the cache
 * first, then calls the API, transforms the body, saves it to the cache if one is set, and reports
 * each state through the local dispatch. Only successes that carry data and errors reach the view
 * model, through onLoadListSuccess and onLoadError. Because it suspends and switches to the IO
 * dispatcher, it must be called from a coroutine.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_community.net.entiy.PostPageEntity
import com.ralnenor.module_community.net.postListCovert
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

private suspend fun ProduceCenterViewModel.likePostSimpleRequestData(action: RequestAction<AppResult<PostPageEntity>, AppResult<PostPageEntity>>) {

    // Hands each request state to the view model
    fun dispatch(result: ResultData<PostPageEntity>) {
        // Start and complete states fall into the empty branch, so the view model only hears about
        // successes and errors.
        when (result.requestStatus) {
            RequestStatus.SUCCESS -> {
                if (result.data != null) {
                    onLoadListSuccess(postListCovert(result.data!!.content))
                }
            }
            RequestStatus.ERROR -> {
                onLoadError(result.error?.errCode, result.error?.errorMsg)
            }
            else -> {
            }
        }
    }

    // If the cache loader yields a value that maps to a non-null result, it is reported as a
    // cached success (flag true) and the network call is skipped.
    val data = action.mLoadCache?.invoke()
    if (data != null) {
        val cacheResult = Transformations.map(MutableLiveData(data.value!!.resultData)) {
            ResultData.success(it, true)
        }
        if (cacheResult.value != null) {
            dispatch(cacheResult.value!!)
            return
        }
    }
    dispatch(ResultData.start())

    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as a request
        // error.
        throw e
    } catch (e: Throwable) {
        // Failures thrown by the call, other than cancellation, become a response, so they reach
        // the ERROR branch instead of escaping.
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    // Holds the transformed result only for a success response; empty and error responses give
    // null, so complete then carries no data.
    val result = when (response) {
        is ApiEmptyResponse -> null
        is ApiSuccessResponse -> {
            //网络请求成功
            val transformerResult = action.transformer?.invoke(response.body)
            if (transformerResult != null) {//转换成功
                // 保存网络请求的数据
                action.mSaveCache?.let {
                    // Saving runs on the IO dispatcher and only when the transformer returned a
                    // non-null result.
                    withContext(Dispatchers.IO) {
                        it(transformerResult)
                    }
                }
            }
            // Code 0 counts as success, and -1 or 488888888 give an error with code -1. Any other
            // code goes to the last branch, which uses resultCode or -100 when that is null.
            // Example: a null transformer result has a null code, so it becomes AppException(-100,
            // null).
            when (transformerResult?.code) {
                0 -> {
                    //自定义的当成功状态返回
                    dispatch(ResultData.success(transformerResult!!.resultData, false))
                }
                -1, 488888888 -> {
                    //自定义的当失败状态器返回
                    dispatch(ResultData.error(AppException(-1, transformerResult?.resultMessage)))
                }
                else -> {
                    //自定义的当失败状态器返回
                    dispatch(
                        ResultData.error(
                            AppException(
                                transformerResult?.resultCode ?: -100,
                                transformerResult?.resultMessage
                            )
                        )
                    )
                }
            }
            transformerResult
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            dispatch(ResultData.error(response.exception))
            null
        }
    }

    // Reached after both success and error responses, but not after a cache hit, which returns
    // earlier.
    dispatch(ResultData.complete(result?.resultData))

}
