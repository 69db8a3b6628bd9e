/*
 * Runs a draft save through a RequestAction and reports the outcome through onSuccess or onFail. A
 * cached result, when the action provides one, is reported as success and ends the call without
 * any network request. Otherwise a start status is sent and the api is invoked. A successful body
 * is transformed, stored by the save-cache hook on the IO dispatcher, and mapped by its code to
 * success or error. A complete status is sent last.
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
import com.ralnenor.module_main.model.ArticleBean
import com.ralnenor.module_main.model.SaveDraftResultModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

internal suspend fun saveDraftRequest(
    action: RequestAction<AppResult<SaveDraftResultModel>, AppResult<SaveDraftResultModel>>,
    model: ArticleBean,
    viewModel: ArtDetailViewModel,
    onSuccess: (SaveDraftResultModel?) -> Unit,
    onFail: (AppException?) -> Unit
) {
    // Only SUCCESS and ERROR reach the callbacks; start and complete statuses fall into the empty
    // branch.
    fun handle(data: ResultData<SaveDraftResultModel>) {
        when (data.requestStatus) {
            RequestStatus.SUCCESS -> run {
                data.data?.let {
                    // Talk ids are bound only for a real global_id (not null, not "0") and a
                    // non-empty talk list, and this happens before onSuccess runs.
                    if (it.global_id != null && it.global_id!="0" && !model.talkLists.isNullOrEmpty()) {
                        viewModel.bindingTalkId(it.global_id!!, model.getTalkSplitStr())
                    }
                }
                onSuccess(data.data)
            }
            RequestStatus.ERROR -> onFail(data.error)
            else -> {
            }
        }
    }

    // Code 0 is success, and -1 and 488888888 both become error code -1. Any other code uses
    // resultCode, or -100 when it is null. A null result therefore gives AppException(-100, null).
    fun processResult(result: AppResult<SaveDraftResultModel>?) {
        when (result?.code) {
            0 -> handle(ResultData.success(result!!.resultData, false))
            -1, 488888888 -> handle(ResultData.error(AppException(-1, result?.resultMessage)))
            else -> handle(ResultData.error(AppException(result?.resultCode?:-100, result?.resultMessage)))
        }
    }

    // Deliver the cached result first, if one is available
    val cache = action.mLoadCache?.invoke()
    if (cache != null) {
        val resultData = cache.value!!.resultData
        // The cached result is wrapped directly; if it held no value the code would fall through
        // to the network request.
        val map = MutableLiveData(ResultData.success(resultData, true))
        if (map.value != null) {
            val cacheResult = map.value!!
            handle(cacheResult)
            // Returning here skips the start, network and complete steps entirely.
            return
        }
    }

    handle(ResultData.start())

    val response = try {
        // Any exception from the api call other than cancellation, including a null api, becomes an
        // error response instead of escaping.
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working instead of reporting it as a failed
        // save.
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    var result: AppResult<SaveDraftResultModel>? = null
    when (response) {
        is ApiEmptyResponse -> result = null
        is ApiSuccessResponse -> {
            // A null transformer or transformed value skips caching and ends in the -100 error
            // path.
            result = action.transformer?.invoke(response.body)
            val saveCache = action.mSaveCache
            val cached = result
            if (cached != null && saveCache != null) {
                // The cache write is awaited before processResult, so it finishes before the
                // callbacks run.
                withContext(Dispatchers.IO) {
                    saveCache(cached)
                }
            }
            processResult(result)
        }
        is ApiErrorResponse -> {
            L.e("出错数据",response.toString())
            handle(ResultData.error(response.exception))
        }
    }

    handle(ResultData.complete(result?.resultData))
}
