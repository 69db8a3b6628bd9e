/*
 * Loads another user's follow or fan list page by page into the base list view model, and sends a
 * follow operation for a target user, reporting the outcome through a callback. Both requests
 * build a RequestAction whose api lambda makes the network call, then run the same sequence in
 * viewModelScope: try a cached result, otherwise dispatch START, call the API, map the response to
 * SUCCESS or ERROR, and finally dispatch COMPLETE. A local dispatch function in each coroutine
 * decides what each status means. The list load forwards results to the base class, while
 * postFollow also toggles loading and invokes the callback.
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
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class OtherFollowViewModel(application: Application): BaseListViewModel<FollowModel>(application) {
    /**
     * User whose list is loaded; it must be set before load(), since it goes straight into the
     * request.
     */
    var uId: Int = 0
    /**
     * Any value other than 0 selects the fans request in load(), not only 1.
     */
    var type: Int = 1 // 0关注 1粉丝

    /**
     * Params are ignored; paging comes from the base class's pageNumber and pageSize, read when
     * the api lambda runs inside the coroutine.
     */
    override fun load(vararg params: Any?) {
        val requestAction = RequestAction<AppResult<AppListResult<FollowModel>>, AppResult<AppListResult<FollowModel>>>()
        requestAction.api {
            if(type == 0) {
                apiService().getOtherFollowList(uId, pageNumber, pageSize)
            } else {
                apiService().getOtherFansList(uId, pageNumber, pageSize)
            }
        }
        viewModelScope.launch {
            // START and COMPLETE fall to the empty branch here, so this path shows no loading
            // state of its own; ERROR forwards the error's code and message.
            fun dispatch(data: ResultData<AppListResult<FollowModel>>) {
                when (data.requestStatus) {
                    RequestStatus.SUCCESS -> onLoadListSuccess(data.data?.returnData)
                    RequestStatus.ERROR -> onLoadError(data.error?.errCode, data.error?.errorMsg)
                    else -> {}
                }
            }

            // 有缓存时直接使用缓存结果
            val cacheData = requestAction.mLoadCache?.invoke()
            if (cacheData != null) {
                val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    dispatch(cacheResult.value!!)
                    // Returning here skips the network request entirely once a cached success has
                    // been dispatched.
                    return@launch
                }
            }

            // START goes out before the call, and COMPLETE at the end follows it on every path
            // that reaches the request without being cancelled.
            dispatch(ResultData.start())
            val response = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation working when the view model is cleared.
                throw e
            } catch (e: Throwable) {
                // Any other throwable from the API call becomes an error response instead of ending
                // the coroutine, so COMPLETE is still dispatched.
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            // Stays null for empty or error responses, so COMPLETE then carries null data.
            var result: AppResult<AppListResult<FollowModel>>? = null
            when (response) {
                is ApiEmptyResponse -> {}
                is ApiSuccessResponse -> {
                    // If no transformer is set, appResult is null and the checks below fall to the
                    // else branch, reporting code -100 with a null message.
                    val appResult = requestAction.transformer?.invoke(response.body)
                    result = appResult
                    if (appResult != null) {
                        // A non-null result is saved on the IO dispatcher before it is dispatched,
                        // whatever its code.
                        requestAction.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) { saveCache(appResult) }
                        }
                    }
                    when {
                        // Example: code 0 gives success with the cache flag false; code -1 or
                        // 488888888 both become an error with code -1; any other code, say 5,
                        // becomes an error carrying resultCode rather than code.
                        appResult != null && appResult.code == 0 ->
                            dispatch(ResultData.success(appResult.resultData, false))
                        appResult?.code == -1 || appResult?.code == 488888888 ->
                            dispatch(ResultData.error(AppException(-1, appResult?.resultMessage)))
                        else ->
                            dispatch(ResultData.error(AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)))
                    }
                }
                is ApiErrorResponse -> {
                    // Logs the raw error response before forwarding its exception as ERROR.
                    L.e("\u51fa\u9519\u6570\u636e", response.toString())
                    dispatch(ResultData.error(response.exception))
                }
            }
            dispatch(ResultData.complete(result?.resultData))
        }
    }

    /**
     * 关注操作
     */
    fun postFollow(target_id: Int, type: Int, callback: (success: Boolean, type: Int, msg: String?) -> Unit) {
        // The type parameter shadows the type property, so the request body and the callback both
        // use the caller's value, not the list selection.
        val requestAction = RequestAction<AppResult<Any>, AppResult<Any>>()
        requestAction.api {
            apiService().attentionOperate(
                mutableMapOf(
                    "target_id" to target_id,
                    "type" to type
                )
            )
        }
        viewModelScope.launch {
            // Unlike load(), START and COMPLETE show and hide loading here, and the callback gets
            // true with a null message on success or false with the error message.
            fun dispatch(data: ResultData<Any>) {
                when (data.requestStatus) {
                    RequestStatus.START -> showLoading()
                    RequestStatus.COMPLETE -> hideLoading()
                    RequestStatus.SUCCESS -> callback(true, type, null)
                    RequestStatus.ERROR -> callback(false, type, data.error?.errorMsg)
                    else -> {}
                }
            }

            // 有缓存时直接使用缓存结果
            val cacheData = requestAction.mLoadCache?.invoke()
            if (cacheData != null) {
                val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    dispatch(cacheResult.value!!)
                    return@launch
                }
            }

            dispatch(ResultData.start())
            val response = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Other throwables become an error response, so the callback still receives false
                // and loading is hidden.
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            var result: AppResult<Any>? = null
            // An empty response dispatches neither SUCCESS nor ERROR, so the callback is not
            // called, though loading is still hidden.
            when (response) {
                is ApiEmptyResponse -> {}
                is ApiSuccessResponse -> {
                    val appResult = requestAction.transformer?.invoke(response.body)
                    result = appResult
                    if (appResult != null) {
                        requestAction.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) { saveCache(appResult) }
                        }
                    }
                    when {
                        // Same code mapping as in load(); the success payload itself is never
                        // passed to the callback.
                        appResult != null && appResult.code == 0 ->
                            dispatch(ResultData.success(appResult.resultData, false))
                        appResult?.code == -1 || appResult?.code == 488888888 ->
                            dispatch(ResultData.error(AppException(-1, appResult?.resultMessage)))
                        else ->
                            dispatch(ResultData.error(AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)))
                    }
                }
                is ApiErrorResponse -> {
                    L.e("\u51fa\u9519\u6570\u636e", response.toString())
                    dispatch(ResultData.error(response.exception))
                }
            }
            // hideLoading runs here, after the callback, whether the response was empty, a success
            // or an error.
            dispatch(ResultData.complete(result?.resultData))
        }
    }
}
