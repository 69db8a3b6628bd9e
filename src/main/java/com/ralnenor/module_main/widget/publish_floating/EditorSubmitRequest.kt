/*
 * Submits an article edit through a RequestAction and reports the outcome through onSuccess or
 * onFail on the UI thread. It first asks the action's cache loader, and a non-null mapped cache
 * result finishes the request without touching the api. Otherwise it reports the start status,
 * calls the action's api, maps the raw response through the action's transformer, saves the mapped
 * result on the IO dispatcher and branches on its code. Every success report binds the model's
 * talk ids before onSuccess when talkLists is non-empty, and a final complete status is reported
 * after the api call.
 */
package com.ralnenor.module_main.widget.publish_floating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralnenor.lib_base.utils.runOnUiThread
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
import com.ralnenor.module_main.model.ArticleBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * onSuccess and onFail are only ever invoked through runOnUiThread, never directly on the calling
 * coroutine.
 */
suspend fun editorSubmitRequest(
    action: RequestAction,
    model: ArticleBean,
    onSuccess: (() -> Unit),
    onFail: ((error: AppException?) -> Unit)
) {
    //缓存数据
    action.mLoadCache?.invoke()?.let {
        // it.value must be non-null here; the cached resultData is wrapped in a fresh LiveData so
        // CacheResultMapper can turn it into a result carrying a request status.
        val data = it.value!!.resultData
        val cacheData = Transformations.map(MutableLiveData(data), CacheResultMapper)
        cacheData.value?.let {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // Talk ids are bound only for a non-empty talk list, keyed by the model's
                // global_id, and this runs on the calling coroutine before onSuccess is posted.
                if (!model.talkLists.isNullOrEmpty()) {
                    PublishRequest.bindingTalkId(
                        model.global_id.toString(),
                        model.getTalkSplitStr()
                    )
                }
                runOnUiThread { onSuccess.invoke() }
            } else if (it.requestStatus == RequestStatus.ERROR) {
                // A status other than SUCCESS or ERROR calls no callback but still ends the
                // request through the return below.
                runOnUiThread(EditorSubmitFailRunnable(it, onFail))
            }
            // A cached result ends the request without calling the api
            return
        }
    }

    // Reports the start status with the same SUCCESS/ERROR handling; return@apply only leaves this
    // block, so the api call below always follows.
    ResultData.start().apply {
        if (this.requestStatus == RequestStatus.SUCCESS) {
            if (!model.talkLists.isNullOrEmpty()) {
                PublishRequest.bindingTalkId(model.global_id.toString(), model.getTalkSplitStr())
            }
            runOnUiThread { onSuccess.invoke() }
            return@apply
        }
        if (this.requestStatus == RequestStatus.ERROR) {
            runOnUiThread(EditorSubmitFailRunnable(this, onFail))
            return@apply
        }
    }

    var result: AppResult? = null
    val response = try {
        // Any throwable from the api call is turned into a response through ExceptionHandle
        // instead of escaping this function.
        ApiResponse.create(action.api?.invoke())
    } catch (throwable: Throwable) {
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    // An empty response leaves result null, so only the final complete step below runs, with null
    // data.
    when (response) {
        is ApiEmptyResponse -> {}
        is ApiSuccessResponse -> {
            // A null transformer or a null mapped result leaves result null, which skips the cache
            // save and falls to the else branch below.
            result = action.transformer?.invoke((response as ApiSuccessResponse).body)
            if (result != null && action.mSaveCache != null) {
                // The cache save runs on the IO dispatcher and this coroutine waits for it before
                // branching on the code.
                withContext(Dispatchers.IO) {
                    action.mSaveCache!!.invoke(result)
                }
            }

            // Example: code 0 with resultData d becomes ResultData.success(d, false); code -1 and
            // code 488888888 both become an AppException with code -1 and the server message.
            when (result?.code) {
                -1 -> {
                    kotlin.run {
                        val errorMsg = result?.resultMessage
                        val data = ResultData.error(AppException(-1, errorMsg))
                        data.apply {
                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                if (!model.talkLists.isNullOrEmpty()) {
                                    PublishRequest.bindingTalkId(
                                        model.global_id.toString(),
                                        model.getTalkSplitStr()
                                    )
                                }
                                runOnUiThread { onSuccess.invoke() }
                                return@run
                            }
                            if (this.requestStatus == RequestStatus.ERROR) {
                                runOnUiThread(EditorSubmitFailRunnable(this, onFail))
                                return@run
                            }
                        }
                    }
                }
                488888888 -> {
                    kotlin.run {
                        val data =
                            ResultData.error(AppException(-1, result?.resultMessage))
                        data.apply {
                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                if (!model.talkLists.isNullOrEmpty()) {
                                    PublishRequest.bindingTalkId(
                                        model.global_id.toString(),
                                        model.getTalkSplitStr()
                                    )
                                }
                                runOnUiThread { onSuccess.invoke() }
                                return@run
                            }
                            if (this.requestStatus == RequestStatus.ERROR) {
                                runOnUiThread(EditorSubmitFailRunnable(this, onFail))
                                return@run
                            }
                        }
                    }
                }
                0 -> {
                    kotlin.run {
                        // result is non-null here because a null result has a null code and cannot
                        // match 0.
                        ResultData.success(result!!.resultData, false).apply {
                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                if (!model.talkLists.isNullOrEmpty()) {
                                    PublishRequest.bindingTalkId(
                                        model.global_id.toString(),
                                        model.getTalkSplitStr()
                                    )
                                }
                                runOnUiThread { onSuccess.invoke() }
                                return@run
                            }
                            if (this.requestStatus == RequestStatus.ERROR) {
                                runOnUiThread(EditorSubmitFailRunnable(this, onFail))
                                return@run
                            }
                        }
                    }
                }
                else -> {
                    // Any other code, or a null result, is reported with resultCode, falling back
                    // to -100 when result is null; e.g. a null transform yields AppException(-100,
                    // null).
                    kotlin.run {
                        val data = ResultData.error(
                            AppException(
                                result?.resultCode ?: -100, result?.resultMessage
                            )
                        )
                        data.apply {
                            if (this.requestStatus == RequestStatus.SUCCESS) {
                                if (!model.talkLists.isNullOrEmpty()) {
                                    PublishRequest.bindingTalkId(
                                        model.global_id.toString(),
                                        model.getTalkSplitStr()
                                    )
                                }
                                runOnUiThread { onSuccess.invoke() }
                                return@run
                            }
                            if (this.requestStatus == RequestStatus.ERROR) {
                                runOnUiThread(EditorSubmitFailRunnable(this, onFail))
                                return@run
                            }
                        }
                    }
                }
            }
        }
        is ApiErrorResponse -> {
            kotlin.run {
                // Logs the raw error response before its exception is handed to onFail.
                L.e("出错数据", response.toString())
                val data = ResultData.error((response as ApiErrorResponse).exception)
                data.apply {
                    if (this.requestStatus == RequestStatus.SUCCESS) {
                        if (!model.talkLists.isNullOrEmpty()) {
                            PublishRequest.bindingTalkId(
                                model.global_id.toString(),
                                model.getTalkSplitStr()
                            )
                        }
                        runOnUiThread { onSuccess.invoke() }
                        return@run
                    }
                    if (this.requestStatus == RequestStatus.ERROR) {
                        runOnUiThread(EditorSubmitFailRunnable(this, onFail))
                        return@run
                    }
                }
            }
        }
    }
    // The branches above only leave their run blocks, so this complete step is reached after every
    // api outcome, with the mapped resultData or null.
    ResultData.complete(result?.resultData).apply {
        if (this.requestStatus == RequestStatus.SUCCESS) {
            if (!model.talkLists.isNullOrEmpty()) {
                PublishRequest.bindingTalkId(model.global_id.toString(), model.getTalkSplitStr())
            }
            runOnUiThread { onSuccess.invoke() }
            return@apply
        }
        if (this.requestStatus == RequestStatus.ERROR) {
            runOnUiThread(EditorSubmitFailRunnable(this, onFail))
            return@apply
        }
    }
}
