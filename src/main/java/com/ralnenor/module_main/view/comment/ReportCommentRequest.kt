/*
 * Runs the report-comment request described by a RequestAction and turns each stage into feedback
 * on the view: mInterface loading calls and short toasts. A non-null cached LiveData from
 * mLoadCache can end the call before any network work. Otherwise the api lambda's result is
 * wrapped in an ApiResponse, passed through the transformer, optionally saved through mSaveCache
 * on the IO dispatcher, and classified by its code. Every stage builds a ResultData and runs the
 * same four-way status switch: START shows loading, COMPLETE hides it, SUCCESS toasts the success
 * text, and ERROR toasts the error message.
 */
package com.ralnenor.module_main.view.comment

import androidx.lifecycle.LiveData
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * 举报评论：有缓存时只分发缓存结果；否则依次分发开始、接口结果和完成状态
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun CommentListView.reportCommentRequest(
    action: RequestAction<List<ActionCommentDataEntity>>
) {
    // mLoadCache is optional; when it is null, or returns null, the network path below runs.
    val mLoadCache = action.mLoadCache
    if (mLoadCache != null) {
        val liveData = mLoadCache() as LiveData<*>?
        if (liveData != null) {
            // The cached LiveData must already hold an AppResult, since its value is read with a
            // non-null assertion.
            val appResult = liveData.value!! as AppResult<*>
            val resultData = appResult.resultData
            // The cached data is wrapped as a success with the flag set to true, the same wrapping
            // CommentLikeResultMapper applies.
            val cacheResult = Transformations.map(MutableLiveData(resultData)) {
                ResultData.success(it, true)
            }
            // Only a non-null mapped value is dispatched from the cache; a null value falls
            // through to the network request.
            if (cacheResult.value != null) {
                val resultData = cacheResult.value!!
                when (resultData.requestStatus) {
                    RequestStatus.START -> {
                        mInterface?.showCommentLoading()
                    }
                    RequestStatus.COMPLETE -> {
                        mInterface?.hiddenCommentLoading()
                    }
                    RequestStatus.SUCCESS -> {
                        ToastUtils.showShort("举报评论成功")
                    }
                    RequestStatus.ERROR -> {
                        val error = resultData.error
                        ToastUtils.showShort(error?.errorMsg)
                    }
                }
                // Returning here skips both the network call and the final completion dispatch.
                return
            }
        }
    }

    // The network path first dispatches ResultData.start through the status switch, before the api
    // lambda runs.
    val resultData = ResultData.start<Nothing>()
    when (resultData.requestStatus) {
        RequestStatus.START -> {
            mInterface?.showCommentLoading()
        }
        RequestStatus.COMPLETE -> {
            mInterface?.hiddenCommentLoading()
        }
        RequestStatus.SUCCESS -> {
            ToastUtils.showShort("举报评论成功")
        }
        RequestStatus.ERROR -> {
            val error = resultData.error
            ToastUtils.showShort(error?.errorMsg)
        }
    }

    var response: ApiResponse<List<ActionCommentDataEntity>>
    // Any throwable from the api lambda is caught and converted by
    // ExceptionHandle.handleException, so a failure is classified below and the completion step
    // still runs.
    response = try {
        // A null api gives a null AppResult to ApiResponse.create.
        val apiResult = action.api?.invoke() as AppResult<List<ActionCommentDataEntity>>?
        ApiResponse.create(apiResult)
    } catch (throwable: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }


    // appResult stays null for empty and error responses, so the completion step then carries null
    // data.
    var appResult: AppResult<List<ActionCommentDataEntity>>? = null
    when (response) {
        is ApiEmptyResponse -> {
        }
        is ApiErrorResponse -> {
            // An error response is logged, then dispatched as an error built from its exception.
            L.e("出错数据", response.toString())
            val resultData = ResultData.error<Nothing>((response as ApiErrorResponse<List<ActionCommentDataEntity>>).exception)
            when (resultData.requestStatus) {
                RequestStatus.START -> {
                    mInterface?.showCommentLoading()
                }
                RequestStatus.COMPLETE -> {
                    mInterface?.hiddenCommentLoading()
                }
                RequestStatus.SUCCESS -> {
                    ToastUtils.showShort("举报评论成功")
                }
                RequestStatus.ERROR -> {
                    val error = resultData.error
                    ToastUtils.showShort(error?.errorMsg)
                }
            }
        }
        is ApiSuccessResponse -> {
            val tempData = (response as ApiSuccessResponse<List<ActionCommentDataEntity>>).body
            // The transformer is optional; when it is null or returns null, appResult is null and
            // nothing is saved to the cache.
            appResult = action.transformer?.invoke(tempData) as AppResult<List<ActionCommentDataEntity>>?
            if (appResult != null) {
                // Any non-null result is saved, whatever its code, and the save finishes on
                // Dispatchers.IO before a status is dispatched.
                action.mSaveCache?.let { function ->
                    withContext(Dispatchers.IO) {
                        function(appResult)
                    }
                }
            }
            // The switch reads code, while the fallback branch below reads resultCode.
            when (appResult?.code) {
                0 -> {
                    // Network successes use the flag false, while cached ones use true.
                    val resultData = ResultData.success(appResult!!.resultData, false)
                    when (resultData.requestStatus) {
                        RequestStatus.START -> {
                            mInterface?.showCommentLoading()
                        }
                        RequestStatus.COMPLETE -> {
                            mInterface?.hiddenCommentLoading()
                        }
                        RequestStatus.SUCCESS -> {
                            ToastUtils.showShort("举报评论成功")
                        }
                        RequestStatus.ERROR -> {
                            val error = resultData.error
                            ToastUtils.showShort(error?.errorMsg)
                        }
                    }
                }
                -1, 488888888 -> {
                    // Both codes are reported with error code -1 and the server's resultMessage.
                    val resultData = ResultData.error<Nothing>(AppException(-1, appResult?.resultMessage))
                    when (resultData.requestStatus) {
                        RequestStatus.START -> {
                            mInterface?.showCommentLoading()
                        }
                        RequestStatus.COMPLETE -> {
                            mInterface?.hiddenCommentLoading()
                        }
                        RequestStatus.SUCCESS -> {
                            ToastUtils.showShort("举报评论成功")
                        }
                        RequestStatus.ERROR -> {
                            val error = resultData.error
                            ToastUtils.showShort(error?.errorMsg)
                        }
                    }
                }
                else -> {
                    // With a null appResult, its code is null and matches neither case above, so
                    // it lands here with error code -100 and a null message.
                    val resultData = ResultData.error<Nothing>(
                        AppException(
                            appResult?.resultCode ?: -100,
                            appResult?.resultMessage
                        )
                    )
                    when (resultData.requestStatus) {
                        RequestStatus.START -> {
                            mInterface?.showCommentLoading()
                        }
                        RequestStatus.COMPLETE -> {
                            mInterface?.hiddenCommentLoading()
                        }
                        RequestStatus.SUCCESS -> {
                            ToastUtils.showShort("举报评论成功")
                        }
                        RequestStatus.ERROR -> {
                            val error = resultData.error
                            ToastUtils.showShort(error?.errorMsg)
                        }
                    }
                }
            }
        }
    }
    // Whichever branch ran, this completion dispatch runs last and carries appResult's data, or
    // null.
    val completeData = ResultData.complete<List<ActionCommentDataEntity>?>(appResult?.resultData)
    when (completeData.requestStatus) {
        RequestStatus.START -> {
            mInterface?.showCommentLoading()
        }
        RequestStatus.COMPLETE -> {
            mInterface?.hiddenCommentLoading()
        }
        RequestStatus.SUCCESS -> {
            ToastUtils.showShort("举报评论成功")
        }
        RequestStatus.ERROR -> {
            val error = completeData.error
            ToastUtils.showShort(error?.errorMsg)
        }
    }
}
