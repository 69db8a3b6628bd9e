/*
 * Runs a cancel-sign request described by a RequestAction and reports each stage through
 * handleResult. When the action supplies a cache loader, the cached value is wrapped as a success
 * and ends the run without touching the api. Otherwise a start stage is reported, the api is
 * called, and a successful body is transformed, optionally saved on the IO dispatcher, and mapped
 * by its code to success or error. handleResult reacts only to success and error stages: it sets
 * the view model's sign status to false with a toast, or toasts the message.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.blankj.utilcode.util.ToastUtils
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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

class CancelSignSimpleRequest(private val action: RequestAction<AppResult<*>, AppResult<*>>, private val model: CommunityPostViewModel) {

    suspend fun run() {
        action.mLoadCache?.invoke()?.let {

            val data = MutableLiveData(it.value!!.resultData)

            val newData = MutableLiveData(ResultData.success(data.value, true))

            // A cached result ends the request without calling the api
            newData.value?.let { newValue ->
                handleResult(newValue)
                return
            }

        }

        val resultData = ResultData.start<Any>()
        handleResult(resultData)

        // Api exceptions other than cancellation become an error response here, so a failed call
        // reaches the error branch instead of propagating out of run().
        val response = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }

        var appResult: AppResult<*>? = null
        when (response) {
            is ApiSuccessResponse -> {
                // A null transformer gives a null result, which skips caching and falls to the
                // else branch below with code -100.
                val transformedResult = action.transformer?.invoke(response.body)

                transformedResult?.let {
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) {
                            saveCache(transformedResult)
                        }
                    }
                }

                appResult = transformedResult

                // Code 0 is a success; -1 and 488888888 both become an error coded -1; any other
                // code keeps the result's own resultCode, or -100 if that is null.
                when (transformedResult?.code) {
                    0 -> {
                        handleResult(ResultData.success(transformedResult!!.resultData, false))
                    }

                    -1, 488888888 -> {
                        handleResult(ResultData.error<Any>(AppException(-1, transformedResult?.resultMessage)))
                    }
                    else -> {
                        handleResult(ResultData.error<Any>(AppException(transformedResult?.resultCode ?: -100, transformedResult?.resultMessage)))
                    }
                }
            }

            is ApiEmptyResponse -> {
            }

            is ApiErrorResponse -> {

                L.e("出错数据", response.toString())
                handleResult(ResultData.error<Any>(response.exception))
            }
        }

        // The complete stage is reached after every api call that was not cancelled, including an
        // empty response. appResult stays null unless the response was a success.
        handleResult(ResultData.complete(appResult?.resultData))

    }

    private fun handleResult(resultData: ResultData<*>) {
        if (resultData.requestStatus == RequestStatus.SUCCESS) {
            val data = resultData.data as? AppResult<*>
            // A payload that is not an AppResult is treated as null here, so it also shows the
            // success toast. An AppResult whose code is not 200 shows its own message instead.
            if (data == null || data.code == 200) {
                model.signStatusEvent.postValue(false)
                ToastUtils.showLong("取消成功")
            } else {
                ToastUtils.showLong(data?.message)
            }
        } else if (resultData.requestStatus == RequestStatus.ERROR) {
            ToastUtils.showLong(resultData.error?.errorMsg)
        }
    }

}
