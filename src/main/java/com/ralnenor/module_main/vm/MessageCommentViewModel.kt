/*
 * Backs a paged list of message user actions and a like/unlike request, both run in viewModelScope
 * through the same request pipeline. Each method registers an api block on a new RequestAction,
 * tries a cached result, dispatches a start status, calls the API, maps the response to a
 * ResultData, and ends with a complete status. Every ResultData status goes through a when block.
 * load passes SUCCESS and ERROR to onLoadListSuccess and onLoadError, while postLike also drives
 * showLoading and hideLoading and reports to its caller's callback. Both methods share one
 * ApiService instance.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.model.MessageLikeModel
import com.ralnenor.module_main.net.ApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Each stage builds its ResultData with a factory, then reads its requestStatus, so every stage is
 * routed separately.
 */
class MessageCommentViewModel(application: Application) : BaseListViewModel<MessageLikeModel>(application) {

    /**
     * Created once for each ViewModel and used by both load and postLike. Every request goes
     * through this service instance.
     */
    val apiService = NewRetrofitHelper.getService(ApiService::class.java)

    /**
     * The vararg params are ignored. Each call builds a new RequestAction and starts a new
     * coroutine, so two quick calls can run side by side and both report results.
     */
    override fun load(vararg params: Any?) {
        val requestAction = RequestAction<AppResult<AppListResult<MessageLikeModel>>, AppResult<AppListResult<MessageLikeModel>>>()
        requestAction.api {
            // pageNumber and pageSize are not declared in this class. The lambda reads them when
            // the api block is invoked in the coroutine, not when it is registered.
            apiService.getMessageUserActionList(1, 4, pageNumber, pageSize)
        }

        viewModelScope.launch {
            // When mLoadCache is set and returns a holder, its value must be non-null, because the
            // `!!` below throws otherwise.
            requestAction.mLoadCache?.invoke()?.let { cacheData ->
                val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                // A cached result is used only if the mapped value is non-null. In that case its
                // status is reported and the return below skips the network call completely.
                if (cacheResult.value != null) {
                    val cacheValue = cacheResult.value!!
                    cacheValue.requestStatus.let {
                        when (it) {
                            RequestStatus.SUCCESS -> {
                                onLoadListSuccess(cacheValue.data?.returnData)
                            }
                            RequestStatus.ERROR -> {
                                onLoadError(cacheValue.error?.errCode, cacheValue.error?.errorMsg)
                            }
                            else -> {}
                        }
                    }
                    return@launch
                }
            }

            // Only SUCCESS and ERROR are handled in load. Any other status from ResultData.start
            // falls into the empty else branch and does nothing.
            ResultData.start<AppListResult<MessageLikeModel>>().requestStatus.let {
                when (it) {
                    RequestStatus.SUCCESS -> {
                        // Each branch calls the factory again instead of reusing the tested
                        // object. The call and its arguments must match the one whose status was
                        // checked, or data and status can disagree.
                        onLoadListSuccess(ResultData.start<AppListResult<MessageLikeModel>>().data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadError(
                            ResultData.start<AppListResult<MessageLikeModel>>().error?.errCode,
                            ResultData.start<AppListResult<MessageLikeModel>>().error?.errorMsg
                        )
                    }
                    else -> {}
                }
            }

            // Any throwable from the API call other than cancellation, including a missing api
            // block, is turned into an ApiResponse. Failures then flow through ApiErrorResponse and
            // don't escape the coroutine.
            val response = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (throwable: Throwable) {
                // Rethrowing cancellation lets viewModelScope stop this coroutine. Without it,
                // cancellation would be wrapped as an ApiErrorResponse and reported through
                // onLoadError.
                if (throwable is CancellationException) throw throwable
                ApiResponse.create(ExceptionHandle.handleException(throwable))
            }

            val result = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    // appResult is null when no transformer is set or when the transformer returns
                    // null. Caching is skipped in both cases.
                    val appResult = requestAction.transformer?.invoke(response.body)
                    if (appResult != null) {
                        requestAction.mSaveCache?.let {
                            // withContext suspends until the save finishes on the IO dispatcher.
                            // The cache write therefore completes before any status below is
                            // dispatched.
                            withContext(Dispatchers.IO) {
                                it.invoke(appResult) //本地缓存处理
                            }
                        }
                    }
                    // Example: a body with code 0 becomes a success with fromCache false. A code
                    // of -1 or 488888888 is reported as error code -1 with the server message. A
                    // null appResult has a null code and lands in else, giving AppException(-100,
                    // null).
                    when (appResult?.code) {
                        0 -> {
                            ResultData.success(appResult.resultData, false).requestStatus.let {
                                when (it) {
                                    RequestStatus.SUCCESS -> {
                                        onLoadListSuccess(ResultData.success(appResult.resultData, false).data?.returnData)
                                    }
                                    RequestStatus.ERROR -> {
                                        onLoadError(ResultData.success(appResult.resultData, false).error?.errCode, ResultData.success(appResult.resultData, false).error?.errorMsg)
                                    }
                                    else -> {}
                                }
                            }
                        }
                        -1, 488888888 -> {
                            ResultData.error<AppListResult<MessageLikeModel>>(AppException(-1, appResult?.resultMessage)).requestStatus.let {
                                when (it) {
                                    RequestStatus.SUCCESS -> {
                                        onLoadListSuccess(ResultData.error<AppListResult<MessageLikeModel>>(AppException(-1, appResult?.resultMessage)).data?.returnData)
                                    }
                                    RequestStatus.ERROR -> {
                                        onLoadError(
                                            ResultData.error<AppListResult<MessageLikeModel>>(AppException(-1, appResult?.resultMessage)).error?.errCode,
                                            ResultData.error<AppListResult<MessageLikeModel>>(AppException(-1, appResult?.resultMessage)).error?.errorMsg
                                        )
                                    }
                                    else -> {}
                                }
                            }
                        }
                        else -> {
                            ResultData.error<AppListResult<MessageLikeModel>>(AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)).requestStatus.let {
                                when (it) {
                                    RequestStatus.SUCCESS -> {
                                        onLoadListSuccess(ResultData.error<AppListResult<MessageLikeModel>>(AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)).data?.returnData)
                                    }
                                    RequestStatus.ERROR -> {
                                        onLoadError(
                                            ResultData.error<AppListResult<MessageLikeModel>>(AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)).error?.errCode,
                                            ResultData.error<AppListResult<MessageLikeModel>>(AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)).error?.errorMsg
                                        )
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                    // Returning appResult makes it the result whose resultData is passed to the
                    // complete stage below.
                    appResult
                }
                is ApiErrorResponse -> {
                    //处理失败(包括网络层对数据层处理的失败和接口请求失败)
                    L.e("出错数据", response.toString())
                    // The exception from the error response is wrapped without changes, so its
                    // errCode and errorMsg reach onLoadError directly.
                    ResultData.error<AppListResult<MessageLikeModel>>(response.exception).requestStatus.let {
                        when (it) {
                            RequestStatus.SUCCESS -> {
                                onLoadListSuccess(ResultData.error<AppListResult<MessageLikeModel>>(response.exception).data?.returnData)
                            }
                            RequestStatus.ERROR -> {
                                onLoadError(
                                    ResultData.error<AppListResult<MessageLikeModel>>(response.exception).error?.errCode,
                                    ResultData.error<AppListResult<MessageLikeModel>>(response.exception).error?.errorMsg
                                )
                            }
                            else -> {}
                        }
                    }
                    // An error leaves result null, just like an empty response, so the complete
                    // stage gets null data.
                    null
                }
            }
            // This runs after every network path, including empty and error responses. It receives
            // result?.resultData, which is null unless the success branch returned an appResult.
            ResultData.complete(result?.resultData).requestStatus.let {
                when (it) {
                    RequestStatus.SUCCESS -> {
                        onLoadListSuccess(ResultData.complete(result?.resultData).data?.returnData)
                    }
                    RequestStatus.ERROR -> {
                        onLoadError(
                            ResultData.complete(result?.resultData).error?.errCode,
                            ResultData.complete(result?.resultData).error?.errorMsg
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 点赞/取消点赞
     * */
    fun postLike(type: Int, n_id: String,n_type: Int,n_title: String,n_cover_url: List<String>, action: Int, to_u_id: Int, c_id: Int, c_content: String, callback: (Boolean, Int, String?) -> Unit) {
        // Uses the same pipeline as load, but statuses go to the caller through callback(success,
        // action, errorMessage). The action argument is passed back unchanged every time, so the
        // caller can tell which like or unlike the outcome belongs to.
        val requestAction = RequestAction<AppResult<Any>, AppResult<Any>>()
        requestAction.api {
            // Values go into the map as they are, except n_cover_url, which is turned into a
            // single JSON string with toJsonStr. Example: a list of two URLs is sent as one string
            // value.
            apiService.postLike(
                mutableMapOf("type" to type,
                "n_id" to n_id,
                "n_type" to n_type,
                "c_id" to c_id,
                "c_content" to c_content,
                "n_title" to n_title,
                "n_cover_url" to n_cover_url.toJsonStr(),
                "action" to action,
                "to_u_id" to to_u_id)
            )
        }

        viewModelScope.launch {
            requestAction.mLoadCache?.invoke()?.let { cacheData ->
                val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                    ResultData.success(it, true)
                }
                if (cacheResult.value != null) {
                    val cacheValue = cacheResult.value!!
                    cacheValue.requestStatus.let {
                        when (it) {
                            // Unlike load, every when block here also handles START and COMPLETE,
                            // so a status can show or hide loading as well as call the callback.
                            RequestStatus.START -> {
                                showLoading()
                            }
                            RequestStatus.COMPLETE -> {
                                hideLoading()
                            }
                            RequestStatus.SUCCESS -> {
                                callback(true, action, null)
                            }
                            RequestStatus.ERROR -> {
                                callback(false, action, cacheValue.error?.errorMsg)
                            }
                            else -> {}
                        }
                    }
                    return@launch
                }
            }

            // If this status is START, loading is shown here. Only a later COMPLETE status
            // reaching hideLoading removes it. The cached path returns before that point.
            ResultData.start<Any>().requestStatus.let {
                when (it) {
                    RequestStatus.START -> {
                        showLoading()
                    }
                    RequestStatus.COMPLETE -> {
                        hideLoading()
                    }
                    RequestStatus.SUCCESS -> {
                        callback(true, action, null)
                    }
                    RequestStatus.ERROR -> {
                        callback(false, action, ResultData.start<Any>().error?.errorMsg)
                    }
                    else -> {}
                }
            }

            // Thrown errors are converted the same way as in load, and cancellation is rethrown.
            val response = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                ApiResponse.create(ExceptionHandle.handleException(throwable))
            }

            val result = when (response) {
                is ApiEmptyResponse -> null
                is ApiSuccessResponse -> {
                    val appResult = requestAction.transformer?.invoke(response.body)
                    if (appResult != null) {
                        requestAction.mSaveCache?.let {
                            withContext(Dispatchers.IO) {
                                it.invoke(appResult) //本地缓存处理
                            }
                        }
                    }
                    // The code mapping is the same as in load. Codes -1 and 488888888 report error
                    // code -1, and a null appResult reports -100. For a failure, the callback
                    // receives only the error message, not the code.
                    when (appResult?.code) {
                        0 -> {
                            ResultData.success(appResult.resultData, false).requestStatus.let {
                                when (it) {
                                    RequestStatus.START -> {
                                        showLoading()
                                    }
                                    RequestStatus.COMPLETE -> {
                                        hideLoading()
                                    }
                                    RequestStatus.SUCCESS -> {
                                        callback(true, action, null)
                                    }
                                    RequestStatus.ERROR -> {
                                        callback(false, action, ResultData.success(appResult.resultData, false).error?.errorMsg)
                                    }
                                    else -> {}
                                }
                            }
                        }
                        -1, 488888888 -> {
                            ResultData.error<Any>(AppException(-1, appResult?.resultMessage)).requestStatus.let {
                                when (it) {
                                    RequestStatus.START -> {
                                        showLoading()
                                    }
                                    RequestStatus.COMPLETE -> {
                                        hideLoading()
                                    }
                                    RequestStatus.SUCCESS -> {
                                        callback(true, action, null)
                                    }
                                    RequestStatus.ERROR -> {
                                        callback(false, action, ResultData.error<Any>(AppException(-1, appResult?.resultMessage)).error?.errorMsg)
                                    }
                                    else -> {}
                                }
                            }
                        }
                        else -> {
                            ResultData.error<Any>(AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)).requestStatus.let {
                                when (it) {
                                    RequestStatus.START -> {
                                        showLoading()
                                    }
                                    RequestStatus.COMPLETE -> {
                                        hideLoading()
                                    }
                                    RequestStatus.SUCCESS -> {
                                        callback(true, action, null)
                                    }
                                    RequestStatus.ERROR -> {
                                        callback(false, action, ResultData.error<Any>(AppException(appResult?.resultCode ?: -100, appResult?.resultMessage)).error?.errorMsg)
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                    appResult
                }
                is ApiErrorResponse -> {
                    //处理失败(包括网络层对数据层处理的失败和接口请求失败)
                    L.e("出错数据", response.toString())
                    // A transport or handling failure is reported as callback(false, action,
                    // errorMsg) when the status is ERROR.
                    ResultData.error<Any>(response.exception).requestStatus.let {
                        when (it) {
                            RequestStatus.START -> {
                                showLoading()
                            }
                            RequestStatus.COMPLETE -> {
                                hideLoading()
                            }
                            RequestStatus.SUCCESS -> {
                                callback(true, action, null)
                            }
                            RequestStatus.ERROR -> {
                                callback(false, action, ResultData.error<Any>(response.exception).error?.errorMsg)
                            }
                            else -> {}
                        }
                    }
                    null
                }
            }
            // The complete stage is dispatched on every network path. Its status decides whether
            // loading is hidden or the callback is called again, so the callback may run more than
            // once for one postLike.
            ResultData.complete(result?.resultData).requestStatus.let {
                when (it) {
                    RequestStatus.START -> {
                        showLoading()
                    }
                    RequestStatus.COMPLETE -> {
                        hideLoading()
                    }
                    RequestStatus.SUCCESS -> {
                        callback(true, action, null)
                    }
                    RequestStatus.ERROR -> {
                        callback(false, action, ResultData.complete(result?.resultData).error?.errorMsg)
                    }
                    else -> {}
                }
            }
        }
    }

}
