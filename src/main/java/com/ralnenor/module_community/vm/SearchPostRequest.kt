/*
 * Loads one page of search results for CommunitySearchViewModel and reports the outcome through
 * the model's callbacks. run first asks the action for cached data, and if the mapped cache has a
 * value it delivers that and skips the network. Otherwise it sends a start state, calls the
 * action's api, and saves a transformed success on the IO dispatcher. It then sends the success or
 * error state, and ends with a complete state. deliver is the only path to the model.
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
import com.ralnenor.module_community.net.postListCovert
import com.ralnenor.module_community.net.entiy.PostPageEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

class SearchPostRequest(private val action:RequestAction<*, *>, val model:CommunitySearchViewModel) {


    public suspend fun run(){

        // 有本地缓存时直接分发缓存数据并结束
        val value = action.mLoadCache?.invoke()

        if (value!=null) {
            // The !! requires the cache LiveData to already hold a value, so a cache with no value
            // throws here instead of falling back to the network.
            val localResult = value.value!! as AppResult<*>
            val resultData = localResult.resultData
            val mediatorLiveData = MutableLiveData<Any>(resultData)
            val mapped = Transformations.map<Any, ResultData<Nothing>>(
                mediatorLiveData, SearchPostCacheMapper
            )

            val value1 = mapped.value
            // A null mapped value falls through to the network request below.
            if (value1!=null) {
                deliver(value1!!)
                return
            }
        }


        // deliver forwards only SUCCESS and ERROR states, so this start state does not reach the
        // model.
        deliver(ResultData.start<Nothing>())
        // 3. 发起网络请求
        val response : ApiResponse<*> = try {
                // Any Throwable from the api call goes to ExceptionHandle.handleException and is
                // wrapped in an ApiResponse, so the failure reaches the when below and does not
                // escape run.
                ApiResponse.create(action.api?.invoke())
            } catch (e: Throwable) {
                ApiResponse.create<Any?>(ExceptionHandle.handleException(e))
            }


            // 4. 处理网路请求结果
            var result: AppResult<*>? = null
            // An ApiEmptyResponse delivers nothing and leaves result null, so only the complete
            // state with null data follows.
            when (response) {
                is ApiEmptyResponse -> {}
                is ApiSuccessResponse -> {
                    @Suppress("UNCHECKED_CAST")
                    val remoteResult:AppResult<*>? = (action as RequestAction<Any?, Any?>).transformer?.invoke(response.body) as AppResult<*>?
                    remoteResult?.also {
                        // 在IO线程保存到本地
                        action.mSaveCache?.let {
                            // The save finishes before delivery, so the model is told of success
                            // only after the cache write returns.
                            withContext(
                                Dispatchers.IO
                            ) { it.invoke(remoteResult) }
                        }
                    }
                    // The result is kept so the final complete state can carry its resultData.
                    result = remoteResult
                    deliver(handleResult(remoteResult))
                }

                is ApiErrorResponse -> {
                    L.e("出错数据",response.toString())
                    deliver(ResultData.error<Nothing>(response.exception))
                }
            }
            // 6. 发布请求结束状态
            deliver(ResultData.complete<Nothing>(result?.resultData))




    }

    /**
     * Maps the server code to a state: 0 gives success with resultData, and -1 or 488888888 gives
     * an error with code -1. Any other code, or a null result, gives an error whose code is
     * resultCode.toInt(), or -100 when resultCode is null.
     */
    private fun handleResult(result: AppResult<*>?): ResultData<Nothing> {
        return when (result?.code) {
            0 -> ResultData.success<Nothing>(result!!.resultData, false)
            -1, 488888888 -> ResultData.error<Nothing>(
                AppException(-1, result?.resultMessage)
            )
            else -> ResultData.error<Nothing>(
                AppException(
                    (if (result?.resultCode == null) -100 else result!!.resultCode.toInt()),
                    result?.resultMessage
                )
            )
        }
    }

    private fun deliver(data: ResultData<*>) {
        // ----------------------------------
        // 请求成功
        // ----------------------------------
        if (data.requestStatus === RequestStatus.SUCCESS) {
            if (data?.data !=null) {
                // The cast throws if the success data is not a PostPageEntity; only its content
                // list goes to postListCovert.
                val data11 = data!!.data as PostPageEntity

                model?.onLoadListSuccess(postListCovert(data11.content))
            }
            // A success with null data returns without calling the model.
            return
        }

        // ----------------------------------
        // 请求出错
        // ----------------------------------
        if (data.requestStatus === RequestStatus.ERROR ) {
            val e: AppException? = data.error
            // The code and message are null when the state carries no AppException.
            model!!.onLoadError(e?.errCode, e?.errorMsg)
            return
        }
    }



}
