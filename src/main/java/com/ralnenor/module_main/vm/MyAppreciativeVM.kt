/*
 * Loads one page of MyAppreciativeModel items for a list view model and reports each stage through
 * a single callback. The coroutine first tries the action's cache loader and stops if it yields a
 * value. Otherwise it emits a start state, calls the API, wraps the outcome or any thrown error in
 * an ApiResponse, maps the result code to success or error, saves to cache on the IO dispatcher
 * when a saver is set, and finally emits a complete state.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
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
import com.ralnenor.module_main.model.MyAppreciativeModel
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class MyAppreciativeVM(application: Application) :
    BaseListViewModel<MyAppreciativeModel>(application) {

    /**
     * The page requested comes from pageNumber and pageSize, not from params, which are ignored.
     */
    override fun load(vararg params: Any?) {
        val action = RequestAction<AppResult<AppListResult<MyAppreciativeModel>>, AppResult<AppListResult<MyAppreciativeModel>>>()
        action.api {
            apiService().getMyAppreciativeList(pageNumber, pageSize)
        }

        // Only SUCCESS and ERROR reach the list handlers, so the start and complete states sent
        // below pass through this callback without effect.
        val onResult: (ResultData<AppListResult<MyAppreciativeModel>>) -> Unit = {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> onLoadListSuccess(it.data?.returnData)
                RequestStatus.ERROR -> onLoadListFail(it.error?.errCode, it.error?.errorMsg)
                else -> {
                }
            }
        }

        viewModelScope.launch {
            // Serve cached data first, if any, and stop there
            val cache = action.mLoadCache?.invoke()
            if (cache != null) {
                // cache.value!! throws if the cached LiveData holds null.
                val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                // Returning here skips the network request entirely, so a cache hit gets no start
                // or complete state.
                if (cacheResult.value != null) {
                    onResult(cacheResult.value!!)
                    return@launch
                }
            }

            onResult(ResultData.start())

            // Thrown exceptions other than cancellation are turned into an ApiResponse, so a failed
            // request is reported as an error rather than escaping the coroutine.
            val response: ApiResponse<AppResult<AppListResult<MyAppreciativeModel>>> = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: CancellationException) {
                // Rethrowing lets the coroutine stop when viewModelScope is cancelled instead of
                // reporting cancellation as a request error.
                throw e
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }

            val result: AppResult<AppListResult<MyAppreciativeModel>>? = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    // With no transformer set, result is null, nothing is cached, and the final
                    // else branch reports AppException(-100, null).
                    val result = action.transformer?.invoke(response.body)
                    if (result != null) {
                        action.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) {
                                saveCache(result)
                            }
                        }
                    }
                    // For example, code 0 gives success with the cache flag false, and codes -1
                    // and 488888888 both become an error with code -1; any other code keeps its
                    // resultCode.
                    if (result?.code == 0) {
                        onResult(ResultData.success(result.resultData, false))
                    } else if (result?.code == -1 || result?.code == 488888888) {
                        onResult(ResultData.error(AppException(-1, result?.resultMessage)))
                    } else {
                        onResult(
                            ResultData.error(
                                AppException(result?.resultCode ?: -100, result?.resultMessage)
                            )
                        )
                    }
                    result
                }
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    // The exception carried by the error response is passed on as is, after
                    // logging.
                    onResult(ResultData.error(response.exception))
                    null
                }
            }

            // Runs after both the success and error branches, with null data when the request
            // failed.
            onResult(ResultData.complete(result?.resultData))
        }
    }

}
