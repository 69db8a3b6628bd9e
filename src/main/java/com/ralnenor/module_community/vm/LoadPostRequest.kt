/*
 * Runs one post-detail load for CommunityPostViewModel and pushes each stage into the view model's
 * shared state. A configured cache loader can answer the request on its own. Otherwise the api
 * lambda in the request action is called, its body is mapped by the transformer and saved through
 * mSaveCache, and the result code is turned into a ResultData. Every ResultData, from start
 * through success or error to complete, goes through the same status dispatch. SUCCESS with data
 * is converted with postDetailCovert, stored in postModel and obPostModel, and signalled on
 * dataEvent. ERROR either toasts and posts errorEvent or calls onLoadError, depending on the error
 * code.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.blankj.utilcode.util.ToastUtils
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
import com.ralnenor.module_community.net.entiy.PostEntity
import com.ralnenor.module_community.net.postDetailCovert
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * The request action supplies up to four optional lambdas: mLoadCache, api, transformer and
 * mSaveCache. A null api lambda hands null to ApiResponse.create, and a null transformer leaves
 * result null.
 */
internal suspend fun CommunityPostViewModel.loadPostRequest(requestAction: RequestAction<AppResult<PostEntity>?, AppResult<PostEntity>?>) {
            // The cached AppResult's resultData is wrapped in a LiveData and mapped to a success
            // marked true, unlike the false used for a fresh api result at code 0.
            val loadFromCache = requestAction.mLoadCache?.invoke()?.let {
                Transformations.map(MutableLiveData(it.value!!.resultData)) {
                    ResultData.success(it, true)
                }
            }

            loadFromCache?.let {
                // A cached value ends the request without calling the api
                if (it.value != null) {
                    if (it.value?.requestStatus == RequestStatus.SUCCESS) {
                        it.value?.data?.let {
                            postModel = postDetailCovert(it)
                            obPostModel.set(postModel)
                            dataEvent.postValue(Unit)
                        }
                    } else if (it.value?.requestStatus == RequestStatus.ERROR) {

                        // Codes above 99999999 are shown as a long toast and flagged through
                        // errorEvent with true. Any other code goes to onLoadError together with
                        // its message.
                        if (it.value?.error!!.errCode > 99999999) {
                            ToastUtils.showLong(it.value?.error?.errorMsg)
                            errorEvent.postValue(true)
                        } else {
                            onLoadError(it.value?.error?.errCode, it.value?.error?.errorMsg)
                        }
                    }
                    // Returning here skips the start, api and complete stages entirely, so no save
                    // to the cache happens either.
                    return
                }
            }

            // The start marker runs through the same dispatch as the later stages, so it touches
            // the view model only if its status is SUCCESS or ERROR.
            ResultData.start<PostEntity>()?.apply {
                if (requestStatus == RequestStatus.SUCCESS) {
                    data?.let {
                        postModel = postDetailCovert(it)
                        obPostModel.set(postModel)
                        dataEvent.postValue(Unit)
                    }
                } else if (requestStatus == RequestStatus.ERROR) {
                    if (error!!.errCode > 99999999) {
                        ToastUtils.showLong(error?.errorMsg)
                        errorEvent.postValue(true)
                    } else {
                        onLoadError(error?.errCode, error?.errorMsg)
                    }
                }
            }


            // Stays null unless the api answers with a success body that the transformer maps. The
            // complete stage at the end reads resultData from it.
            var result: AppResult<PostEntity>? = null
            // Thrown failures from the api call other than cancellation are turned into a
            // response through ExceptionHandle, so the when below still runs.
            val response = try {
                ApiResponse.create(requestAction.api?.invoke())
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine stops instead of reporting the cancel
                // as a load error.
                if (e is CancellationException) throw e
                //读接口错误捕获
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            // An empty response sends nothing through the dispatch, so only the start and complete
            // stages reach the view model.
            when (response) {
                is ApiEmptyResponse -> {
                }
                is ApiSuccessResponse -> {
                    // A non-null transformed result is saved on the IO dispatcher before its code
                    // is checked, so results with an error code are stored as well.
                    result = requestAction.transformer?.invoke(response.body)
                    result?.let {
                        requestAction.mSaveCache?.let {
                            withContext(Dispatchers.IO) {
                                it(result)
                            }
                        }
                    }


                    // A null result gives a null code, which lands in the else branch with code
                    // -100.
                    when (result?.code) {
                        // Code 0 is treated as success, and resultData is cast to PostEntity. A
                        // null resultData gives a success without data, which leaves postModel
                        // unchanged.
                        0 -> {
                            ResultData.success<PostEntity>(
                                result.resultData as PostEntity?,
                                false
                            ).apply {
                                when {
                                    requestStatus == RequestStatus.SUCCESS -> {
                                        data?.let {
                                            postModel = postDetailCovert(it)
                                            obPostModel.set(postModel)
                                            dataEvent.postValue(Unit)
                                        }
                                    }
                                    requestStatus == RequestStatus.ERROR -> {
                                        if (error!!.errCode > 99999999) {
                                            ToastUtils.showLong(error?.errorMsg)
                                            errorEvent.postValue(true)
                                        } else {
                                            onLoadError(error?.errCode, error?.errorMsg)
                                        }
                                    }
                                }

                            }
                        }


                        // Both 488888888 and -1 are rebuilt as AppException(-1, resultMessage).
                        // For example, a result with code 488888888 reaches onLoadError(-1, msg)
                        // instead of the toast path.
                        488888888, -1 -> {
                            ResultData.error<PostEntity>(
                                AppException(
                                    -1,
                                    result?.resultMessage
                                )
                            ).apply {
                                when {
                                    requestStatus == RequestStatus.SUCCESS -> {
                                        data?.let {
                                            postModel = postDetailCovert(it)
                                            obPostModel.set(postModel)
                                            dataEvent.postValue(Unit)
                                        }
                                    }
                                    requestStatus == RequestStatus.ERROR -> {
                                        if (error!!.errCode > 99999999) {
                                            ToastUtils.showLong(error?.errorMsg)
                                            errorEvent.postValue(true)
                                        } else {
                                            onLoadError(
                                                error?.errCode,
                                                error?.errorMsg
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            // Any other code carries resultCode into the error, or -100 when the
                            // result is null. For example, resultCode 100000000 is above 99999999
                            // and is toasted, while resultCode 5 calls onLoadError(5, msg).
                            ResultData.error<PostEntity>(
                                AppException(
                                    result?.resultCode ?: -100,
                                    result?.resultMessage
                                )
                            ).apply {
                                when {
                                    requestStatus == RequestStatus.SUCCESS -> {
                                        data?.let {
                                            postModel = postDetailCovert(it)
                                            obPostModel.set(postModel)
                                            dataEvent.postValue(Unit)
                                        }
                                    }
                                    requestStatus == RequestStatus.ERROR -> {
                                        if (error!!.errCode > 99999999) {
                                            ToastUtils.showLong(error?.errorMsg)
                                            errorEvent.postValue(true)
                                        } else {
                                            onLoadError(
                                                error?.errCode,
                                                error?.errorMsg
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }


                }

                is ApiErrorResponse -> {
                    // The whole error response is logged before its exception is dispatched.
                    L.e("出错数据", response.toString())
                    // The exception here comes either from the server reply or from
                    // ExceptionHandle wrapping a thrown failure. Its errCode picks between the
                    // toast path and onLoadError.
                    ResultData.error<PostEntity>(response.exception)?.apply {
                        when {
                            requestStatus == RequestStatus.SUCCESS -> {
                                data?.let {
                                    postModel = postDetailCovert(it)
                                    obPostModel.set(postModel)
                                    dataEvent.postValue(Unit)
                                }
                            }
                            requestStatus == RequestStatus.ERROR -> {
                                if (error!!.errCode > 99999999) {
                                    ToastUtils.showLong(error?.errorMsg)
                                    errorEvent.postValue(true)
                                } else {
                                    onLoadError(error?.errCode, error?.errorMsg)
                                }
                            }
                        }
                    }


                }
            }
            // The complete marker carries the last resultData, or null when no success body
            // arrived. If it reports SUCCESS with data, the post is converted and posted to
            // dataEvent once more.
            ResultData.complete<PostEntity>(result?.resultData).apply {
                when {
                    requestStatus == RequestStatus.SUCCESS -> {
                        data?.let {
                            postModel = postDetailCovert(it)
                            obPostModel.set(postModel)
                            dataEvent.postValue(Unit)
                        }
                    }
                    requestStatus == RequestStatus.ERROR -> {
                        if (error!!.errCode > 99999999) {
                            ToastUtils.showLong(error?.errorMsg)
                            errorEvent.postValue(true)
                        } else {
                            onLoadError(error?.errCode, error?.errorMsg)
                        }
                    }
                }
            }


}
