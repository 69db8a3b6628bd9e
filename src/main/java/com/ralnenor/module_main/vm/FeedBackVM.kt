/*
 * Submits a feedback form from a ViewModel coroutine and reports the outcome to two
 * caller-supplied handlers. uploadInfo wraps the post in a RequestAction, runs it in
 * viewModelScope and wraps the raw reply in an ApiResponse. Each stage then passes through one
 * local callback, which forwards only success and error.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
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
import com.ralnenor.module_main.net.myApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Requests run in viewModelScope, so they are cancelled when this ViewModel is cleared.
 */
class FeedBackVM(application: Application) :
    BaseViewModel(application) {


    /**
     * onSuccess is only ever called with true, while onError gets the error message or the fixed
     * fallback text.
     */
    fun uploadInfo(
        content: String,
        url: String,
        contact: String,
        onSuccess: (Boolean) -> Unit,
        onError: (String) -> Unit
    ) {

        val action = RequestAction<AppResult<String>, AppResult<String>>()
        action.api {
            // All three fields are sent as given, empty strings included.
            val params = mutableMapOf(
                "content" to content,
                "url" to url,
                "contact" to contact
            )

            myApiService().postFeedback(params)
        }

        // Every stage of the request (cache, start, result, complete) is reported the same way
        val callback: (ResultData<String>) -> Unit = { feeback ->
            if (feeback.requestStatus == RequestStatus.SUCCESS) {
                onSuccess(true)
            } else if (feeback.requestStatus == RequestStatus.ERROR) {
                // A missing error or message falls back to the fixed text, so onError never
                // receives null.
                onError(feeback.error?.errorMsg ?: "提交意见反馈出错")
            }
        }

        // viewModelScope runs on the main dispatcher, so the handlers are invoked there and only
        // the cache save moves to Dispatchers.IO.
        viewModelScope.launch {
            // A cached result, when present, is delivered instead of a network request
            action.mLoadCache?.invoke()?.let { cache ->
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    callback(cacheResult.value!!)
                    return@launch
                }
            }

            // The callback reacts only to SUCCESS and ERROR, so this start notice and the final
            // complete notice reach a handler only if they carry one of those statuses.
            callback(ResultData.start())

            val response = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: Throwable) {
                // Cancellation is rethrown so that clearing the ViewModel stops the coroutine
                // instead of being reported to onError.
                if (e is CancellationException) throw e
                // Any other exception is converted into an error response, so failures reach the
                // callback instead of ending the coroutine.
                ApiResponse.create<AppResult<String>>(ExceptionHandle.handleException(e))
            }

            // An empty response yields null and calls neither handler, and only the complete
            // notice follows.
            val result: AppResult<String>? = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    val result = action.transformer?.invoke(response.body)
                    if (result != null) {
                        // Only a non-null transformed result is saved, and the save finishes
                        // before any handler runs.
                        action.mSaveCache?.let { save ->
                            withContext(Dispatchers.IO) {
                                save(result)
                            }
                        }
                    }
                    // A code of 0 succeeds, and -1 and 488888888 both become error code -1.
                    // Anything else, including a null result, uses resultCode or -100, so a null
                    // result gives AppException(-100, null).
                    when (result?.code) {
                        0 -> callback(ResultData.success(result!!.resultData, false))
                        -1, 488888888 -> callback(
                            ResultData.error(AppException(-1, result?.resultMessage))
                        )
                        else -> callback(
                            ResultData.error(
                                AppException(result?.resultCode ?: -100, result?.resultMessage)
                            )
                        )
                    }
                    result
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    // Logged, then reported, and this branch gives no result, so the complete
                    // notice carries null data.
                    callback(ResultData.error(response.exception))
                    null
                }
            }

            // Reached on every path that does not return early from the cache, with null data when
            // no result was produced.
            callback(ResultData.complete(result?.resultData))
        }


    }
}
