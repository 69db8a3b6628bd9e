/*
 * Loads the current user's followed circles and recently viewed circles, and follows or unfollows
 * a circle by uuid, publishing results through MutableLiveData fields that the UI observes. Each
 * public method wraps one communityApiService call in a RequestAction, then runs the same steps
 * inside viewModelScope. Those steps are: an optional cache read that can return early, a start
 * result, the guarded network call, an optional cache save on Dispatchers.IO, a mapping from
 * response code to success or error, and a final complete result. The list methods post only
 * SUCCESS data, while the follow methods also send error messages to followError. Calls are
 * independent launches that share only these LiveData fields, so no call order is required.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.model.CommunityListChildModel
import com.ralnenor.module_community.model.FollowStatus
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.model.LastestViewCircleModel
import com.ralnenor.module_community.net.communityApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Holds request state only in LiveData fields; every request runs in viewModelScope, so its
 * coroutine is cancelled with the ViewModel.
 */
class MyFollowCommunityViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Groups a string key constant whose value repeats its own name.
     */
    object MyFollowCommunity {
        const val MY_FOLLOE_CIRCLE = "MY_FOLLOE_CIRCLE"
    }

    /**
     * Receives the followed-circle page from requestMyFollowCommunityData, only for SUCCESS
     * results; postValue lets the coroutine set it from any thread.
     */
    var communityListChilidModelLD: MutableLiveData<CommunityListChildModel> = MutableLiveData()

    /**
     * Receives the recently viewed circles from getLastestViewCircle, only for SUCCESS results.
     */
    var lastViewsLiveData: MutableLiveData<LastestViewCircleModel> = MutableLiveData()

    /**
     * Gets FollowStatus(uuid, true) after a successful follow and FollowStatus(uuid, false) after
     * a successful unfollow, so observers learn which circle changed and its new state.
     */
    var followResult: MutableLiveData<FollowStatus> = MutableLiveData()
    /**
     * Gets the errorMsg of any ERROR result from the follow and unfollow methods; it can be null
     * when the exception has no message.
     */
    var followError: MutableLiveData<String> = MutableLiveData()

    /**
     * @param page 页码
     * @param pageSize 页面大小
     */
    fun requestMyFollowCommunityData(page: Int, pageSize: Int) {
        // The api lambda is only stored here; it runs later inside the coroutine through
        // api?.invoke().
        val request = RequestAction<AppResult<CommunityListChildModel>, AppResult<CommunityListChildModel>>()
        request.api {
            // The user id is sent as a string, and page and pageSize are passed through unchanged.
            communityApiService().getMyFollowCommunityData(userInfo.u_id.toString(), page, pageSize)
        }
        viewModelScope.launch {
            // Only SUCCESS results reach communityListChilidModelLD; start, error and any other
            // status are dropped, so this method gives observers no error signal.
            val onResult: (ResultData<CommunityListChildModel>) -> Unit = {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    communityListChilidModelLD.postValue(it.data)
                }
            }
            // Declared outside with(request) so the final complete call can read it; it stays null
            // when the call failed or no transformer is set.
            var response: AppResult<CommunityListChildModel>? = null

            with(request) {
                //先读取缓存，有缓存结果时直接回调并结束
                mLoadCache?.invoke()?.let { cacheData ->
                    val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                    // When the mapped cache value is non-null it is delivered with true as the
                    // second success argument (network data uses false), and the coroutine
                    // returns, skipping start, network and complete.
                    if (cacheResult.value != null) {
                        onResult(cacheResult.value!!)
                        return@launch
                    }
                }
                // Start is reported only after the cache check fails, so a cache hit never
                // produces a start result.
                onResult(ResultData.start())
                // Any Throwable from the api call other than cancellation is turned into an
                // ApiResponse through ExceptionHandle, so a failed request is reported as an error
                // result instead of cancelling the coroutine.
                val apiResponse = try {
                    // api is nullable; if no api lambda were set, ApiResponse.create would receive
                    // null.
                    ApiResponse.create(api?.invoke())
                } catch (e: Throwable) {
                    // Cancellation is rethrown so that clearing the ViewModel still stops this
                    // coroutine instead of turning it into an error result.
                    if (e is CancellationException) throw e
                    ApiResponse.create(ExceptionHandle.handleException(e))
                }
                apiResponse.apply {
                    if (this is ApiSuccessResponse) {
                        // The body is converted only by the request's transformer; without one,
                        // response stays null.
                        response = transformer?.invoke(body)
                        // The cache is saved for any converted response before its code is
                        // checked, so error-coded responses are stored too; the save runs on
                        // Dispatchers.IO and the coroutine waits for it.
                        response?.let { result ->
                            mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) { saveCache.invoke(result) }
                            }
                        }
                        // Code 0 is success. Codes -1 and 488888888 both become AppException(-1,
                        // resultMessage). Any other code keeps resultCode. For example, when
                        // response is null, response?.code is null, the else branch runs, and
                        // resultCode ?: -100 gives -100.
                        when (response?.code) {
                            0 -> onResult(ResultData.success(response?.resultData, false))
                            -1, 488888888 -> onResult(
                                ResultData.error(AppException(-1, response?.resultMessage))
                            )
                            else -> onResult(
                                ResultData.error(
                                    AppException(response?.resultCode ?: -100, response?.resultMessage)
                                )
                            )
                        }
                    } else if (this is ApiErrorResponse) {
                        // The error response is logged and then reported with the exception it
                        // carries.
                        L.e("出错数据", toString())
                        onResult(ResultData.error(exception))
                    }
                }
            }

            // Runs after both the success and the error path, but not after a cache hit because
            // that path returned early.
            onResult(ResultData.complete(response?.resultData))
        }
    }

    var showListViewLoading = MutableLiveData<Boolean>(false)

    var allCViewStatus = MutableLiveData<Constant.RefreshStatus>()

    /**
     * 获取最新圈子视图
     */
    fun getLastestViewCircle() {
        val request = RequestAction<AppResult<LastestViewCircleModel>, AppResult<LastestViewCircleModel>>()
        request.api {
            // Always asks for page 0 with size 20, unlike requestMyFollowCommunityData, which
            // takes both as arguments.
            communityApiService().getLastestViewCircle(userInfo.u_id.toString(), 0, 20)
        }
        viewModelScope.launch {
            // As with the followed list, only SUCCESS results are posted, here to
            // lastViewsLiveData.
            val onResult: (ResultData<LastestViewCircleModel>) -> Unit = {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    lastViewsLiveData.postValue(it.data)
                }
            }
            var response: AppResult<LastestViewCircleModel>? = null

            with(request) {
                //先读取缓存，有缓存结果时直接回调并结束
                mLoadCache?.invoke()?.let { cacheData ->
                    val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                    // A cache hit ends the coroutine here, so no network call or complete result
                    // follows.
                    if (cacheResult.value != null) {
                        onResult(cacheResult.value!!)
                        return@launch
                    }
                }
                onResult(ResultData.start())
                val apiResponse = try {
                    ApiResponse.create(api?.invoke())
                } catch (e: Throwable) {
                    // Rethrowing cancellation keeps viewModelScope able to stop the request.
                    if (e is CancellationException) throw e
                    ApiResponse.create(ExceptionHandle.handleException(e))
                }
                apiResponse.apply {
                    if (this is ApiSuccessResponse) {
                        response = transformer?.invoke(body)
                        response?.let { result ->
                            mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) { saveCache.invoke(result) }
                            }
                        }
                        // Same code mapping as the followed list: 0 succeeds, -1 and 488888888
                        // give code -1, and anything else keeps resultCode or -100.
                        when (response?.code) {
                            0 -> onResult(ResultData.success(response?.resultData, false))
                            -1, 488888888 -> onResult(
                                ResultData.error(AppException(-1, response?.resultMessage))
                            )
                            else -> onResult(
                                ResultData.error(
                                    AppException(response?.resultCode ?: -100, response?.resultMessage)
                                )
                            )
                        }
                    } else if (this is ApiErrorResponse) {
                        L.e("出错数据", toString())
                        onResult(ResultData.error(exception))
                    }
                }
            }

            // The complete result carries the last converted data, or null when no response was
            // converted.
            onResult(ResultData.complete(response?.resultData))
        }

    }

    /**
     * 取关圈子
     * @param uuid 圈子uuid
     */
    fun delCircleFollow(uuid: String) {

        // No response data is read by this method; only each result's status and error message are
        // posted.
        val request = RequestAction<AppResult<Any>, AppResult<Any>>()
        request.api {
            communityApiService().cancelFollowCircle(uuid)
        }

        // Each result is checked inline instead of through a shared onResult lambda. Every copy
        // posts FollowStatus(uuid, false) on SUCCESS and error?.errorMsg on ERROR.
        viewModelScope.launch {
            var response: AppResult<Any>? = null

            with(request) {
                //先读取缓存，有缓存结果时直接回调并结束
                mLoadCache?.invoke()?.let { cacheData ->
                    val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                    if (cacheResult.value != null) {
                        // A cache hit posts according to the cached result's status and then
                        // returns, skipping the network call.
                        cacheResult.value!!.apply {
                            if (this.requestStatus == RequestStatus.SUCCESS) {

                                followResult.postValue(
                                    FollowStatus(uuid, false)
                                )

                            } else if (this.requestStatus == RequestStatus.ERROR) {

                                followError.postValue(error?.errorMsg)
                            }
                        }
                        return@launch
                    }
                }

                // The start result is built here and posts only if its status is SUCCESS or ERROR.
                ResultData.start<String?>().apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {

                        followResult.postValue(
                            FollowStatus(uuid, false)
                        )

                    } else if (this.requestStatus == RequestStatus.ERROR) {

                        followError.postValue(error?.errorMsg)
                    }
                }

                //执行api 并根据情况调用存储缓存方法
                val apiResponse = try {
                    // Runs the unfollow request; any failure other than cancellation becomes an
                    // ApiResponse through ExceptionHandle.
                    ApiResponse.create(api?.invoke())
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    ApiResponse.create(ExceptionHandle.handleException(e))
                }
                apiResponse.apply {
                    if (this is ApiSuccessResponse) {
                        response = transformer?.invoke(body)
                        response?.let { result ->
                            mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) { saveCache.invoke(result) }
                            }
                        }

                        // Code 0 builds a success result, which posts FollowStatus(uuid, false).
                        // Codes -1 and 488888888 build an error with code -1. Other codes keep
                        // resultCode, or use -100 when response is null.
                        when (response?.code) {
                            0 -> ResultData.success<Any>(response?.resultData, false).apply {
                                if (this.requestStatus == RequestStatus.SUCCESS) {

                                    followResult.postValue(
                                        FollowStatus(uuid, false)
                                    )

                                } else if (this.requestStatus == RequestStatus.ERROR) {

                                    followError.postValue(error?.errorMsg)
                                }
                            }

                            -1, 488888888 -> ResultData.error<String>(
                                error = AppException(
                                    -1,
                                    response?.resultMessage
                                )
                            ).apply {
                                if (this.requestStatus == RequestStatus.SUCCESS) {

                                    followResult.postValue(
                                        FollowStatus(uuid, false)
                                    )

                                } else if (this.requestStatus == RequestStatus.ERROR) {

                                    // Error results send only the message text, so observers
                                    // cannot tell the codes apart.
                                    followError.postValue(error?.errorMsg)
                                }

                            }

                            else -> ResultData.error<String>(
                                error = AppException(
                                    response?.resultCode ?: -100,
                                    response?.resultMessage
                                )
                            ).apply {
                                if (this.requestStatus == RequestStatus.SUCCESS) {

                                    followResult.postValue(
                                        FollowStatus(uuid, false)
                                    )

                                } else if (this.requestStatus == RequestStatus.ERROR) {

                                    followError.postValue(error?.errorMsg)
                                }

                            }
                        }
                    } else if (this is ApiErrorResponse) {
                        // Network or parse failures are logged and then sent to followError
                        // through the exception's errorMsg.
                        L.e("出错数据", toString())
                        ResultData.error<String?>(error = exception).apply {
                            if (this.requestStatus == RequestStatus.SUCCESS) {

                                followResult.postValue(
                                    FollowStatus(uuid, false)
                                )

                            } else if (this.requestStatus == RequestStatus.ERROR) {

                                followError.postValue(error?.errorMsg)
                            }

                        }
                    }
                }
            }


            // Whether this posts again depends on the status that ResultData.complete carries; a
            // SUCCESS status would post FollowStatus(uuid, false) a second time.
            ResultData.complete(response?.resultData).apply {
                if (this.requestStatus == RequestStatus.SUCCESS) {

                    followResult.postValue(
                        FollowStatus(uuid, false)
                    )

                } else if (this.requestStatus == RequestStatus.ERROR) {

                    followError.postValue(error?.errorMsg)
                }

            }
        }
    }

    /**
     * Follows a circle by uuid, posting FollowStatus(uuid, true) on SUCCESS and the error message
     * on ERROR, through the same cache, network and code-mapping steps as the other methods.
     */
    fun postCircleFollow(uuid: String) {
        val request = RequestAction<AppResult<Any>, AppResult<Any>>()
        request.api {
            communityApiService().postFollowCircle(uuid)
        }

        viewModelScope.launch {
            // This lambda routes every result. SUCCESS marks the circle as followed, ERROR
            // forwards the message, and any other status is ignored.
            val onResult: (ResultData<Any>) -> Unit = {
                if (it.requestStatus == RequestStatus.SUCCESS) {
                    followResult.postValue(FollowStatus(uuid, true))
                } else if (it.requestStatus == RequestStatus.ERROR) {
                    followError.postValue(it.error?.errorMsg)
                }
            }
            var response: AppResult<Any>? = null

            with(request) {
                //先读取缓存，有缓存结果时直接回调并结束
                mLoadCache?.invoke()?.let { cacheData ->
                    val cacheResult = Transformations.map(MutableLiveData(cacheData.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                    if (cacheResult.value != null) {
                        onResult(cacheResult.value!!)
                        return@launch
                    }
                }
                onResult(ResultData.start())
                val apiResponse = try {
                    ApiResponse.create(api?.invoke())
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    ApiResponse.create(ExceptionHandle.handleException(e))
                }
                apiResponse.apply {
                    if (this is ApiSuccessResponse) {
                        response = transformer?.invoke(body)
                        response?.let { result ->
                            mSaveCache?.let { saveCache ->
                                withContext(Dispatchers.IO) { saveCache.invoke(result) }
                            }
                        }
                        // Same mapping as above: 0 succeeds, -1 and 488888888 give code -1, and
                        // other codes keep resultCode or fall back to -100.
                        when (response?.code) {
                            0 -> onResult(ResultData.success(response?.resultData, false))
                            -1, 488888888 -> onResult(
                                ResultData.error(AppException(-1, response?.resultMessage))
                            )
                            else -> onResult(
                                ResultData.error(
                                    AppException(response?.resultCode ?: -100, response?.resultMessage)
                                )
                            )
                        }
                    } else if (this is ApiErrorResponse) {
                        L.e("出错数据", toString())
                        onResult(ResultData.error(exception))
                    }
                }
            }

            // Reached after both the success and the error path; only a cache hit returns before
            // this line.
            onResult(ResultData.complete(response?.resultData))
        }
    }
}
