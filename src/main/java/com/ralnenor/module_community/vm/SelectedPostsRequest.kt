/*
 * Loads one page of selected posts and reports each stage to a CommunityDetailListViewModel
 * through dispatchPosts. If the action's cache loader produces data, that data is dispatched as a
 * success and no request is made. Otherwise the api is called and the body is transformed.
 * Non-null data is saved through the save-cache action, and the result code decides between
 * success and error. dispatchPosts reaches the model only for SUCCESS with data or for ERROR.
 */
package com.ralnenor.module_community.vm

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
import com.ralnenor.module_community.net.entiy.PostPageEntity
import com.ralnenor.module_community.net.postListCovert

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

class SelectedPostsRequest(private val action: RequestAction<AppResult<*>, AppResult<*>>, private val model: CommunityDetailListViewModel) {
    suspend fun load() {
        val cacheAction = action.mLoadCache
        if (cacheAction != null) {
            cacheAction.invoke()?.let { cache ->
                cache.value!!.let { data ->
                    val result = data.resultData
                    // The cached resultData is wrapped as a success whose second argument is true.
                    // The network request goes ahead only when this mapped value is null.
                    val mapResult = Transformations.map(MutableLiveData(result)) { ResultData.success(it, true) }
                    // A cached result is delivered instead of requesting the network
                    mapResult.value?.let {
                        dispatchPosts(it)
                        return
                    }
                }
            }
        }
        dispatchPosts(ResultData.start<Any>())
        val requestRes = try {
            val api = action.api?.invoke()
            ApiResponse.create(api)
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels, instead of the cancellation
            // being reported as a load error.
            if (t is CancellationException) throw t
            // Any other exception from building or running the call becomes an error response
            // instead of escaping load.
            ApiResponse.create(ExceptionHandle.handleException(t))
        }
        val result: AppResult<*>? = when (requestRes) {
            is ApiSuccessResponse -> {
                // With no transformer, or a null transform result, data stays null: nothing is
                // cached, and dispatchByCode reports an error with code -100.
                val data = action.transformer?.invoke(requestRes.body)
                if (data != null) {
                    val cacheAction = action.mSaveCache
                    cacheAction?.apply {
                        // load waits on the IO dispatcher until the save finishes, and only then
                        // dispatches the result.
                        withContext(Dispatchers.IO) {
                            this@apply(data)
                        }
                    }
                }
                dispatchByCode(data)
                data
            }
            is ApiErrorResponse -> {
                L.e("出错数据", requestRes.toString())
                dispatchPosts(ResultData.error<Any>((requestRes.exception)))
                null
            }
            is ApiEmptyResponse -> {
                null
            }
        }
        // Unless something throws, each network path ends here, with the transformed resultData on
        // success or null otherwise.
        dispatchPosts(ResultData.complete(result?.resultData))
    }

    // Codes -1 and 488888888 are both reported as -1; any other non-zero code, or no result, as an error
    private fun dispatchByCode(result: AppResult<*>?) {
        // The branch is chosen by code, but the fallback error reports resultCode, or -100 when
        // there is no result or resultCode is null.
        when (result?.code) {
            0 -> {
                dispatchPosts(ResultData.success(result.resultData, false))
            }
            -1, 488888888 -> {
                dispatchPosts(ResultData.error<Any>(AppException(-1, result?.resultMessage)))
            }
            else -> {
                dispatchPosts(ResultData.error<Any>(AppException(result?.resultCode ?: -100, result?.resultMessage)))
            }
        }
    }

    private fun dispatchPosts(data: ResultData<*>) {
        when {
            data.requestStatus == RequestStatus.SUCCESS -> {
                if (data.data != null) {
                    // Success data must be a PostPageEntity; its content becomes the post list.
                    val postList = postListCovert((data.data as PostPageEntity).content)
                    // Follows are fetched for the listed posts only on the first page, pageNumber
                    // 0.
                    if (model.pageNumber == 0) {
                        model.getUserFollowsByListCP(postList)
                    }
                    model.onLoadListSuccess(postList)
                }
            }
            data.requestStatus == RequestStatus.ERROR -> model.onLoadError(data.error?.errCode, data.error?.errorMsg)
        }
    }

}
