/*
 * Fetches live-room and playback comment lists from CommonApiService and reports them through
 * caller-supplied onSuccess and onFail callbacks instead of LiveData. Each public method builds a
 * RequestAction whose api lambda holds the service call. It then launches a coroutine that runs
 * these stages in a fixed order: optional cache, a start state, the request itself,
 * handleResponse, a business-code check and a complete state. handleResponse is shared by all
 * three methods. It applies the action's transformer, saves the result through mSaveCache on the
 * IO dispatcher, and reports transport errors itself. Every stage sends its ResultData through the
 * same status switch, so depending on what ResultData builds, a callback can fire at more than one
 * stage of one request.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.lib_common.service.CommonApiService
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class LiveVideoChatViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Built once per ViewModel instance and shared by every request below; only the api lambdas
     * call it.
     */
    val apiService: CommonApiService =
        NewRetrofitHelper.getService(CommonApiService::class.java)

//获取首次最新
    fun requestFirstChatList(
        live_n_id: Int,
        onSuccess: (data: ArrayList<CommentModel>) -> Unit,
        onFail: (errorMsg: String) -> Unit
    ) {
        // Both type arguments are the same AppResult type, so the transformer, when set, maps an
        // AppResult to another AppResult of identical shape.
        val requestAction = RequestAction<AppResult<ArrayList<CommentModel>>, AppResult<ArrayList<CommentModel>>>()
        requestAction.api {
            // The first live page is requested with only the room id and type 1; unlike the
            // playback calls, no page_size is sent.
            var params = mutableMapOf<String, Any?>(
                "n_id" to live_n_id,
                "type" to 1
            )
            apiService.getCommentListForLive(params)
        }

        // Tied to viewModelScope, so clearing the ViewModel cancels the coroutine; the catch below
        // rethrows that cancellation rather than reporting it.
        viewModelScope.launch {
            var result: AppResult<ArrayList<CommentModel>>? = null
            //加载缓存
            requestAction.mLoadCache?.invoke()?.let { cacheResult ->
                Transformations.map(MutableLiveData(cacheResult.value!!.resultData)) { resultData ->
                    ResultData.success(resultData, true)
                }.let {
                    // A present cached value ends the request here: its status picks the callback
                    // and return@launch skips the start, network and complete stages. Cache
                    // entries are built with the second flag set to true, unlike the network
                    // success below, which uses false.
                    if (it.value != null) {
                        when (it.value!!.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                // The mapped LiveData is typed loosely, so data is cast back to
                                // the list type the callbacks expect.
                                onSuccess.invoke(it.value!!.data as ArrayList<CommentModel>)
                            }
                            RequestStatus.ERROR -> {
                                onFail.invoke(it.value!!.error?.errorMsg!!)
                            }
                            else -> {
                            }
                        }
                        return@launch
                    }
                }
            }
            // The start state goes through the same switch as every other stage, so it reaches a
            // callback only if ResultData.start builds a SUCCESS or ERROR status.
            ResultData.start<ArrayList<CommentModel>>().let {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onSuccess.invoke(it.data!!)
                    }
                    RequestStatus.ERROR -> {
                        onFail.invoke(it.error?.errorMsg!!)
                    }
                    else -> {
                    }
                }
            }
            // Any throwable from the request other than cancellation, including network failures,
            // is converted to an ApiResponse, so the coroutine continues to the complete step.
            val response: ApiResponse<AppResult<ArrayList<CommentModel>>> = try {
                // Whatever the api lambda returns is wrapped by ApiResponse.create, and
                // handleResponse branches on the resulting subtype.
                ApiResponse.create(requestAction.api?.invoke())
            } catch (throwable: Throwable) {
                // Cancellation must propagate so the coroutine stops; turning it into an error
                // response would call onFail after the ViewModel is gone.
                if (throwable is CancellationException) throw throwable
                val exception = ExceptionHandle.handleException(throwable)
                ApiResponse.create(exception)
            }
            // For an ApiErrorResponse, handleResponse has already called onFail and returns null;
            // for an empty response it also returns null, so result is null on both paths.
            result = handleResponse(
                response,
                requestAction,
                onSuccess,
                onFail
            )
            // Business codes are only evaluated for a successful HTTP response
            if (response is ApiSuccessResponse) {
                // Example: code 0 gives success with the list; code -1 or 488888888 gives an
                // AppException with code -1 and the server message; code 5 gives
                // AppException(resultCode, message). A null result also lands in else, and with
                // resultCode null that becomes AppException(-100, null).
                when (result?.code) {
                    0 -> {
                        // The non-null assertion holds because result?.code can equal 0 only when
                        // result itself is non-null.
                        ResultData.success(result!!.resultData, false)
                    }
                    -1,
                    488888888 -> {
                        ResultData.error(
                            AppException(
                                -1,
                                result?.resultMessage
                            )
                        )
                    }
                    else -> {
                        ResultData.error(
                            AppException(
                                result?.resultCode ?: -100, result?.resultMessage
                            )
                        )
                    }
                }.let {
                    when (it.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            onSuccess.invoke(it.data!!)
                        }
                        RequestStatus.ERROR -> {
                            onFail.invoke(it.error?.errorMsg!!)
                        }
                        else -> {
                        }
                    }
                }
            }

            // Runs on every path that did not return from the cache branch, including failures.
            // There result is null, so complete receives null data.
            ResultData.complete(result?.resultData).let {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onSuccess.invoke(it.data!!)
                    }
                    RequestStatus.ERROR -> {
                        onFail.invoke(it.error?.errorMsg!!)
                    }
                    else -> {
                    }
                }

            }
        }
    }
