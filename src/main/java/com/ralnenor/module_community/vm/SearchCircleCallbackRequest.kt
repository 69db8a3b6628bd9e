/*
 * Runs one circle search for a RequestAction and reports each stage to the onSuccess and onFail
 * callbacks. If the action's cache loader gives a value, that value is mapped through
 * SearchCircleCacheMapper and delivered, and no request is made. Otherwise a start notice is
 * routed first, then the API call, the transformer, an optional cache save, a result-code check
 * and a final completion notice. Each stage builds a ResultData and routes it the same way:
 * SUCCESS data is cast to CommunitySearchCircleEntity and passed through
 * communitySearchSearchCircle to onSuccess, ERROR goes to onFail, and any other status is ignored.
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
import com.ralnenor.module_community.net.communitySearchSearchCircle
import com.ralnenor.module_community.net.entiy.CommunitySearchCircleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

class SearchCircleCallbackRequest ( private val action: RequestAction,
                            private val onSuccess: (CommunitySearchCircleEntity) -> Unit,
                            private val onFail: (Any?) -> Unit) {

    suspend fun run() {

        // A cached result is delivered instead of running the request
        val cache = action.mLoadCache?.invoke()?.run{
            val liveOriginData = MutableLiveData(value!!.resultData)
            Transformations.map(liveOriginData, SearchCircleCacheMapper)
        }
        // The cached branch runs only when the mapped value is non-null; otherwise the network
        // path below runs.
        if(cache?.value != null){
            cache.value?.let {
                when(it.requestStatus) {
                    RequestStatus.SUCCESS ->  it.data?.let { data -> onSuccess(communitySearchSearchCircle(data as CommunitySearchCircleEntity)) }
                    RequestStatus.ERROR -> onFail(it.error)
                    else->{}
                }
            }
        }else{
            // The start notice is routed through the same status switch before the call is made.
            ResultData.start<ApiResponse<*>>().let {
                when(it.requestStatus){
                    RequestStatus.SUCCESS -> {
                        it.data?.let { data ->
                            onSuccess(communitySearchSearchCircle(data as CommunitySearchCircleEntity))
                        }
                    }
                    RequestStatus.ERROR ->{
                        onFail(it.error)
                    }
                    else ->{}
                }
            }

            // Any Throwable from the API call is converted by ExceptionHandle, so failures come
            // back as an ApiResponse and do not leave run().
            val response:ApiResponse<*> = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: Throwable) {
                ApiResponse.create(ExceptionHandle.handleException(e))
            }

            // result holds the transformed AppResult on success and null for empty or error
            // responses, and it feeds both the code check and the completion notice.
            val result: AppResult<*>? =  when(response){
                is ApiSuccessResponse ->{
                    // If the action has no transformer, data is null, so nothing is cached and the
                    // code check below takes its fallback branch.
                    val data = action.transformer?.run {invoke(response.body) as AppResult<*>?}
                    if(data != null){
                        // The cache is saved only for a non-null transformed result, on
                        // Dispatchers.IO, and run() suspends until the save finishes.
                        action.mSaveCache?.let { saveCache ->
                            withContext(Dispatchers.IO) {
                                saveCache(data)
                            }
                        }
                    }
                    data
                }
                is ApiEmptyResponse -> null
                is ApiErrorResponse ->{
                    L.e("出错数据", response.toString())
                    // Error responses are reported to onFail here, and the completion notice still
                    // follows with null data.
                    ResultData.error<ApiResponse<*>>(response.exception).let {
                        when(it.requestStatus){
                            RequestStatus.SUCCESS -> {
                                it.data?.let { data ->
                                    onSuccess(communitySearchSearchCircle(data as CommunitySearchCircleEntity))
                                }
                            }
                            RequestStatus.ERROR ->{
                                onFail(it.error)
                            }
                            else ->{}
                        }
                    }
                    null
                }
            }
            // Only a successful response is checked for its result code
            if (response is ApiSuccessResponse) {
                // Code 0 is a success carrying resultData. Codes -1 and 488888888 both become an
                // AppException with code -1. Any other code keeps its resultCode. For example,
                // when the transformer returned null, result?.code is null, so the else branch
                // raises AppException(-100, null).
                when (result?.code) {
                    0 -> ResultData.success(result!!.resultData, false).let {
                        when(it.requestStatus){
                            RequestStatus.SUCCESS -> {
                                it.data?.let { data ->
                                    onSuccess(communitySearchSearchCircle(data as CommunitySearchCircleEntity))
                                }
                            }
                            RequestStatus.ERROR ->{
                                onFail(it.error)
                            }
                            else ->{}
                        }
                    }
                    -1, 488888888 -> ResultData.error<ApiResponse<*>>(
                        AppException(
                            -1, result?.resultMessage
                        )
                    ).let {
                        when(it.requestStatus){
                            RequestStatus.SUCCESS -> {
                                it.data?.let { data ->
                                    onSuccess(communitySearchSearchCircle(data as CommunitySearchCircleEntity))
                                }
                            }
                            RequestStatus.ERROR ->{
                                onFail(it.error)
                            }
                            else ->{}
                        }
                    }
                    else -> ResultData.error<ApiResponse<*>>(
                        AppException(
                            result?.resultCode
                                ?: -100,result?.resultMessage
                        )
                    ).let {
                        when(it.requestStatus){
                            RequestStatus.SUCCESS -> {
                                it.data?.let { data ->
                                    onSuccess(communitySearchSearchCircle(data as CommunitySearchCircleEntity))
                                }
                            }
                            RequestStatus.ERROR ->{
                                onFail(it.error)
                            }
                            else ->{}
                        }
                    }
                }
            }
            // The completion notice is sent after every network outcome, including empty and error
            // responses, with the result's data or null.
            ResultData.complete(result?.resultData).let {
                when(it.requestStatus){
                    RequestStatus.SUCCESS -> {
                        it.data?.let { data ->
                            onSuccess(communitySearchSearchCircle(data as CommunitySearchCircleEntity))
                        }
                    }
                    RequestStatus.ERROR ->{
                        onFail(it.error)
                    }
                    else ->{}
                }
            }
        }


    }
}
