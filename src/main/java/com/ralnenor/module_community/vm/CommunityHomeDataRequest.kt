/*
 * Runs one load of the community home feed for a CommunityViewModel: it uses the action's cached
 * result when one exists, and otherwise calls the action's api, transforms the body, saves it and
 * maps its code to success or error. request() drives this flow and hands each ResultData stage
 * (start, outcome, complete) to handleData. handleData acts only on SUCCESS and ERROR and forwards
 * posts or errors to the view model. On page zero, header models are put in front of the posts and
 * their indices are posted to the view model.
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
import com.ralnenor.module_community.model.CommunityHotRecommendModel
import com.ralnenor.module_community.model.emptyPost
import com.ralnenor.module_community.net.communityHomeEntityToModel
import com.ralnenor.module_community.net.communityHomePostEntityToModel
import com.ralnenor.module_community.net.entiy.CommunityHomeEntity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 *@description: 请求数据处理
 */
class CommunityHomeDataRequest(
    private val action: RequestAction<AppResult<CommunityHomeEntity>, AppResult<CommunityHomeEntity>>,
    private val viewModel: CommunityViewModel,
) {

    /**
     * Must run in a coroutine; a cache hit returns early, so the api is never called in that case.
     */
    suspend fun request() {
        // The cached value is wrapped as a success whose second argument is true, while network
        // data uses false.
        val cacheData = action.mLoadCache?.invoke()?.run {
            val result = MutableLiveData(
                ResultData.success(this.value!!.resultData, true)
            )
            // The result holds its value at once, so a cache hit is used without any observer
            // and the network path does not run.
            if (result.value != null) {
                result
            } else null
        }
        // 有缓存时只处理缓存，不再请求
        if (null != cacheData) {
            handleData(cacheData.value as ResultData<*>)
            return
        }

        // The start stage has neither SUCCESS nor ERROR status, so handleData does nothing with
        // it.
        handleData(ResultData.start<CommunityHomeEntity>())
        val response: ApiResponse<AppResult<CommunityHomeEntity>> = try {
            ApiResponse.create(action.api?.invoke())
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of reporting an
            // error.
            throw throwable
        } catch (throwable: Throwable) {
            // Any other exception from the api call becomes an error response, so request() itself
            // does not throw for a failed call.
            ApiResponse.create(ExceptionHandle.handleException(throwable))
        }
        // Stays null for empty or error responses, so the final complete stage then carries null
        // data.
        var appResult: AppResult<CommunityHomeEntity>? = null
        when (response) {
            is ApiSuccessResponse -> {
                // With no transformer, appResult stays null, and the code check below falls to its
                // else branch with code -100 and a null message.
                appResult = action.transformer?.invoke(response.body)?.apply {
                    // 存本地
                    action.mSaveCache?.let { saveCache ->
                        val result = this
                        // The save runs on the IO dispatcher and finishes before any data is
                        // dispatched.
                        withContext(Dispatchers.IO) {
                            saveCache.invoke(result)
                        }
                    }
                }
                // 发数据：0 为成功，-1 与 488888888 均按 -1 报错
                when (appResult?.code) {
                    0 -> handleData(ResultData.success(appResult.resultData, false))
                    -1,
                    488888888,
                    -> handleData(ResultData.error<CommunityHomeEntity>(AppException(-1, appResult?.resultMessage)))
                    else -> handleData(
                        ResultData.error<CommunityHomeEntity>(
                            AppException(
                                appResult?.resultCode ?: -100,
                                appResult?.resultMessage
                            )
                        )
                    )
                }
            }
            is ApiEmptyResponse -> {
            }
            is ApiErrorResponse -> {
                L.e("出错数据", response.toString())
                handleData(ResultData.error<CommunityHomeEntity>(response.exception))
            }
        }
        // Sent after every network path, including the empty response, which dispatches nothing
        // else.
        handleData(ResultData.complete(appResult?.resultData))
    }

    private fun handleData(resultData: ResultData<*>) {
        if (resultData.requestStatus == RequestStatus.SUCCESS) {
            resultData.data?.let {
                // The cast requires the payload to be a CommunityHomeEntity, which holds for both
                // the cache and network paths here.
                val list = communityHomePostEntityToModel(it as CommunityHomeEntity).data
                if (viewModel.pageNumber == 0) {
                    val headerList = communityHomeEntityToModel(it)
                    // The recommend entry is added only when headers exist; for example, 2 headers
                    // become 3 entries and lineNumList becomes [0, 1, 2].
                    if (headerList.size > 0)
                        headerList.add(CommunityHotRecommendModel())
                    val lineNumList = arrayListOf<Int>()
                    headerList.forEachIndexed { index, _ ->
                        lineNumList.add(index)
                    }
                    viewModel.lineNumEvent.postValue(lineNumList)
                    // This receives only the posts, because the headers are inserted on the next
                    // line.
                    viewModel.getUserFollowsByListBC(list)
                    list.addAll(0, headerList)
                }
                viewModel.onLoadListSuccess(list)
            } ?: kotlin.run {
                // A success without data still reports a list, using emptyPost.
                viewModel.onLoadListSuccess(emptyPost)
            }
        } else if (resultData.requestStatus == RequestStatus.ERROR) {
            // Either value may be null when the error carries no exception.
            viewModel.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
        }
    }
}
