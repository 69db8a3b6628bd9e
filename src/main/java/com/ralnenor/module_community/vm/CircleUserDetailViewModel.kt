/*
 * Loads a user's profile, their post-like count and a jacket-user record, and sends a follow or
 * unfollow request, putting each result into a LiveData field that the UI observes. Each public
 * method builds a RequestAction whose api lambda makes one service call. It then launches a
 * coroutine in viewModelScope that uses a cached value if one is available and otherwise runs the
 * request. The raw result is wrapped by ApiResponse.create and sorted by a when over empty,
 * success and error responses. Each outcome becomes a ResultData whose SUCCESS or ERROR status
 * decides between posting data and showing a toast. The four methods follow this same sequence,
 * and each writes only its own LiveData field.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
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
import com.ralnenor.module_main.model.JacketUserModel
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_community.net.communityApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L
import me.shouheng.utils.ui.ToastUtils

/**
 * 个人界面相关接口数据viewModel
 */
class CircleUserDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 用户信息
     */
    val userLiveData = MutableLiveData<UserInfoModel>()

    /**
     * 用户获赞数
     */
    val userLikesData = MutableLiveData<Int>()

    /**
     * 是否关注
     */
    val isFollowLiveData = MutableLiveData<Pair<Boolean?, String?>>()

    /**
     * 马甲用户信息
     */
    val jacketUserLiveData = MutableLiveData<JacketUserModel>()

    /**
     * 获取用户个人信息
     */
    fun loadPersonalInfo(target_id: Int) {
        // The action is local to this call, so overlapping calls each own their own action and
        // coroutine. Request and transformed result share the type AppResult<UserInfoModel>.
        val requestAction = RequestAction<AppResult<UserInfoModel>, AppResult<UserInfoModel>>()
        // The api lambda is only stored here. It is invoked later inside the coroutine's try
        // block, so its failures are caught there. The map sends target_id under the key "target".
        requestAction.api {
            apiService().getPersonalInfo(
                mutableMapOf(
                    "target" to target_id
                )
            )
        }
        // The coroutine is bound to viewModelScope and is cancelled when the ViewModel is cleared.
        // That cancellation is why CancellationException is rethrown below instead of being turned
        // into an error response.
        viewModelScope.launch {
            // The cache lookup runs only when mLoadCache is set on the action. Otherwise the ?.
            // chain yields null and the network path in the else branch runs. A cached AppResult
            // is unwrapped to its resultData and rewrapped as a success marked isCache = true.
            val cacheResultTest =
                requestAction.mLoadCache?.invoke()?.let { cache ->
                    Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                }
            // The cached branch and the network branch exclude each other: when a cached value is
            // present, no request is made at all.
            if (cacheResultTest?.value != null) {
                cacheResultTest.value!!.apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        this.data?.run {
                            userLiveData.postValue(this)
                        }
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        ToastUtils.showShort(this.error?.errorMsg)
                    }
                }
            } else {
                // The start marker goes through the same status check as every other result. Only
                // SUCCESS posts to userLiveData and only ERROR shows a toast, so any other status
                // of this marker produces no output.
                ResultData.start<UserInfoModel>().apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        this.data?.run {
                            userLiveData.postValue(this)
                        }
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        ToastUtils.showShort(this.error?.errorMsg)
                    }
                }
                // Any throwable from the request, other than a coroutine cancellation, is turned
                // into a response object here instead of escaping the coroutine. The
                // when below then handles every outcome in one place.
                val response = try {
                    // The stored api lambda, and with it the getPersonalInfo call, runs only here.
                    // The nullable response is opened with this?.run below, so a null response
                    // skips the when entirely.
                    ApiResponse.create(requestAction.api?.invoke())
                } catch (cancellation: CancellationException) {
                    // Rethrowing keeps cancellation working. If it were swallowed, the coroutine
                    // would go on to post results after the ViewModel is cleared.
                    throw cancellation
                } catch (throwable: Throwable) {
                    // ExceptionHandle converts the throwable before ApiResponse.create wraps it. A
                    // failed call therefore reaches the same when as a normal response, instead of
                    // ending the coroutine.
                    ApiResponse.create(ExceptionHandle.handleException(throwable))
                }
                // realResult stays null unless a success response is transformed. The complete
                // call at the end reads it, so after an empty or error response complete receives
                // null data.
                var realResult: AppResult<UserInfoModel>? = null
                response.run {
                    this?.run {
                        // An empty response does nothing in its branch and leaves realResult null.
                        // Its only visible effect is the complete call after the when.
                        when (this) {
                            is ApiEmptyResponse -> {

                            }
                            is ApiSuccessResponse -> {
                                // The transformer maps the response body into an AppResult. If no
                                // transformer is set, realResult stays null, its code is null, and
                                // the when below falls through to the else branch.
                                realResult = requestAction.transformer?.invoke(body)
                                realResult?.run {
                                    requestAction.mSaveCache?.let {
                                        // Saving runs on Dispatchers.IO and is awaited before the
                                        // code is checked. The result is therefore written to the
                                        // cache even when its code marks a failure, and before any
                                        // LiveData is posted.
                                        withContext(Dispatchers.IO) {
                                            // The !! relies on this block running only inside
                                            // realResult?.run, with the local var left unchanged
                                            // in between.
                                            it.invoke(realResult!!)
                                        }
                                    }
                                }
                                // Worked cases: code 0 posts resultData. Code -1 or 488888888 both
                                // become AppException(-1, resultMessage). Any other code becomes
                                // AppException(resultCode, resultMessage). When realResult is
                                // null, the else branch builds AppException(-100, null).
                                when (realResult?.code) {
                                    0 -> { //成功
                                        // isCache = false marks this as fresh network data, unlike
                                        // the true used in the cached branch.
                                        ResultData.success(
                                            data = realResult!!.resultData,
                                            isCache = false
                                        ).apply {
                                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                                this.data?.run {
                                                    // A null resultData posts nothing, so observers keep
                                                    // their previous user info.
                                                    userLiveData.postValue(this)
                                                }
                                            } else if (this.requestStatus == RequestStatus.ERROR) {
                                                ToastUtils.showShort(this.error?.errorMsg)
                                            }
                                        }
                                    }
                                    -1,
                                    488888888 //异常
                                    -> {
                                        // Both listed codes become error code -1 here, so
                                        // observers cannot tell them apart. Only resultMessage
                                        // carries the server's text.
                                        ResultData.error<UserInfoModel>(
                                            AppException(
                                                -1,
                                                realResult?.resultMessage
                                            )
                                        ).apply {
                                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                                this.data?.run {
                                                    userLiveData.postValue(this)
                                                }
                                            } else if (this.requestStatus == RequestStatus.ERROR) {
                                                ToastUtils.showShort(this.error?.errorMsg)
                                            }
                                        }
                                    }
                                    else -> { //失败
                                        // -100 is used only when resultCode is null, for example
                                        // when the transformer produced no result.
                                        ResultData.error<UserInfoModel>(
                                            AppException(
                                                realResult?.resultCode ?: -100,
                                                realResult?.resultMessage
                                            )
                                        ).apply {
                                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                                this.data?.run {
                                                    userLiveData.postValue(this)
                                                }
                                            } else if (this.requestStatus == RequestStatus.ERROR) {
                                                ToastUtils.showShort(this.error?.errorMsg)
                                            }
                                        }
                                    }
                                }
                            }
                            is ApiErrorResponse -> {
                                // The whole response is logged through its toString before the
                                // error goes through the status check.
                                L.e("出错数据", this.toString())
                                // The exception carried by the error response becomes the
                                // ResultData error, so any toast shows that exception's errorMsg.
                                ResultData.error<UserInfoModel>(this.exception).apply {
                                    if (this.requestStatus == RequestStatus.SUCCESS) {
                                        this.data?.run {
                                            userLiveData.postValue(this)
                                        }
                                    } else if (this.requestStatus == RequestStatus.ERROR) {
                                        ToastUtils.showShort(this.error?.errorMsg)
                                    }
                                }
                            }
                        }
                    }
                }
                // complete runs after every network path, including empty and error responses, and
                // carries realResult's data when there is one. If its status is SUCCESS, the same
                // data is posted again. postValue delivers only the latest value queued before the
                // main thread runs it, so observers may see the user once or twice.
                ResultData.complete(realResult?.resultData).apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        this.data?.run {
                            userLiveData.postValue(this)
                        }
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        ToastUtils.showShort(this.error?.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * 关注操作
     */
    fun updateFollow(target_id: Int, type: Int) {
        // The payload type is Any because the outcome here depends only on the status; the posted
        // value never reads data.
        val requestAction = RequestAction<AppResult<Any>, AppResult<Any>>()
        requestAction.api {
            // type is sent unchanged to attentionOperate and also decides the follow flag that is
            // posted below.
            apiService().attentionOperate(
                mutableMapOf(
                    "target_id" to target_id,
                    "type" to type
                )
            )
        }
        viewModelScope.launch {
            val cacheResultTest =
                requestAction.mLoadCache?.invoke()?.let { cache ->
                    Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                }
            if (cacheResultTest?.value != null) {
                cacheResultTest.value!!.apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        // A success posts a pair of type == 1 and an empty message. Type 1 gives
                        // (true, ""); any other type gives (false, ""). The flag comes from the
                        // request argument, not from the server's data.
                        isFollowLiveData.postValue((type == 1) to "")
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        // An error posts null as the flag together with the message. The null
                        // first element is what separates a failure from an unfollow.
                        isFollowLiveData.postValue(null to this.error?.errorMsg)
                    }
                }
            } else {
                // Unlike the other methods, a SUCCESS here posts even when data is null, because
                // the pair does not depend on data.
                ResultData.start<Any>().apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        isFollowLiveData.postValue((type == 1) to "")
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        isFollowLiveData.postValue(null to this.error?.errorMsg)
                    }
                }
                val response = try {
                    // This is where attentionOperate actually runs. Any throwable other than
                    // cancellation becomes an error response instead of failing the launch.
                    ApiResponse.create(requestAction.api?.invoke())
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    ApiResponse.create(ExceptionHandle.handleException(throwable))
                }
                var realResult: AppResult<Any>? = null
                response.run {
                    this?.run {
                        when (this) {
                            is ApiEmptyResponse -> {

                            }
                            is ApiSuccessResponse -> {
                                // The follow result is transformed and, if mSaveCache is set,
                                // cached exactly as the read methods do it.
                                realResult = requestAction.transformer?.invoke(body)
                                realResult?.run {
                                    requestAction.mSaveCache?.let {
                                        withContext(Dispatchers.IO) {
                                            it.invoke(realResult!!)
                                        }
                                    }
                                }
                                // In case 0, realResult is non-null because a null realResult has
                                // a null code and goes to else. The !! in that case relies on
                                // this.
                                when (realResult?.code) {
                                    0 -> { //成功
                                        ResultData.success(
                                            data = realResult!!.resultData,
                                            isCache = false
                                        ).apply {
                                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                                isFollowLiveData.postValue((type == 1) to "")
                                            } else if (this.requestStatus == RequestStatus.ERROR) {
                                                isFollowLiveData.postValue(null to this.error?.errorMsg)
                                            }
                                        }
                                    }
                                    -1,
                                    488888888 //异常
                                    -> {
                                        // For these two codes the error message is the server's
                                        // resultMessage, which may be null. In that case the pair
                                        // posts (null, null).
                                        ResultData.error<Any>(
                                            AppException(
                                                -1,
                                                realResult?.resultMessage
                                            )
                                        ).apply {
                                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                                isFollowLiveData.postValue((type == 1) to "")
                                            } else if (this.requestStatus == RequestStatus.ERROR) {
                                                isFollowLiveData.postValue(null to this.error?.errorMsg)
                                            }
                                        }
                                    }
                                    else -> { //失败

                                        // A failure code posts (null, resultMessage). The flag is
                                        // null regardless of the requested type.
                                        ResultData.error<Any>(
                                            AppException(
                                                realResult?.resultCode ?: -100,
                                                realResult?.resultMessage
                                            )
                                        ).apply {
                                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                                isFollowLiveData.postValue((type == 1) to "")
                                            } else if (this.requestStatus == RequestStatus.ERROR) {
                                                isFollowLiveData.postValue(null to this.error?.errorMsg)
                                            }
                                        }
                                    }
                                }
                            }
                            is ApiErrorResponse -> {
                                // The error response is logged before its exception message is
                                // posted as the second element of the pair.
                                L.e("出错数据", this.toString())
                                ResultData.error<Any>(this.exception).apply {
                                    if (this.requestStatus == RequestStatus.SUCCESS) {
                                        isFollowLiveData.postValue((type == 1) to "")
                                    } else if (this.requestStatus == RequestStatus.ERROR) {
                                        isFollowLiveData.postValue(null to this.error?.errorMsg)
                                    }
                                }
                            }
                        }
                    }
                }
                // If complete reports SUCCESS, the same follow pair is posted again. Observers
                // should treat repeated identical pairs as one outcome.
                ResultData.complete(realResult?.resultData).apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        isFollowLiveData.postValue((type == 1) to "")
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        isFollowLiveData.postValue(null to this.error?.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * 获取用户点赞数量
     * */
    fun getUserLikes(userId: Int) {
        // The like count arrives as AppResult<Int>. Its resultData is the Int posted to
        // userLikesData.
        val requestAction = RequestAction<AppResult<Int>, AppResult<Int>>()
        requestAction.api {
            // userId is passed straight as the call argument, not in a parameter map like the
            // profile and follow calls.
            communityApiService().getUserPostLikes(userId)
        }
        // This follows the same cache-or-network sequence as loadPersonalInfo, but writes
        // userLikesData.
        viewModelScope.launch {
            val cacheResultTest =
                requestAction.mLoadCache?.invoke()?.let { cache ->
                    Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                }
            if (cacheResultTest?.value != null) {
                cacheResultTest.value!!.apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        this.data?.run {
                            // A null count posts nothing, so a missing value leaves the previous
                            // count shown rather than zero.
                            userLikesData.postValue(this)
                        }
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        ToastUtils.showShort(this.error?.errorMsg)
                    }
                }
            } else {
                // Any status of the start marker other than SUCCESS or ERROR passes through
                // without effect.
                ResultData.start<Int>().apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        this.data?.run {
                            userLikesData.postValue(this)
                        }
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        ToastUtils.showShort(this.error?.errorMsg)
                    }
                }
                val response = try {
                    // The request for the like count runs here. A thrown error is converted into
                    // an error response and handled by the when below.
                    ApiResponse.create(requestAction.api?.invoke())
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    ApiResponse.create(ExceptionHandle.handleException(throwable))
                }
                var realResult: AppResult<Int>? = null
                response.run {
                    this?.run {
                        when (this) {
                            is ApiEmptyResponse -> {

                            }
                            is ApiSuccessResponse -> {
                                // Without a transformer, the count is never extracted and the else
                                // branch reports error code -100.
                                realResult = requestAction.transformer?.invoke(body)
                                realResult?.run {
                                    requestAction.mSaveCache?.let {
                                        // The count is cached on Dispatchers.IO before its code is
                                        // examined, so a failing result is cached too.
                                        withContext(Dispatchers.IO) {
                                            it.invoke(realResult!!)
                                        }
                                    }
                                }
                                // Zero likes is a valid count: code 0 with resultData 0 still
                                // posts 0, because only a null resultData is skipped.
                                when (realResult?.code) {
                                    0 -> { //成功
                                        ResultData.success(
                                            data = realResult!!.resultData,
                                            isCache = false
                                        ).apply {
                                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                                this.data?.run {
                                                    userLikesData.postValue(this)
                                                }
                                            } else if (this.requestStatus == RequestStatus.ERROR) {
                                                ToastUtils.showShort(this.error?.errorMsg)
                                            }
                                        }
                                    }
                                    -1,
                                    488888888 //异常
                                    -> {
                                        // Codes -1 and 488888888 show a toast with resultMessage
                                        // under error code -1. userLikesData is left unchanged.
                                        ResultData.error<Int>(
                                            AppException(
                                                -1,
                                                realResult?.resultMessage
                                            )
                                        ).apply {
                                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                                this.data?.run {
                                                    userLikesData.postValue(this)
                                                }
                                            } else if (this.requestStatus == RequestStatus.ERROR) {
                                                ToastUtils.showShort(this.error?.errorMsg)
                                            }
                                        }
                                    }
                                    else -> { //失败
                                        // Other non-zero codes keep their own resultCode.
                                        // userLikesData is not touched, only a toast is shown.
                                        ResultData.error<Int>(
                                            AppException(
                                                realResult?.resultCode ?: -100,
                                                realResult?.resultMessage
                                            )
                                        ).apply {
                                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                                this.data?.run {
                                                    userLikesData.postValue(this)
                                                }
                                            } else if (this.requestStatus == RequestStatus.ERROR) {
                                                ToastUtils.showShort(this.error?.errorMsg)
                                            }
                                        }
                                    }
                                }
                            }
                            is ApiErrorResponse -> {
                                // Transport or handled errors are logged, then shown as a toast
                                // through the ERROR status.
                                L.e("出错数据", this.toString())
                                ResultData.error<Int>(this.exception).apply {
                                    if (this.requestStatus == RequestStatus.SUCCESS) {
                                        this.data?.run {
                                            userLikesData.postValue(this)
                                        }
                                    } else if (this.requestStatus == RequestStatus.ERROR) {
                                        ToastUtils.showShort(this.error?.errorMsg)
                                    }
                                }
                            }
                        }
                    }
                }
                // complete gets realResult's count, or null after an empty or error response. A
                // null count posts nothing even when the status is SUCCESS.
                ResultData.complete(realResult?.resultData).apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        this.data?.run {
                            userLikesData.postValue(this)
                        }
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        ToastUtils.showShort(this.error?.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * 查询作者马甲用户信息
     * */
    fun getJacketUserInfo(uuid: String) {
        // This runs the same pipeline as the other reads, keyed by a String uuid instead of an Int
        // id.
        val requestAction = RequestAction<AppResult<JacketUserModel>, AppResult<JacketUserModel>>()
        requestAction.api {
            // uuid is passed to the call as given; this method does no check on it.
            communityApiService().getJacketUserInfo(uuid)
        }
        viewModelScope.launch {
            val cacheResultTest =
                requestAction.mLoadCache?.invoke()?.let { cache ->
                    Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                        ResultData.success(it, true)
                    }
                }
            if (cacheResultTest?.value != null) {
                cacheResultTest.value!!.apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        this.data?.run {
                            // Cached jacket user data is posted without any network call.
                            jacketUserLiveData.postValue(this)
                        }
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        ToastUtils.showShort(this.error?.errorMsg)
                    }
                }
            } else {
                // The start marker carries no data, so only its status could cause a post or a
                // toast here.
                ResultData.start<JacketUserModel>().apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        this.data?.run {
                            jacketUserLiveData.postValue(this)
                        }
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        ToastUtils.showShort(this.error?.errorMsg)
                    }
                }
                val response = try {
                    // A thrown error, such as a failed connection, is converted instead of
                    // propagated, so the launch never fails because of the call itself.
                    ApiResponse.create(requestAction.api?.invoke())
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    ApiResponse.create(ExceptionHandle.handleException(throwable))
                }
                var realResult: AppResult<JacketUserModel>? = null
                response.run {
                    this?.run {
                        when (this) {
                            is ApiEmptyResponse -> {

                            }
                            is ApiSuccessResponse -> {
                                // realResult is assigned only in this branch, and only when a
                                // transformer is set.
                                realResult = requestAction.transformer?.invoke(body)
                                realResult?.run {
                                    requestAction.mSaveCache?.let {
                                        withContext(Dispatchers.IO) {
                                            // The write runs on Dispatchers.IO and completes
                                            // before any posting below.
                                            it.invoke(realResult!!)
                                        }
                                    }
                                }
                                // The same code mapping applies: 0 posts the jacket user, -1 and
                                // 488888888 become error -1, and anything else keeps resultCode,
                                // or -100 if it is null.
                                when (realResult?.code) {
                                    0 -> { //成功
                                        ResultData.success(
                                            data = realResult!!.resultData,
                                            isCache = false
                                        ).apply {
                                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                                this.data?.run {
                                                    jacketUserLiveData.postValue(this)
                                                }
                                            } else if (this.requestStatus == RequestStatus.ERROR) {
                                                ToastUtils.showShort(this.error?.errorMsg)
                                            }
                                        }
                                    }
                                    -1,
                                    488888888 //异常
                                    -> {
                                        // The toast text is resultMessage; jacketUserLiveData
                                        // keeps whatever it held before.
                                        ResultData.error<JacketUserModel>(
                                            AppException(
                                                -1,
                                                realResult?.resultMessage
                                            )
                                        ).apply {
                                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                                this.data?.run {
                                                    jacketUserLiveData.postValue(this)
                                                }
                                            } else if (this.requestStatus == RequestStatus.ERROR) {
                                                ToastUtils.showShort(this.error?.errorMsg)
                                            }
                                        }
                                    }
                                    else -> { //失败
                                        // A failure leaves jacketUserLiveData unchanged and
                                        // reports through a toast only.
                                        ResultData.error<JacketUserModel>(
                                            AppException(
                                                realResult?.resultCode ?: -100,
                                                realResult?.resultMessage
                                            )
                                        ).apply {
                                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                                this.data?.run {
                                                    jacketUserLiveData.postValue(this)
                                                }
                                            } else if (this.requestStatus == RequestStatus.ERROR) {
                                                ToastUtils.showShort(this.error?.errorMsg)
                                            }
                                        }
                                    }
                                }
                            }
                            is ApiErrorResponse -> {
                                // The error response is logged, then its exception drives the
                                // toast.
                                L.e("出错数据", this.toString())
                                ResultData.error<JacketUserModel>(this.exception).apply {
                                    if (this.requestStatus == RequestStatus.SUCCESS) {
                                        this.data?.run {
                                            jacketUserLiveData.postValue(this)
                                        }
                                    } else if (this.requestStatus == RequestStatus.ERROR) {
                                        ToastUtils.showShort(this.error?.errorMsg)
                                    }
                                }
                            }
                        }
                    }
                }
                // complete closes every network path. A non-null resultData with SUCCESS status
                // reposts the jacket user that code 0 already posted.
                ResultData.complete(realResult?.resultData).apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        this.data?.run {
                            jacketUserLiveData.postValue(this)
                        }
                    } else if (this.requestStatus == RequestStatus.ERROR) {
                        ToastUtils.showShort(this.error?.errorMsg)
                    }
                }
            }
        }
    }
}