//首次直播间回放
    fun requestFirstChatListPlayBack(
        live_n_id: Int,
        onSuccess: (data: ArrayList<CommentModel>) -> Unit,
        onFail: (errorMsg: String) -> Unit
    ) {
        val requestAction = RequestAction<AppResult<ArrayList<CommentModel>>, AppResult<ArrayList<CommentModel>>>()
        requestAction.api {
            // Playback uses a fixed page of 10 and, unlike the live request, calls
            // getCommentListPlayback. The rest of the coroutine mirrors requestFirstChatList stage
            // for stage.
            var params = mutableMapOf<String, Any?>(
                "n_id" to live_n_id,
                "type" to 1,
                "page_size" to 10
            )
            apiService.getCommentListPlayback(params)
        }

        // Same stages as in requestFirstChatList: cache short-circuit, start, request,
        // handleResponse, business code, then complete.
        viewModelScope.launch {
            var result: AppResult<ArrayList<CommentModel>>? = null
            //加载缓存
            requestAction.mLoadCache?.invoke()?.let { cacheResult ->
                Transformations.map(MutableLiveData(cacheResult.value!!.resultData)) { resultData ->
                    ResultData.success(resultData, true)
                }.let {
                    if (it.value != null) {
                        when (it.value!!.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                onSuccess.invoke(it.value!!.data as ArrayList<CommentModel>)
                            }
                            RequestStatus.ERROR -> {
                                onFail.invoke(it.value!!.error?.errorMsg!!)
                            }
                            else -> {
                            }
                        }
                        return@launch
                    }
                }
            }
            ResultData.start<ArrayList<CommentModel>>().let {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onSuccess.invoke(it.data!!)
                    }
                    RequestStatus.ERROR -> {
                        onFail.invoke(it.error?.errorMsg!!)
                    }
                    else -> {
                    }
                }
            }
            // Any throwable except cancellation is turned into an ApiResponse by ExceptionHandle
            // and ApiResponse.create, so the complete stage still runs after a network failure.
            val response: ApiResponse<AppResult<ArrayList<CommentModel>>> = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                val exception = ExceptionHandle.handleException(throwable)
                ApiResponse.create(exception)
            }
            result = handleResponse(
                response,
                requestAction,
                onSuccess,
                onFail
            )
            // Business codes are only evaluated for a successful HTTP response
            if (response is ApiSuccessResponse) {
                // Same mapping as the live request: 0 is success, -1 and 488888888 collapse to
                // code -1, and any other code keeps resultCode, or -100 when that is null.
                when (result?.code) {
                    0 -> {
                        ResultData.success(result!!.resultData, false)
                    }
                    -1,
                    488888888 -> {
                        ResultData.error(
                            AppException(
                                -1,
                                result?.resultMessage
                            )
                        )
                    }
                    else -> {
                        ResultData.error(
                            AppException(
                                result?.resultCode ?: -100, result?.resultMessage
                            )
                        )
                    }
                }.let {
                    when (it.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            onSuccess.invoke(it.data!!)
                        }
                        RequestStatus.ERROR -> {
                            onFail.invoke(it.error?.errorMsg!!)
                        }
                        else -> {
                        }
                    }
                }
            }

            // Complete receives the transformed result's data, or null when handleResponse
            // returned null.
            ResultData.complete(result?.resultData).let {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onSuccess.invoke(it.data!!)
                    }
                    RequestStatus.ERROR -> {
                        onFail.invoke(it.error?.errorMsg!!)
                    }
                    else -> {
                    }
                }

            }
        }
    }

    /**
     * 请求历史消息列表
     */
    fun requestBeforeChatList(
        live_n_id: Int,
        lastId:String,
        onSuccess: (data: ArrayList<CommentModel>) -> Unit,
        onFail: (errorMsg: String) -> Unit
    ){
        // Pages backward through the playback endpoint. lastId is sent as c_id next to page_size
        // 10, so the caller supplies the id of the oldest comment it already holds.
        val requestAction = RequestAction<AppResult<ArrayList<CommentModel>>, AppResult<ArrayList<CommentModel>>>()
        requestAction.api {
            // Apart from c_id, this map matches the one sent by requestFirstChatListPlayback.
            var params = mutableMapOf<String, Any?>(
                "n_id" to live_n_id,
                "type" to 1,
                "c_id" to lastId,
                "page_size" to 10
            )
            apiService.getCommentListPlayback(params)
        }

        viewModelScope.launch {
            var result: AppResult<ArrayList<CommentModel>>? = null
            //加载缓存
            requestAction.mLoadCache?.invoke()?.let { cacheResult ->
                Transformations.map(MutableLiveData(cacheResult.value!!.resultData)) { resultData ->
                    ResultData.success(resultData, true)
                }.let {
                    if (it.value != null) {
                        when (it.value!!.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                onSuccess.invoke(it.value!!.data as ArrayList<CommentModel>)
                            }
                            RequestStatus.ERROR -> {
                                onFail.invoke(it.value!!.error?.errorMsg!!)
                            }
                            else -> {
                            }
                        }
                        return@launch
                    }
                }
            }
            ResultData.start<ArrayList<CommentModel>>().let {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onSuccess.invoke(it.data!!)
                    }
                    RequestStatus.ERROR -> {
                        onFail.invoke(it.error?.errorMsg!!)
                    }
                    else -> {
                    }
                }
            }
            // Errors are converted the same way as in the other two methods, and cancellation is
            // again rethrown.
            val response: ApiResponse<AppResult<ArrayList<CommentModel>>> = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (throwable: Throwable) {
                if (throwable is CancellationException) throw throwable
                val exception = ExceptionHandle.handleException(throwable)
                ApiResponse.create(exception)
            }
            result = handleResponse(
                response,
                requestAction,
                onSuccess,
                onFail
            )
            // Business codes are only evaluated for a successful HTTP response
            if (response is ApiSuccessResponse) {
                // Evaluated only when the HTTP layer succeeded, so onFail is not called twice for
                // a transport error that handleResponse already reported.
                when (result?.code) {
                    0 -> {
                        ResultData.success(result!!.resultData, false)
                    }
                    -1,
                    488888888 -> {
                        ResultData.error(
                            AppException(
                                -1,
                                result?.resultMessage
                            )
                        )
                    }
                    else -> {
                        ResultData.error(
                            AppException(
                                result?.resultCode ?: -100, result?.resultMessage
                            )
                        )
                    }
                }.let {
                    when (it.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            onSuccess.invoke(it.data!!)
                        }
                        RequestStatus.ERROR -> {
                            onFail.invoke(it.error?.errorMsg!!)
                        }
                        else -> {
                        }
                    }
                }
            }

            // As in the other methods, this last stage always runs after a network attempt,
            // whatever the outcome.
            ResultData.complete(result?.resultData).let {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        onSuccess.invoke(it.data!!)
                    }
                    RequestStatus.ERROR -> {
                        onFail.invoke(it.error?.errorMsg!!)
                    }
                    else -> {
                    }
                }

            }
        }

    }

    /**
     * Suspends because the cache save switches to Dispatchers.IO. Its return value is the
     * transformed body, or null for empty or error responses and whenever the transformer is
     * absent or returns null.
     */
    private suspend fun handleResponse(
        response: ApiResponse<AppResult<ArrayList<CommentModel>>>,
        requestAction: RequestAction<AppResult<ArrayList<CommentModel>>, AppResult<ArrayList<CommentModel>>>,
        onSuccess: (data: ArrayList<CommentModel>) -> Unit,
        onFail: (errorMsg: String) -> Unit
    ): AppResult<ArrayList<CommentModel>>? {
        // Used as an expression, so Kotlin requires these branches to cover every ApiResponse
        // subtype the compiler sees.
        return when (response) {
            is ApiEmptyResponse -> {
                null
            }
            is ApiSuccessResponse -> {
                // The raw AppResult body passes through the action's transformer, and the call
                // yields null when no transformer is set on the action.
                val data = requestAction.transformer?.invoke(response.body)
                if (data != null) {
                    // Only non-null data is saved, and the caller waits for the save to finish
                    // before it evaluates the business code.
                    requestAction.mSaveCache?.let {
                        withContext(Dispatchers.IO) {
                            it.invoke(data)
                        }
                    }
                }
                data
            }
            is ApiErrorResponse -> {

                // The error response is logged before it is reported, so the failure stays visible
                // in logs even if the callback ignores it.
                L.e("出错数据", "$response")
                // Transport failures are reported here rather than by the caller, whose
                // business-code block runs only for ApiSuccessResponse.
                ResultData.error<ArrayList<CommentModel>>(response.exception).let {
                    when (it.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            onSuccess.invoke(it.data!!)
                        }
                        RequestStatus.ERROR -> {
                            onFail.invoke(it.error?.errorMsg!!)
                        }
                        else -> {
                        }
                    }
                }
                // Returning null gives the caller's complete stage null data and routes the
                // business-code check around this response.
                null
            }
        }
    }
}
