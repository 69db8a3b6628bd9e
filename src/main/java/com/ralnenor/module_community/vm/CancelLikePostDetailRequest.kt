/*
 * Cancels the like on the post held by CommunityPostViewModel by running it through these stages
 * in order: cached result, start, api outcome, complete. Each stage wraps a ResultData and handles
 * it the same way. On SUCCESS it clears postModel.like, lowers zanCnt and posts false to
 * likeEvent. On ERROR it shows the error message as a long toast. The RequestAction supplies the
 * cache loader, api call, transformer and cache saver lambdas, and each is skipped when null.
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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

suspend fun CommunityPostViewModel.cancelLikePostRequest(action: RequestAction<AppResult<Any>, AppResult<Any>>) {
    // A usable cached result ends the request without calling the api
    action.mLoadCache?.invoke()?.run {
        // Assumes the loaded LiveData already holds a value. Its resultData is wrapped in a new
        // LiveData and mapped by SuccessResultMapper, and the early return happens only when the
        // mapped value is non-null.
        Transformations.map(MutableLiveData(this.value!!.resultData), SuccessResultMapper).apply {
            if (this.value != null) {
                when (this.value!!.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        // Same success handling as each later stage: like becomes 0 and the count
                        // drops by one, so a zanCnt of 5 becomes 4. The event is posted rather
                        // than set.
                        postModel.like = 0
                        postModel.zanCnt = postModel.zanCnt - 1
                        likeEvent.postValue(false)
                    }

                    RequestStatus.ERROR -> {
                        ToastUtils.showLong(this.value!!.error?.errorMsg)
                    }

                    else -> {}
                }
                return
            }
        }
    }
    // The start stage reuses the handling, so only a SUCCESS or ERROR status from ResultData.start
    // changes postModel or shows a toast.
    ResultData.start<Any>().run {
        when (this.requestStatus) {
            RequestStatus.SUCCESS -> {
                postModel.like = 0
                postModel.zanCnt = postModel.zanCnt - 1
                likeEvent.postValue(false)
            }

            RequestStatus.ERROR -> {
                ToastUtils.showLong(this.error?.errorMsg)
            }

            else -> {}
        }
    }
    // Stays null for an empty response, an error response or a null transformer, and the complete
    // stage then receives null data.
    var result: AppResult<Any>? = null
    try {
        // A null api lambda still goes through ApiResponse.create. Any thrown error other than
        // cancellation is turned into an error response, so later stages still run.
        ApiResponse.create(action.api?.invoke())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(e))
    }.run {
        when (this) {
            is ApiEmptyResponse -> {

            }

            is ApiSuccessResponse -> {
                // The transformed result is saved through mSaveCache on the IO dispatcher before
                // its code is checked, so a result with an error code is cached too.
                result = action.transformer?.invoke(this.body)?.apply {
                    action.mSaveCache?.run {
                        withContext(Dispatchers.IO) {
                            this@run(this@apply)
                        }
                    }
                }
                // Code 0 is success. Codes -1 and 488888888 both become an error with code -1 and
                // the server message. Any other code, including a null result, becomes an error
                // with resultCode, or -100 when that is null.
                when (result?.code) {
                    0 -> ResultData.success(result!!.resultData, false)
                    -1, 488888888 -> ResultData.error<Any>(
                        AppException(
                            -1,
                            result?.resultMessage

                        )
                    )

                    else -> ResultData.error(
                        AppException(
                            result?.resultCode ?: -100,
                            result?.resultMessage
                        )
                    )
                }.run {
                    when (this.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            postModel.like = 0
                            postModel.zanCnt = postModel.zanCnt - 1
                            likeEvent.postValue(false)
                        }

                        RequestStatus.ERROR -> {
                            ToastUtils.showLong(this.error?.errorMsg)
                        }

                        else -> {}
                    }
                }
            }

            is ApiErrorResponse -> {
                // Logs the whole error response before its exception becomes an error stage.
                L.e("出错数据", this.toString())
                ResultData.error<Any>(this.exception).run {
                    when (this.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            postModel.like = 0
                            postModel.zanCnt = postModel.zanCnt - 1
                            likeEvent.postValue(false)
                        }

                        RequestStatus.ERROR -> {
                            ToastUtils.showLong(this.error?.errorMsg)
                        }

                        else -> {}
                    }
                }
            }
        }
    }
    // Runs the shared handling once more on the transformed data, or on null.
    ResultData.complete(result?.resultData).run {
        when (this.requestStatus) {
            RequestStatus.SUCCESS -> {
                postModel.like = 0
                postModel.zanCnt = postModel.zanCnt - 1
                likeEvent.postValue(false)
            }

            RequestStatus.ERROR -> {
                ToastUtils.showLong(this.error?.errorMsg)
            }

            else -> {}
        }
    }
}
