/*
 * Loads a draft's detail and reports it through two callbacks: onSuccess gets a DraftDetailModel
 * and onError gets a message. run first asks action.mLoadCache; if the mapped cache value is
 * non-null, it dispatches that value and returns. Otherwise it dispatches a start status and calls
 * action.api. It converts the reply with action.transformer, saves it through action.mSaveCache on
 * the IO dispatcher, maps the result code to a final success or error, and then dispatches a
 * complete status. Every dispatch branches on requestStatus, so statuses other than SUCCESS and
 * ERROR trigger no callback.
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
import com.ralnenor.module_main.model.DraftDetailModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * 获取草稿详情：先尝试读取缓存，缓存可用时直接分发并结束；否则发起网络请求，
 * 成功后写入缓存，并依次分发开始、结果与完成状态。
 */
class DraftDetailRequest(
    private val action: RequestAction,
    private val onSuccess: (DraftDetailModel) -> Unit,
    private val onError: (String) -> Unit
) {

    suspend fun run() {
        // The !! throws if the LiveData from mLoadCache holds no value yet, so that LiveData must
        // already contain an AppResult.
        action.mLoadCache?.invoke()?.also { cMediatorLiveData ->
            val appResult = cMediatorLiveData.value!!
            // The cast to DraftDetailModel? throws ClassCastException if the cache stored a
            // different resultData type.
            Transformations.map(MutableLiveData(appResult.resultData)) { t ->
                ResultData.success(t as DraftDetailModel?, true)
            }.apply {
                // Only a non-null mapped value counts as a cache hit; a null value falls through
                // to the network request.
                val cachedValue = value
                if (cachedValue != null) {
                    when (cachedValue.requestStatus) {
                        // A SUCCESS with null data reports an error message instead of calling
                        // onSuccess.
                        RequestStatus.SUCCESS -> cachedValue.data?.also { innerData ->
                            onSuccess.invoke(innerData)
                        } ?: onError.invoke("获取不到草稿信息")
                        RequestStatus.ERROR -> onError.invoke(cachedValue.error?.errorMsg ?: "获取草稿信息失败")
                        else -> {}
                    }
                    // This returns from run, not just from the lambda, so a cache hit
                    // skips everything below.
                    return
                }
            }
        }

        // 通知开始请求
        (ResultData.start<DraftDetailModel>() as ResultData<DraftDetailModel>).also { start ->
            when (start.requestStatus) {
                RequestStatus.SUCCESS -> start.data?.also(onSuccess)
                    ?: onError.invoke("获取不到草稿信息")

                RequestStatus.ERROR -> (start.error?.errorMsg
                    ?: "获取草稿信息失败").also(onError)

                else -> return@also
            }
        }

        // Any exception from the API call other than cancellation is turned into a response
        // object, so the when below always receives a response instead of a thrown error.
        val apiResponse = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine's cancellation still propagates instead of
            // becoming an error response.
            throw e
        } catch (e: Throwable) {
            // Other throwables first go through ExceptionHandle.handleException, and the handled
            // value is then wrapped.
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        when (apiResponse) {
            is ApiEmptyResponse -> dispatchComplete(null)
            is ApiSuccessResponse -> {
                // A null transformer or a null transformed result skips the cache write.
                // finishWith(null) then falls to its else branch and reports an error with code
                // -100.
                val appResult = action.transformer?.invoke(apiResponse.body)
                appResult?.also { result ->
                    action.mSaveCache?.also { saveCache ->
                        withContext(Dispatchers.IO) {
                            // run suspends until the IO write finishes, so the final callbacks
                            // fire only after the save.
                            DraftDetailCacheSave(saveCache, result).run()
                        }
                    }
                }
                finishWith(appResult)
            }
            is ApiErrorResponse -> {
                L.e("出错数据", apiResponse.toString())
                (ResultData.error<DraftDetailModel>(
                    exception = apiResponse.exception
                ) as ResultData<DraftDetailModel>).also { error ->
                    when (error.requestStatus) {
                        RequestStatus.SUCCESS -> error.data?.also(onSuccess)
                            ?: onError.invoke("获取不到草稿信息")

                        RequestStatus.ERROR -> (error.error?.errorMsg
                            ?: "获取草稿信息失败").also(onError)

                        else -> return@also
                    }
                }
                // An error ends with a complete status that carries null data, the same as the
                // empty-response branch.
                dispatchComplete(null)
            }
        }
    }

    /**
     * 根据返回码分发成功或失败结果，最后分发完成状态
     */
    private fun finishWith(result: AppResult<*>?) {
        // Example: code 0 gives success with resultData, and code -1 or 488888888 gives an error
        // with code -1. Any other code gives an error built from resultCode, or -100 when
        // resultCode is null.
        when (result?.code) {
            // The flag is false here, while the cache path passes true.
            0 -> dispatchFinal(ResultData.success(result.resultData as DraftDetailModel?, false))
            -1, 488888888 -> dispatchFinal(ResultData.error(exception = AppException(-1, result?.resultMessage)))
            else -> dispatchFinal(ResultData.error(exception = AppException(result?.resultCode
                ?: -100, result?.resultMessage)))
        }
        // complete is dispatched after errors as well, carrying result's resultData, which is null
        // when result is null.
        dispatchComplete(result)
    }

    /**
     * Whether complete reaches a callback depends on the status that ResultData.complete assigns.
     */
    private fun dispatchComplete(result: AppResult<*>?) {
        (ResultData.complete<DraftDetailModel>(result?.resultData) as ResultData<DraftDetailModel>).also { complete ->
            when (complete.requestStatus) {
                RequestStatus.SUCCESS -> complete.data?.also(onSuccess)
                    ?: onError.invoke("获取不到草稿信息")

                RequestStatus.ERROR -> (complete.error?.errorMsg
                    ?: "获取草稿信息失败").also(onError)

                else -> return@also
            }
        }
    }

    /**
     * Shared by finishWith for the final outcome; it uses the same null-data and missing-message
     * fallbacks as the other dispatches.
     */
    private fun dispatchFinal(data: ResultData<DraftDetailModel>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> data.data?.also(onSuccess)
                ?: onError.invoke("获取不到草稿信息")

            RequestStatus.ERROR -> (data.error?.errorMsg ?: "获取草稿信息失败").also(onError)

            else -> return
        }
    }
}
