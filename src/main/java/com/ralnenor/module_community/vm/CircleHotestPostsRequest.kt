/*
 * Loads one page of a circle's hottest posts and passes the outcome to
 * CommunityDetailListViewModel. run first tries the action's cache loader, and a non-null mapped
 * value is handled and ends the call. Otherwise it signals start and invokes the action's api. The
 * result, or a caught error, is wrapped in an ApiResponse, and successful bodies are transformed
 * and saved. Complete is then signalled.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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

class CircleHotestPostsRequest(
    private val action: RequestAction<AppResult<*>, AppResult<*>>,
    private val model: CommunityDetailListViewModel
) {

    suspend fun run() {
        // A cached result, when present, is delivered instead of a network request
        val loadCache = action.mLoadCache
        if (loadCache != null) {
            val result = loadCache.invoke()
            result?.value?.run {
                // Transformations.map computes its value only while the mapped LiveData has an
                // active observer, so a no-op observer is attached on the main thread just long
                // enough to read one value and is then removed.
                val mapped = Transformations.map(MutableLiveData(resultData), SuccessResultMapper)
                val data = withContext(Dispatchers.Main) {
                    val observer = Observer<Any?> {}
                    mapped.observeForever(observer)
                    val value = mapped.value
                    mapped.removeObserver(observer)
                    value
                }
                // A null mapped value falls through to the network path below.
                data?.let {
                    handleResult(data)
                    return
                }
            }
        }

        handleResult(ResultData.start())
        val apiResponse = try {
            val result = action.api?.invoke()
            ApiResponse.create(result)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not reported as a request
            // error.
            throw e
        } catch (e: Throwable) {
            // Other thrown errors are turned into an error response, so run reaches complete rather than
            // propagating.
            ApiResponse.create(ExceptionHandle.handleException(e))
        }

        var result: AppResult<*>? = null
        // An empty response sends neither success nor error, and result stays null, so complete
        // carries no data.
        when (apiResponse) {
            is ApiSuccessResponse -> {
                val data = action.transformer?.invoke(apiResponse.body)
                if (data != null) {
                    // Only a non-null transformed result is written to the cache, on the IO
                    // dispatcher, and this happens before the view model is told of success.
                    data.let { saved ->
                        action.mSaveCache?.let { save ->
                            withContext(Dispatchers.IO){
                                save(saved)
                            }
                        }
                    }
                }
                result = data
                handleSuccess(data)
            }
            is ApiEmptyResponse -> Unit
            is ApiErrorResponse -> {
                L.e("出错数据",apiResponse.toString())
                handleResult(ResultData.error(apiResponse.exception))
            }
        }

        // Reached after every non-cancelled network attempt; it carries the transformed data only
        // when a success produced any.
        handleResult(ResultData.complete(result?.resultData))
    }

    private fun handleSuccess(result: AppResult<*>?) {
        // A null result goes to the else branch and becomes error code -100. For example, a code
        // of 5 reports the result's resultCode, or -100 if that is null.
        when (result?.code) {
            0 -> {
                handleResult(ResultData.success(result!!.resultData, isCache = false))
            }
            -1, 488888888-> {
                handleResult(ResultData.error(AppException(-1,result?.resultMessage)))
            }
            else -> {
                handleResult(ResultData.error(AppException(result?.resultCode?:-100,result?.resultMessage)))
            }
        }
    }


    /**
     * Only SUCCESS and ERROR statuses are acted on. A successful value is cast to PostPageEntity,
     * and its content is converted before it reaches the view model.
     */
    private fun handleResult(data: ResultData<Any?>) {
        if(data.requestStatus == RequestStatus.SUCCESS) {
            data.data?.let {
                var converList = postListCovert((data.data as PostPageEntity).content)

                // On the first page, the follow state for the converted posts is also requested
                // before the list is delivered.
                if (model.pageNumber == 0) {
                    model.getUserFollowsByListCP(converList)
                }
                model.onLoadListSuccess(converList)
            }
        }else if(data.requestStatus == RequestStatus.ERROR) {
            model.onLoadError(data.error?.errCode, data.error?.errorMsg)
        }
    }

}
