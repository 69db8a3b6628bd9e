/*
 * Runs one author search for the search view model in stages: an optional cache read, a start
 * notice, the network call, then a completion notice. Each stage builds a ResultData and checks
 * its status. On SUCCESS it converts the page with communityUserCovert and passes it to
 * onLoadListSuccess; on ERROR it passes the error code and message to onLoadError. The
 * RequestAction supplies the cache loader, the API lambda, the body transformer and the cache
 * saver, and any of these may be absent.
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
import com.ralnenor.module_community.net.communityUserCovert
import com.ralnenor.module_community.net.entiy.CommunityUserPageEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L
import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own; each execute call reads the current functions from action.
 */
class CommunitySearchAuthorRequest(private val action: RequestAction, private val viewModel: CommunitySearchViewModel) {

    suspend fun execute() {
        // 加载缓存
        action.mLoadCache?.run {
            // When the cache loader is missing or returns null, the code falls through to the
            // network request.
            invoke()?.apply {
                Transformations.map(MutableLiveData(value!!.resultData), CommunitySearchAuthorCacheMapper).apply {
                    // Only a non-null mapped value counts as a cache hit; the return below then
                    // skips the start, network and completion stages entirely.
                    if (value != null) {
                        when (value!!.requestStatus) {
                            RequestStatus.SUCCESS -> {
                                value!!.data?.let {
                                    viewModel.onLoadListSuccess(it.communityUserCovert())
                                }
                            }
                            RequestStatus.ERROR -> viewModel.onLoadError(value!!.error?.errCode, value!!.error?.errorMsg)
                            else -> {
                            }
                        }
                        return
                    }
                }
            }
        }

        // 开始请求
        ResultData.start<CommunityUserPageEntity>().apply {
            // Statuses other than SUCCESS and ERROR produce no callback here.
            when (requestStatus) {
                RequestStatus.SUCCESS -> {
                    this.data?.let {
                        viewModel.onLoadListSuccess(it.communityUserCovert())
                    }
                }
                RequestStatus.ERROR -> {
                    viewModel.onLoadError(this.error?.errCode, this.error?.errorMsg)
                }
            }
        }

        // 请求服务器
        val response = try {
            // Any exception from the api lambda other than cancellation, including a null api, is
            // turned into an error response instead of escaping.
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, and no error or completion
            // callback fires for it.
            throw e
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }
        val result = when (response) {
            // 空
            is ApiEmptyResponse -> null

            // 请求成功
            is ApiSuccessResponse -> {
                // The transformer turns the raw body into an AppResult; with no transformer the
                // result is null, and the when below ends in its else branch with code -100.
                val result = response.body.run { action.transformer?.invoke(this) }
                if (result != null) {
                    // Only a non-null result is cached, on the IO dispatcher, and the saver
                    // finishes before the view model is notified.
                    action.mSaveCache?.run { CommunitySearchAuthorCacheSaver(this, this@CommunitySearchAuthorRequest, result = Ref.ObjectRef<AppResult?>().apply { element = result }).run { withContext(Dispatchers.IO) { invoke() } } }
                }
                // 0 为成功，-1 与 488888888 统一按 -1 处理
                when {
                    // For example, code 5 with resultCode 12 gives an error with errCode 12, while
                    // a null resultCode falls back to -100; the else branch reads resultCode, not
                    // code.
                    result?.code == 0 -> ResultData.success(result.resultData, false)
                    result?.code == -1 || result?.code == 488888888 -> ResultData.error<CommunityUserPageEntity>(AppException(-1, result?.resultMessage))
                    else -> ResultData.error<CommunityUserPageEntity>(AppException(result?.resultCode ?: -100, result?.resultMessage))
                }.apply {
                    when (requestStatus) {
                        RequestStatus.SUCCESS -> {
                            this.data?.let {
                                viewModel.onLoadListSuccess(it.communityUserCovert())
                            }
                        }
                        RequestStatus.ERROR -> {
                            viewModel.onLoadError(this.error?.errCode, this.error?.errorMsg)
                        }
                    }
                }
                // The AppResult is returned so the completion stage receives its resultData.
                result
            }

            // 返回错误码
            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                // The exception carried by the error response becomes the error passed to
                // onLoadError.
                ResultData.error<CommunityUserPageEntity>(response.exception).apply {
                    when (requestStatus) {
                        RequestStatus.SUCCESS -> {
                            this.data?.let {
                                viewModel.onLoadListSuccess(it.communityUserCovert())
                            }
                        }
                        RequestStatus.ERROR -> {
                            viewModel.onLoadError(this.error?.errCode, this.error?.errorMsg)
                        }
                    }
                }
                // Returning null sends null data to the completion stage.
                null
            }
        }

        // 请求结束
        ResultData.complete(result?.resultData)
            .apply {
                when (requestStatus) {
                    RequestStatus.SUCCESS -> {
                        this.data?.let {
                            viewModel.onLoadListSuccess(it.communityUserCovert())
                        }
                    }
                    RequestStatus.ERROR -> {
                        viewModel.onLoadError(this.error?.errCode, this.error?.errorMsg)
                    }
                }
            }
    }
}
