/*
 * Publishes an article for ArtDetailViewModel and reports the outcome through onSuccess and
 * onFail. A cached result from action.mLoadCache ends the call early when its mapped value is
 * already available. Otherwise a start marker is dispatched, action.api is called and wrapped in
 * an ApiResponse, and a successful body goes through action.transformer before being saved with
 * action.mSaveCache. A successful response is then mapped by its result code to a success or error
 * ResultData, and a completion ResultData is dispatched at the end. At each dispatch, a SUCCESS
 * status whose data is a String other than "0" binds the article's talk list to that id via
 * bindingTalkId before onSuccess runs.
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
 * 发布文章请求
 */
suspend fun ArtDetailViewModel.publishRequestData(
    action: RequestAction<AppResult<*>?, AppResult<*>?>,
    article: ArticleBean,
    onSuccess: (Any?) -> Unit,
    onFail: (AppException?) -> Unit
) {
    //第一次加载缓存数据
    val cacheResult = action.mLoadCache?.invoke()
    if (null != cacheResult) {
        // The cached LiveData must already hold a value; the !! assertion throws
        // NullPointerException otherwise.
        val cacheResultLiveData = cacheResult.value!!
        val result = cacheResultLiveData.resultData
        val data = MutableLiveData(result)
        val transform = Transformations.map(data) { ResultData.success(it, true) }
        // The cached path ends here only when the mapped LiveData already exposes a value;
        // otherwise execution falls through to the network request.
        if (null != transform.value) {
            val value = transform.value as ResultData<Any?>
            if (value.requestStatus == RequestStatus.SUCCESS) {
                value.data?.let {
                    // The data must be a String or the cast throws ClassCastException; any value
                    // other than "0" is passed to bindingTalkId as the id.
                    if (it as String != "0") {
                        article.talkLists?.apply {
                            if (isNotEmpty()) {
                                //关联话题
                                bindingTalkId(it, article.getTalkSplitStr())
                            }
                        }
                    }
                }
                // onSuccess is always given null, never the response data.
                onSuccess.invoke(null)
            } else if (value.requestStatus == RequestStatus.ERROR) {
                onFail.invoke(value.error)
            }
            return
        }
    }

    //没有缓存数据,设置数据开始加载
    val start = ResultData.start<Any?>()
    // The start marker goes through the same status dispatch as the other results, so callbacks
    // fire here only if ResultData.start reports SUCCESS or ERROR.
    if (start.requestStatus == RequestStatus.SUCCESS) {
        start.data?.let {
            if (it as String != "0") {
                article.talkLists?.apply {
                    if (isNotEmpty()) {
                        //关联话题
                        bindingTalkId(it, article.getTalkSplitStr())
                    }
                }
            }
        }
        onSuccess.invoke(null)
    } else if (start.requestStatus == RequestStatus.ERROR) {
        onFail.invoke(start.error)
    }

    val response: ApiResponse<AppResult<*>> = try {
        //请求接口数据
        ApiResponse.create(action.api?.let { it.invoke() })
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine's cancellation still propagates instead of
        // becoming an error response.
        throw e
    } catch (throwable: Throwable) {
        // Failures thrown by the API call other than cancellation are turned into an error
        // response instead of being rethrown, so the caller reaches the callbacks.
        ApiResponse.create(ExceptionHandle.handleException(throwable))
    }
    var result: AppResult<*>?

    when (response) {
        is ApiSuccessResponse -> {
            // A missing transformer leaves result null, which skips cache saving and sends the
            // code dispatch below to its else branch.
            result = action.transformer?.invoke(response.body)
            if (null != result) {
                //数据替换完后存储缓存
                action.mSaveCache?.let {
                    // The cache write runs on Dispatchers.IO, and the request does not continue
                    // until it finishes.
                    withContext(Dispatchers.IO) {
                        it.invoke(result)
                    }
                }
            }
        }
        is ApiEmptyResponse -> {
            result = null
        }
        is ApiErrorResponse -> {
            L.e("出错数据", response.toString())
            val e = response.exception
            val errorSet = ResultData.error<Any?>(e)
            if (errorSet.requestStatus == RequestStatus.SUCCESS) {
                errorSet.data?.let {
                    if (it as String != "0" && article.talkLists?.isNotEmpty() == true) {
                        //关联话题
                        bindingTalkId(it, article.getTalkSplitStr())
                    }
                }
                onSuccess.invoke(null)
            } else if (errorSet.requestStatus == RequestStatus.ERROR) {
                onFail.invoke(errorSet.error)
            }
            // Clearing result makes the final completion carry null data.
            result = null
        }
    }

    // 只有请求成功时才按返回码分发结果
    if (response is ApiSuccessResponse) {
        // Only code 0 counts as success. For example, code 7 with a null resultCode yields
        // AppException(-100, resultMessage), while -1 and 488888888 both yield code -1.
        when (result?.code) {
            0 -> {
                ResultData.success(result!!.resultData, false)
            }
            -1,
            488888888 -> {
                ResultData.error(
                    AppException(
                        -1,
                        result?.resultMessage
                    )
                )
            }
            else -> {
                ResultData.error(
                    AppException(
                        result?.resultCode ?: -100,
                        result?.resultMessage
                    )
                )
            }
        }.apply {
            when (requestStatus) {
                RequestStatus.SUCCESS -> {
                    data?.let {
                        if (it as String != "0") {
                            if (article.talkLists?.isNotEmpty() == true) {
                                //关联话题
                                bindingTalkId(it, article.getTalkSplitStr())
                            }
                        }
                    }
                    onSuccess.invoke(null)
                }
                RequestStatus.ERROR -> {
                    onFail.invoke(error)
                }
                else -> {}
            }
        }
    }

    //全部完成
    ResultData.complete<Any>(data = result?.resultData).apply {
        // This completion dispatch runs after every response kind, including errors and empty
        // bodies, so callbacks may run again here after an earlier dispatch.
        when (requestStatus) {
            RequestStatus.SUCCESS -> {
                data?.let {
                    if (it as String != "0") {
                        if (article.talkLists?.isNotEmpty() == true) {
                            //关联话题
                            bindingTalkId(it, article.getTalkSplitStr())
                        }
                    }
                }
                onSuccess.invoke(null)
            }
            RequestStatus.ERROR -> {
                onFail.invoke(error)
            }
            else -> {}
        }
    }

}
