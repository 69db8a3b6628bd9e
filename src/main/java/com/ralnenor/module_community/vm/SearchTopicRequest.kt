/*
 * Runs a topic search for CommunitySearchViewModel through a RequestAction. It first tries the
 * action's cache loader and, if that yields a mapped value, reports it and returns without a
 * network call. Otherwise it reports a start state, invokes the action's api, wraps the raw
 * response with ApiResponse.create, passes successful bodies through the transformer and saves
 * them to cache on the IO dispatcher. Each stage builds a ResultData and checks it the same way: a
 * SUCCESS status with data is converted by communitySearchTopicToModel and sent to
 * onLoadListSuccess, and an ERROR status goes to onLoadError. A final complete stage is checked
 * after the response is handled.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.net.communitySearchTopicToModel
import com.ralnenor.module_community.net.entiy.CommunitySearchTopicEntity

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * As an extension on CommunitySearchViewModel, onLoadListSuccess and onLoadError resolve to the
 * view model's members. The keyword is used both for the model conversion and for the optional
 * synthetic topic, which is added only when isShowKeyword is true.
 */
internal suspend fun CommunitySearchViewModel.searchTopicRequest(
    action: RequestAction<AppResult<CommunitySearchTopicEntity>, AppResult<CommunitySearchTopicEntity>>,
    keyword: String,
    isShowKeyword: Boolean
) {
    /**
     * 获取缓存数据
     */
    val loadCache = action.mLoadCache
    if (loadCache != null) {
        val cache = loadCache.invoke()
        if (cache != null) {
            // The cached AppResult's resultData is wrapped in a LiveData and mapped to a success
            // ResultData flagged as from cache by the second argument, true. A cache LiveData that
            // holds null throws at the !! assertion.
            val cacheResult = Transformations.map(MutableLiveData(cache.value!!.resultData)) {
                ResultData.success(it, true)
            }
            // The cache is reported and the method returns early only when the mapped LiveData
            // already holds a value. Otherwise execution falls through to the network request
            // below.
            if (cacheResult.value != null) {
                val resultData = cacheResult.value!!
                if (resultData.requestStatus == RequestStatus.SUCCESS) {
                    // Null data skips the callback entirely. The entity is converted together with
                    // the keyword into a model whose data list is passed on.
                    resultData.data?.let {
                        val model = communitySearchTopicToModel(keyword, it)
                        if (isShowKeyword) {
                            // Prepends a topic built from the keyword itself at index 0, ahead of
                            // the search results. For keyword "cat" it shows as "#cat#", with
                            // content, id and keyword all set to "cat".
                            val topicModel = CommunityTopicModel().apply {
                                displayName = "#$keyword#"
                                topicContent = keyword
                                topicId = keyword
                                this.keyword = keyword
                            }
                            model.data.add(0, topicModel)
                        }
                        onLoadListSuccess(model.data)
                    }
                } else if (resultData.requestStatus == RequestStatus.ERROR) {
                    this.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
                }
                // Returning here skips the network request, so no fresh data is fetched and no
                // cache save happens while a usable cache entry exists.
                return
            }
        }
    }

    // This is the start stage, checked like every other stage. A status other than SUCCESS or
    // ERROR triggers no callback.
    var resultData = ResultData.start<CommunitySearchTopicEntity>()

    if (resultData.requestStatus == RequestStatus.SUCCESS) {
        resultData.data?.let {
            val model = communitySearchTopicToModel(keyword, it)
            if (isShowKeyword) {
                val topicModel = CommunityTopicModel().apply {
                    displayName = "#$keyword#"
                    topicContent = keyword
                    topicId = keyword
                    this.keyword = keyword
                }
               model.data.add(0, topicModel)
            }
            onLoadListSuccess(model.data)
        }
    } else if (resultData.requestStatus == RequestStatus.ERROR) {
        this.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
    }

    // A failure in the api call other than cancellation becomes an ApiResponse built from
    // ExceptionHandle's result. CancellationException is rethrown so coroutine cancellation still
    // propagates instead of being reported as an error.
    val adtResponse = try {
        val api = action.api
        if (api != null) {
            ApiResponse.create(api.invoke())
        } else {
            ApiResponse.create(null)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }

    // appResult is the transformed result on success and null on empty or error responses. It
    // feeds the complete stage at the end.
    val appResult = when (adtResponse) {
        is ApiEmptyResponse -> null
        is ApiSuccessResponse -> {
            // With no transformer, or one that returns null, transformed is null. In that case
            // nothing is cached and the code switch below falls to its else branch.
            val transformed = action.transformer?.invoke(adtResponse.body)
            if (transformed != null) {
                //缓存数据
                action.mSaveCache?.apply {
                    // withContext suspends until the save finishes, so the cache write completes
                    // before any callback below runs.
                    withContext(Dispatchers.IO) {
                        invoke(transformed)
                    }
                }
            }

            // The outcome is chosen by the result code; for example, code 0 gives a success with
            // the result data and fromCache false. A null transformed yields a null code and ends
            // in the else branch.
            when (transformed?.code) {
                0 -> {
                    resultData = ResultData.success(transformed!!.resultData, false)
                    if (resultData.requestStatus == RequestStatus.SUCCESS) {
                        resultData.data?.let {
                            val model = communitySearchTopicToModel(keyword, it)
                            if (isShowKeyword) {
                                val topicModel = CommunityTopicModel().apply {
                                    displayName = "#$keyword#"
                                    topicContent = keyword
                                    topicId = keyword
                                    this.keyword = keyword
                                }
                                model.data.add(0, topicModel)
                            }
                            onLoadListSuccess(model.data)
                        }
                    } else if (resultData.requestStatus == RequestStatus.ERROR) {
                        this.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
                    }
                }
                -1 -> {
                    // Code -1 becomes an error that carries -1 and the server's resultMessage.
                    resultData = ResultData.error(AppException(-1, transformed?.resultMessage))
                    if (resultData.requestStatus == RequestStatus.SUCCESS) {
                        resultData.data?.let {
                            val model = communitySearchTopicToModel(keyword, it)
                            if (isShowKeyword) {
                                val topicModel = CommunityTopicModel().apply {
                                    displayName = "#$keyword#"
                                    topicContent = keyword
                                    topicId = keyword
                                    this.keyword = keyword
                                }
                                model.data.add(0, topicModel)
                            }
                            onLoadListSuccess(model.data)
                        }
                    } else if (resultData.requestStatus == RequestStatus.ERROR) {
                        this.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
                    }
                }
                // This code is handled the same as -1. The reported error code is -1, not this
                // value, together with the server's resultMessage.
                488888888 -> {
                    resultData = ResultData.error(AppException(-1, transformed?.resultMessage))
                    if (resultData.requestStatus == RequestStatus.SUCCESS) {
                        resultData.data?.let {
                            val model = communitySearchTopicToModel(keyword, it)
                            if (isShowKeyword) {
                                val topicModel = CommunityTopicModel().apply {
                                    displayName = "#$keyword#"
                                    topicContent = keyword
                                    topicId = keyword
                                    this.keyword = keyword
                                }
                                model.data.add(0, topicModel)
                            }
                            onLoadListSuccess(model.data)
                        }
                    } else if (resultData.requestStatus == RequestStatus.ERROR) {
                        this.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
                    }
                }
                else -> {
                    // Other codes keep resultCode as the error code, falling back to -100 when it
                    // is null; for example, a null transformed reports -100 with a null message.
                    // This branch builds a local result, so resultData keeps the value from the
                    // start stage.
                    val result = ResultData.error<CommunitySearchTopicEntity>(
                        AppException(transformed?.resultCode ?: -100, transformed?.resultMessage)
                    )
                    if (result.requestStatus == RequestStatus.SUCCESS) {
                        result.data?.let {
                            val model = communitySearchTopicToModel(keyword, it)
                            if (isShowKeyword) {
                                val topicModel = CommunityTopicModel().apply {
                                    displayName = "#$keyword#"
                                    topicContent = keyword
                                    topicId = keyword
                                    this.keyword = keyword
                                }
                                model.data.add(0, topicModel)
                            }
                            onLoadListSuccess(model.data)
                        }
                    } else if (result.requestStatus == RequestStatus.ERROR) {
                        this.onLoadError(result.error?.errCode, result.error?.errorMsg)
                    }
                }
            }
            transformed
        }
        is ApiErrorResponse -> {
            // The error response is logged before its exception is reported through onLoadError.
            L.e("出错数据", adtResponse.toString())
            resultData = ResultData.error(adtResponse.exception)

            if (resultData.requestStatus == RequestStatus.SUCCESS) {
                resultData.data?.let {
                    val model = communitySearchTopicToModel(keyword, it)
                    if (isShowKeyword) {
                        val topicModel = CommunityTopicModel().apply {
                            displayName = "#$keyword#"
                            topicContent = keyword
                            topicId = keyword
                            this.keyword = keyword
                        }
                        model.data.add(0, topicModel)
                    }
                    onLoadListSuccess(model.data)
                }
            } else if (resultData.requestStatus == RequestStatus.ERROR) {
                this.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
            }
            // Error responses give appResult null, so the complete stage receives null resultData.
            null
        }
    }

    // The complete stage is checked after the response-specific stage, so one request can reach a
    // callback twice, depending on the status that complete assigns. With null data, the let on
    // the success branch skips onLoadListSuccess.
    resultData = ResultData.complete(appResult?.resultData)
    if (resultData.requestStatus == RequestStatus.SUCCESS) {
        resultData.data?.let {
            val model = communitySearchTopicToModel(keyword, it)
            if (isShowKeyword) {
                val topicModel = CommunityTopicModel().apply {
                    displayName = "#$keyword#"
                    topicContent = keyword
                    topicId = keyword
                    this.keyword = keyword
                }
                model.data.add(0, topicModel)
            }
            onLoadListSuccess(model.data)
        }
    } else if (resultData.requestStatus == RequestStatus.ERROR) {
        this.onLoadError(resultData.error?.errCode, resultData.error?.errorMsg)
    }
}
