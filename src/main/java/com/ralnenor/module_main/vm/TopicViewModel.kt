/*
 * Loads a topic's details by id and reports the outcome to caller-supplied callbacks and to the
 * inherited onLoadError and onLoadSuccess hooks. A RequestAction holds the API call, which then
 * runs in viewModelScope. A cache lookup comes first, and the network call runs only if that
 * lookup yields nothing. Every outcome becomes a ResultData, directly or through executeResponse,
 * and passes through handleResult, the one place that fires callbacks.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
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
import com.ralnenor.module_main.model.TopicModel
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class TopicViewModel(application: Application) : BaseFeedVM(application) {

    /**
     *   获取话题详情
     */
    fun loadTopicInfo(
        id: Int,
        onSuccess: (TopicModel) -> Unit,
        onError: () -> Unit,
    ) {

        // Only ERROR and SUCCESS trigger callbacks, and any other status falls through the empty
        // branch. On success, onLoadSuccess always runs, but onSuccess is skipped when the payload
        // is null.
        fun handleResult(data: ResultData<TopicModel>) {
            when (data.requestStatus) {
                RequestStatus.ERROR -> {
                    onLoadError(
                            data.error?.errCode,
                            data.error?.errorMsg
                    )
                    onError()
                }
                RequestStatus.SUCCESS -> {
                    onLoadSuccess()
                    data.data?.let(onSuccess)
                }
                else -> {}
            }
        }

        // A null response has a null code, so it lands in the else branch and becomes errCode -100
        // with no message. An empty API response produces exactly this.
        fun executeResponse(response: AppResult<TopicModel>?) {
            // 根据返回的 code 转换为成功或错误结果
            when (response?.code) {
                // False marks network data; the cache path passes true.
                0 -> handleResult(ResultData.success(response.resultData, false))
                -1, 488888888 -> {
                    // Both codes are reported with errCode forced to -1, keeping the server
                    // message.
                    handleResult(
                            ResultData.error(
                                    AppException(
                                            errCode = -1,
                                            errorMsg = response?.resultMessage
                                    )
                            )
                    )
                }
                else -> {
                    // -100 is used only when resultCode is null; otherwise the server's resultCode
                    // is kept.
                    val exception = AppException(
                            errCode = response?.resultCode ?: -100,
                            errorMsg = response?.resultMessage
                    )
                    handleResult(ResultData.error(exception))
                }
            }
        }

        // Runs before the coroutine is launched, so it returns before any result callback can
        // fire.
        requestData()

        val requestAction = RequestAction<AppResult<TopicModel>, AppResult<TopicModel>>()

        requestAction.api {
            apiService().getTopicInfo(id)
        }

        viewModelScope.launch {
            val cacheData = requestAction.mLoadCache?.invoke()

            if (cacheData != null) {
                val data = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                // The cached result is handled and the request ends only when this mapped value is
                // non-null; otherwise execution continues to the network call.
                val cacheResultData = data.value

                if (cacheResultData != null) {
                    handleResult(cacheResultData)
                    return@launch
                }
            }

            // now, execute network request
            handleResult(ResultData.start())

            var response: AppResult<TopicModel>? = null

            // Any thrown exception other than cancellation is converted into an error response, so
            // the coroutine never fails on a request error.
            val apiResponse = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                ApiResponse.create(
                        ExceptionHandle.handleException(
                                throwable
                        )
                )
            }
            when (apiResponse) {
                is ApiSuccessResponse -> {
                    // Response stays null if no transformer is set or it returns null; nothing is
                    // then saved, and executeResponse reports -100.
                    response = requestAction.transformer?.invoke(apiResponse.body)

                    if (response != null) {
                        requestAction.mSaveCache?.let {
                            // The coroutine waits for this IO-dispatched save, so callbacks fire
                            // only after the cache write finishes.
                            withContext(Dispatchers.IO) {
                                it(response)
                            }
                        }
                    }
                    executeResponse(response)
                }
                is ApiEmptyResponse -> {
                    executeResponse(null)

                }
                is ApiErrorResponse -> {
                    L.e("出错数据", "$apiResponse")
                    // Goes straight to handleResult, bypassing executeResponse's code mapping.
                    handleResult(ResultData.error(apiResponse.exception))
                }
            }

            // Sent after every network outcome, including errors, but never on the cache path. It
            // carries a payload only when a transformed response exists.
            handleResult(ResultData.complete(response?.resultData))
        }
    }

    override fun load(vararg params: Any?) {

    }

}
