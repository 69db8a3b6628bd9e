/*
 * Runs a user-follow-status request described by a RequestAction and publishes each stage's list
 * on userFollowStatus. If a cache loader yields a value, its mapped data is published and the
 * request ends there. Otherwise the request builds a start state, wraps the api call in an
 * ApiResponse, and transforms a successful body. It then saves that body to the cache on the IO
 * dispatcher, checks its code in handleUserFollowResult and builds a complete state. Each stage
 * builds a ResultData and posts its data only when that ResultData reports SUCCESS.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.blankj.utilcode.util.LogUtils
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
import com.ralnenor.module_community.net.communityApiService

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * @Description: 社区列表viewModel基类
 */
open class CommunityBaseListViewModel : BaseListRequestViewModel() {

    /**
     * Observers get the follow-status list through postValue, so it can be set from any thread,
     * and values posted in quick succession may reach observers only as the latest.
     */
    val userFollowStatus = MutableLiveData<List<UserFollowStatusModel>>()

    /**
     * 发起用户关注的网络请求
     */
    @Suppress("UNCHECKED_CAST")
    protected suspend fun userFollowsRequest(action: RequestAction) {
        // mLoadCache is optional; a null loader or a null LiveData goes straight to the network
        // path.
        val cacheLiveData = action.mLoadCache?.invoke()
        if (cacheLiveData != null) {
            // The loader's LiveData must already hold a value, since it is read with !!; its
            // resultData is then wrapped by userFollowsCacheMapper into a success state.
            val cacheResult = MutableLiveData(userFollowsCacheMapper.apply(cacheLiveData.value!!.resultData))
            // The mapper is applied directly, so the mapped cache value is available here
            // without an observer.
            if (cacheResult.value != null) {
                // Any non-null mapped value ends the request below, even when its status is not
                // SUCCESS and nothing is posted.
                val cacheSource = cacheResult.value!!
                if (cacheSource.requestStatus == RequestStatus.SUCCESS) {
                    LogUtils.d("请求成功")
                    (cacheSource.data as List<UserFollowStatusModel>?)?.let {
                        userFollowStatus.postValue(it)
                    }
                }
                // 命中缓存后不再发起网络请求
                return
            }
        }
        val start = ResultData.start<List<UserFollowStatusModel>>()
        if (start.requestStatus == RequestStatus.SUCCESS) {
            LogUtils.d("请求成功")
            start.data?.let { dataModel ->
                userFollowStatus.postValue(dataModel)
            }
        }

        // Any throwable from the api call other than cancellation is turned into an ApiResponse, so
        // failures reach the ApiErrorResponse branch instead of leaving this coroutine.
        val response: ApiResponse<AppResult> = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine ends as cancelled instead of being
            // reported as a network error.
            throw e
        } catch (e: Throwable) {
            // Other throwables are turned by ExceptionHandle into a value that ApiResponse.create
            // wraps, so they reach the ApiErrorResponse branch.
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        // Stays null for empty and error responses, so the complete stage below then gets null
        // resultData.
        var result: AppResult? = null

        // An ApiEmptyResponse does nothing here; only a success response sets result.
        when (response) {
            is ApiEmptyResponse -> {
            }
            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                val errorNetSource =
                    ResultData.error<List<UserFollowStatusModel>>(exception = response.exception)
                if (errorNetSource.requestStatus == RequestStatus.SUCCESS) {
                    LogUtils.d("请求成功")
                    errorNetSource.data?.let { dataModel ->
                        userFollowStatus.postValue(dataModel)
                    }
                }
            }
            is ApiSuccessResponse -> {
                //请求成功
                result = action.transformer?.invoke(response.body)
                result?.let {
                    // The cache is saved only when the transformer gave a non-null result and a
                    // saver was supplied; the IO save is awaited before the code is handled.
                    action.mSaveCache?.let { saveCache ->
                        withContext(Dispatchers.IO) {
                            saveCache.invoke(it)
                        }
                    }
                }
                // Also called with a null result when the transformer is missing or returns null;
                // that case falls to the else branch there.
                handleUserFollowResult(result)
            }
        }
        // The complete stage runs after every response type, carrying the transformed result's
        // data or null.
        val completeSource = ResultData.complete(result?.resultData)
        if (completeSource.requestStatus == RequestStatus.SUCCESS) {
            LogUtils.d("请求成功")
            (completeSource.data as List<UserFollowStatusModel>?)?.let { dataModel ->
                userFollowStatus.postValue(dataModel)
            }
        }
    }

    /**
     * 处理用户关注网络请求返回的结果
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleUserFollowResult(result: AppResult?) {
        // A null result has a null code and lands in else; for example, null gives
        // AppException(-100, null).
        when (result?.code) {
            0 -> {
                //赋值网络请求结果
                val successSource = ResultData.success(result.resultData as List<UserFollowStatusModel>, false)
                if (successSource.requestStatus == RequestStatus.SUCCESS) {
                    LogUtils.d("请求成功")
                    successSource.data?.let { dataModel ->
                        userFollowStatus.postValue(dataModel)
                    }
                }
            }
            -1, 488888888 -> {
                //自定义异常
                val appException = AppException(-1, result?.resultMessage)
                // Codes -1 and 488888888 are both reported with code -1 and the result's message.
                val errorSource = ResultData.error<List<UserFollowStatusModel>>(exception = appException)
                if (errorSource.requestStatus == RequestStatus.SUCCESS) {
                    LogUtils.d("请求成功")
                    errorSource.data?.let { dataModel ->
                        userFollowStatus.postValue(dataModel)
                    }
                }
            }
            else -> {
                // Other codes keep the result's resultCode; -100 is used only when it is null.
                val appException = AppException(result?.resultCode ?: -100, result?.resultMessage)
                val errorSource = ResultData.error<List<UserFollowStatusModel>>(exception = appException)
                if (errorSource.requestStatus == RequestStatus.SUCCESS) {
                    LogUtils.d("请求成功")
                    errorSource.data?.let { dataModel ->
                        userFollowStatus.postValue(dataModel)
                    }
                }
            }
        }
    }

    protected suspend fun fetchUserFollows(uuids: String): AppResult = communityApiService().getUserFollows(uuids)

    /**
     * Wraps cached data as a success with the flag true, for the cache path above.
     */
    private val userFollowsCacheMapper = Function<Any?, ResultData<Any?>> {
        ResultData.success(it, true)
    }

    private val likePostMapper = androidx.arch.core.util.Function<Any?, ResultData<Any?>> {
        ResultData.success(it, true)
    }

    /**
     * Runs the saver on Dispatchers.IO and suspends until it returns.
     */
    private suspend fun saveLikePostCache(saveCache: ((AppResult?) -> Unit), result: AppResult) {
        withContext(Dispatchers.IO) {
            saveCache.invoke(result)
        }
    }

}
