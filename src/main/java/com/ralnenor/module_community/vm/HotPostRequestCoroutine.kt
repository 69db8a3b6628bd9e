/*
 * Runs one hot-post load for a RequestAction and reports it to CommunitySearchViewModel, sending
 * converted post lists to hotPostEvent and failures to onLoadError. The cache loader is tried
 * first, and a usable cached value ends the method without any network call. Otherwise the steps
 * run in order: a start state, then the api lambda wrapped as an ApiResponse, then the transformer
 * with a cache save, then a success or error state chosen by result code, and last a complete
 * state. Each state is a ResultData sent through the same switch on requestStatus.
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
import com.ralnenor.module_community.net.communityHotPostCovert
import com.ralnenor.module_community.net.entiy.PostPageEntity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * Requests in sequence.
 *
 */
class HotPostRequestCoroutine(
    private val action: RequestAction,
    private val model: CommunitySearchViewModel,
) {

    /**
     * Invoke the request for [RequestAction].
     *
     */
    suspend operator fun invoke() {
        // data.value!! requires the cached LiveData to already hold a value, or this throws before
        // any request is made.
        action.mLoadCache?.invoke()?.let { data ->
            Transformations
                .map(MutableLiveData(data.value!!.resultData), CacheResultMapper)
                .also { transformedData ->
                    transformedData.value?.let {
                        // Only SUCCESS and ERROR dispatch anything here, but any non-null mapped
                        // value still reaches the return below, whatever its status.
                        when (it.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                it.data?.let { cached ->
                                    model.hotPostEvent.postValue(
                                        communityHotPostCovert((cached as PostPageEntity).content).toMutableList()
                                    )
                                }
                            }
                            // Error code and message come from the cached state's error, so both
                            // may be null.
                            RequestStatus.ERROR -> model.onLoadError(it.error?.errCode, it.error?.errorMsg)
                        }

                        /**
                         * 缓存中有数据时直接使用缓存，不再发起网络请求
                         */
                        return

                    }
                }
        }

        // The start state goes through the same status switch as the later stages. What it
        // dispatches depends on the status that ResultData.start assigns.
        var resultData: ResultData<PostPageEntity>? = ResultData.start<AppResult, PostPageEntity>()
        resultData?.run {
            when (this.requestStatus) {
                RequestStatus.SUCCESS -> {
                    data?.let {
                        model.hotPostEvent.postValue(
                            communityHotPostCovert((it as PostPageEntity).content).toMutableList()
                        )
                    }
                }
                RequestStatus.ERROR -> {
                    model.onLoadError(this.error?.errCode, this.error?.errorMsg)
                }
            }
        }

        val response = try {
            // Any exception from the api lambda other than cancellation is turned into an
            // ApiResponse by ExceptionHandle, so the when below gets a response for it.
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the coroutine's cancellation spreads instead of
            // being turned into an error response.
            throw e
        } catch (e: Throwable) {
            // Converts any other failure into an ApiResponse so that the when below still gets a
            // response to handle.
            ApiResponse.create(ExceptionHandle.handleException(e))
        }

        var result: AppResult<PostPageEntity>? = null
        // Holds the transformed result while the IO block runs. It is copied into result only for
        // a success response.
        val mResult = Ref.ObjectRef<AppResult<PostPageEntity>?>()
        when (response) {
            is ApiEmptyResponse -> {
                /*nothing*/
            }
            is ApiSuccessResponse -> {
                // A missing transformer, or one that returns null, leaves the element null. That
                // skips the cache save and later leads to the else branch with errCode -100.
                mResult.element = action.transformer?.invoke(response.body)
                if (mResult.element != null) action.mSaveCache?.let {
                    // The save runs on the IO dispatcher and is awaited, so the cache is written
                    // before any status is dispatched.
                    withContext(Dispatchers.IO) {

                        it.invoke(mResult.element)

                    }
                }
            }
            is ApiErrorResponse -> {
                // The error response is logged before it is turned into an error state.
                L.e("出错数据", response.toString())

                // The error state is built from the response's exception. The code-based branch
                // below is skipped for this response type.
                resultData = ResultData.error<AppResult, PostPageEntity>(response.exception)
                resultData.run {
                    when (this.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            /*按理说报错了也不能获取数据*/
                            data?.let {
                                model.hotPostEvent.postValue(
                                    communityHotPostCovert((it as PostPageEntity).content).toMutableList()
                                )
                            }
                        }
                        RequestStatus.ERROR -> {
                            model.onLoadError(this.error?.errCode, this.error?.errorMsg)
                        }
                    }
                }
            }
        }

        // Empty and error responses leave result null, so the complete state at the end carries no
        // data for them.
        result = if (response is ApiSuccessResponse) {
            mResult.element
        } else {
            null
        }
        // 只有请求成功时才按返回码处理结果
        if (response is ApiSuccessResponse) when (result?.code) {
            // Code 0 is the only success path. It wraps result.resultData in a success state,
            // passing false as the second argument.
            0 -> {
                resultData = ResultData.success(result.resultData, false)
                resultData.run {
                    when (this.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            this.data?.let {
                                model.hotPostEvent.postValue(
                                    communityHotPostCovert(it.content).toMutableList()
                                )
                            }
                        }
                        RequestStatus.ERROR -> {
                            model.onLoadError(this.error?.errCode, this.error?.errorMsg)
                        }
                    }
                }
            }
            -1, 488888888 -> {
                // Codes -1 and 488888888 both produce errCode -1 with the server's resultMessage.
                resultData =
                    ResultData.error<AppResult, PostPageEntity>(AppException(-1, result?.resultMessage))
                resultData.run {
                    when (this.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            /*按理说报错了也不能获取数据*/
                            data?.let {
                                model.hotPostEvent.postValue(
                                    communityHotPostCovert((it as PostPageEntity).content).toMutableList()
                                )
                            }
                        }
                        RequestStatus.ERROR -> {
                            model.onLoadError(this.error?.errCode, this.error?.errorMsg)
                        }
                    }
                }
            }
            else -> {
                // The branch is chosen by result.code, but errCode is read from result.resultCode.
                // If result is null, for example because the transformer returned null, errCode is
                // -100 and the message is null.
                resultData =
                    ResultData.error<AppResult, PostPageEntity>(AppException(result?.resultCode ?: -100, result?.resultMessage))
                resultData.run {
                    when (this.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            /*按理说报错了也不能获取数据*/
                            data?.let {
                                model.hotPostEvent.postValue(
                                    communityHotPostCovert((it as PostPageEntity).content).toMutableList()
                                )
                            }
                        }
                        RequestStatus.ERROR -> {
                            model.onLoadError(this.error?.errCode, this.error?.errorMsg)
                        }
                    }
                }
            }
        }

        // The complete state runs after every network outcome and carries result's data when
        // present. If its status is SUCCESS with data, hotPostEvent can receive the list a second
        // time.
        resultData = ResultData.complete<AppResult, PostPageEntity>(result?.resultData)
        resultData.run {
            when (this.requestStatus) {
                RequestStatus.SUCCESS -> {
                    data?.let {
                        model.hotPostEvent.postValue(
                            communityHotPostCovert((it as PostPageEntity).content).toMutableList()
                        )
                    }
                }
                RequestStatus.ERROR -> {
                    model.onLoadError(this.error?.errCode, this.error?.errorMsg)
                }
            }
        }

    }

}
