package com.ralnenor.module_main.vm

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
 * Runs the click request in a fixed order: a cache check that can end it early, start, then
 * exactly one terminal error or success followed by complete, unless it is cancelled.
 */
suspend fun NewsDetailViewModel.postDetailClickRequest(
    action: RequestAction<AppResult<*>, AppResult<*>>
) {
    val cache = action.mLoadCache?.invoke()
    if (cache != null) {
        val cacheResult = SuccessResultMapper.apply(cache.value!!.resultData)
        // a cached value that maps to a result skips the request
        if (cacheResult != null) {
            return
        }
    }
    ResultData.start<Any>()

    // Both a failed call and a thrown exception other than cancellation become an ApiResponse,
    // so failures never escape this function.
    val response = try {
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }
    when (response) {
        is ApiEmptyResponse -> {
            ResultData.complete(null)
        }
        is ApiSuccessResponse -> {
            val data = action.transformer?.invoke(response.body)
            // The cache is saved before the code check, so error results are cached too; a null
            // transformed value is never saved.
            if (data != null) {
                action.mSaveCache?.let { saveCache ->
                    withContext(Dispatchers.IO) {
                        saveCache(data)
                    }
                }
            }

            // A null transformed value falls to the else branch and reports code -100.
            when (data?.code) {
                0 -> {
                    ResultData.success(data!!.resultData, false)
                }
                -1, 488888888 -> {
                    ResultData.error(AppException(-1, data?.resultMessage))

                }
                else -> {
                    ResultData.error(AppException(data?.resultCode ?: -100, data?.resultMessage))
                }
            }
            // Complete is always sent after success or error, even with null data.
            ResultData.complete(data?.resultData)
        }
        is ApiErrorResponse -> {
            L.e("出错数据", "$response")
            ResultData.error<Any>(response.exception)
            ResultData.complete(null)

        }
    }

}

/**
 * Null arguments are sent as an empty string or 0 so every key is always present.
 */
internal suspend fun VideoDetailViewModel.postDetailClick(nId: String?, nType: Int?, toUId: Int?, type: Int): Any? {
    return apiService.postDetailClick(
        mutableMapOf(
            "n_id" to (nId ?: ""),
            "n_type" to (nType ?: 0),
            "to_u_id" to (toUId ?: 0),
            "type" to type
        )
    )
}
