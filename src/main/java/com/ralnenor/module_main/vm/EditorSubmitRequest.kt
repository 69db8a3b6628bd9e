/*
 * Runs one editor submission as a suspend flow. A cached result ends the flow early; otherwise the
 * action's api lambda is called and wrapped as an ApiResponse. A success response is then
 * transformed, optionally cached on the IO dispatcher, and turned into a ResultData according to
 * its code. After each ResultData is built, a SUCCESS status binds topics and calls onSuccess, an
 * ERROR status calls onFail, and any other status does nothing. A final complete ResultData is
 * checked the same way after the response branch.
 */
package com.ralnenor.module_main.vm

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
import com.ralnenor.module_main.model.ArticleBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * The action supplies the cache loader, api call, transformer and cache saver; the viewModel only
 * receives topic bindings.
 */
class EditorSubmitRequest(private val action: RequestAction<AppResult<*>?, AppResult<*>?>,
                          private val viewModel: ArtDetailViewModel,
                          private val model: ArticleBean,
                          private val isPublish: Boolean,
                          private val onSuccess: () -> Unit,
                          private val onFail: (AppException?) -> Unit) {
    /**
     * 话题列表不为空时手动绑定话题
     *
     * 稿件编辑且未发布时用 nd_global_id（稿件所存的草稿），否则用 global_id
     */
    private fun bindTalkIdIfNeeded() {
        // Nothing is bound when talkLists is null or empty, yet the success callback still runs
        // after this returns.
        if(!model.talkLists.isNullOrEmpty()) {
            // nd_global_id (the draft a manuscript edit is kept in) when a manuscript edit is
            // saved without publishing; otherwise global_id, which holds a draft edit's own id.
            val id = if (isPublish || !model.isGaoJianEdit) {
                model.global_id
            } else {
                model.nd_global_id
            }
            viewModel.bindingTalkId("$id", model.getTalkSplitStr())
        }
    }

    /**
     * 先读本地缓存，再请求接口并按结果回调
     */
    suspend fun run() {
        // A non-null loader result whose mapped value is also non-null ends run here, so the api
        // lambda is never called on a cache hit.
        action.mLoadCache?.invoke()?.let {
            val resultData = it.value!!.resultData
            // If the mapped value is null, control falls through to the network request below.
            Transformations.map(MutableLiveData(resultData),EditorSubmitCacheMapper).let { result->
                if (result.value != null) {
                    val rs = result.value!!
                    if(rs.requestStatus == RequestStatus.SUCCESS){
                        bindTalkIdIfNeeded()
                        onSuccess.invoke()
                    }else if(rs.requestStatus == RequestStatus.ERROR){
                        onFail.invoke(rs.error)
                    }
                    return@run
                }
            }
        }
        // The start status goes through the same check as every later ResultData; only SUCCESS or
        // ERROR fire a callback.
        var act: ResultData<*> = ResultData.start<AppResult<*>>()
        if (act.requestStatus == RequestStatus.SUCCESS) {
            bindTalkIdIfNeeded()
            onSuccess.invoke()
        } else if (act.requestStatus == RequestStatus.ERROR) {
            onFail.invoke(act.error)
        }

        // Any throwable from the API call other than cancellation, including a null api lambda,
        // is turned into an ApiResponse instead of escaping run().
        val apiResponse = try {
            ApiResponse.create(action.api?.invoke())
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation reaches the caller instead of being reported
            // through onFail.
            throw e
        } catch (e: Throwable) {
            ApiResponse.create(ExceptionHandle.handleException(e))
        }

        // Stays null unless the success branch's transformer yields a value; complete() below gets
        // its resultData or null.
        var response: AppResult<*>? = null
        // An empty response fires no callback here; only the complete() check at the end runs for
        // it.
        when(apiResponse) {
            is ApiEmptyResponse -> {

            }
            is ApiErrorResponse -> {
                L.e("出错数据",apiResponse.toString())
                var result = ResultData.error<Any>(apiResponse.exception)
                if (result.requestStatus == RequestStatus.SUCCESS) {
                    bindTalkIdIfNeeded()
                    onSuccess.invoke()
                } else if (result.requestStatus == RequestStatus.ERROR) {
                    onFail.invoke(result.error)
                }
            }
            is ApiSuccessResponse -> {
                // A null transformer or null result leaves response null, which skips caching and
                // reaches the last else branch: a null code matches neither 0, -1 nor 488888888,
                // so the error becomes AppException(-100, null).
                response = action.transformer?.invoke(apiResponse.body)
                //执行缓存
                if (response != null) {
                    action.mSaveCache?.let {
                        // The cache write runs on the IO dispatcher and finishes before any
                        // callback below.
                        withContext(Dispatchers.IO){
                            EditorSubmitCacheSave(it,response,this@EditorSubmitRequest).save()
                        }
                    }
                }

                if (response?.code == 0) {
                    val result = ResultData.success(response?.resultData, false)
                    if (result.requestStatus == RequestStatus.SUCCESS) {
                        bindTalkIdIfNeeded()
                        onSuccess.invoke()
                    } else if (result.requestStatus == RequestStatus.ERROR) {
                        onFail.invoke(result.error)
                    }
                } else if (response?.code == -1 || response?.code == 488888888) {
                    val result = ResultData.error<Any>(AppException(-1,response?.resultMessage))
                    if (result.requestStatus == RequestStatus.SUCCESS) {
                        bindTalkIdIfNeeded()
                        onSuccess.invoke()
                    } else if (result.requestStatus == RequestStatus.ERROR) {
                        onFail.invoke(result.error)
                    }
                } else {
                    var result = ResultData.error<Any>(AppException(response?.resultCode ?: -100,response?.resultMessage))
                    if (result.requestStatus == RequestStatus.SUCCESS) {
                        bindTalkIdIfNeeded()
                        onSuccess.invoke()
                    } else if (result.requestStatus == RequestStatus.ERROR) {
                        onFail.invoke(result.error)
                    }
                }
            }
        }
        // Runs after every branch, including the empty one, so a callback can fire a second time
        // depending on the status complete() yields.
        act = ResultData.complete(response?.resultData)
        if (act.requestStatus == RequestStatus.SUCCESS) {
            bindTalkIdIfNeeded()
            onSuccess.invoke()
        } else if (act.requestStatus == RequestStatus.ERROR) {
            onFail.invoke(act.error)
        }
    }
}
