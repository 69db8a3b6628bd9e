/*
 * Loads one page of posts for ProduceCenterViewModel through a RequestAction and reports each
 * stage as a call to onLoadListSuccess or onLoadError. If mLoadCache returns something, that
 * cached data is reported and the load ends. Otherwise a start stage, the HTTP call from
 * action.api and a complete stage each build a ResultData and pass it through the same status
 * switch. The network body is mapped by action.transformer and saved through mSaveCache on the IO
 * dispatcher, and its code decides between success and error. Wherever data is reported,
 * topicStatus "2" selects unPassPostListByUserCovert and any other value selects
 * postListByUserCovert.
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
import com.ralnenor.module_community.net.postListByUserCovert
import com.ralnenor.module_community.net.unPassPostListByUserCovert
import com.ralnenor.module_community.net.entiy.PostPageEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * action supplies an optional cache loader, api call, transformer and cache saver, and any of them
 * may be null; when api is null, ApiResponse.create receives null.
 */
internal suspend fun ProduceCenterViewModel.loadDataRequest(
    action: RequestAction<AppResult<PostPageEntity>?, AppResult<PostPageEntity>?>,
    topicStatus:String
) {
    // A non-null return from mLoadCache counts as a cache hit; its value is unwrapped with !!, so
    // a hit whose value is null throws a NullPointerException.
    action.mLoadCache?.invoke()?.apply {
        // Inside this inner apply, value is this new MutableLiveData's value, a success ResultData
        // flagged true, so the null check below passes on every hit.
        MutableLiveData(ResultData.success(value!!.resultData, true)).apply {
            //加载缓存，无论成功或者失败回调onLoadSuccess或者onLoadError
            if (value != null) {
                when (value?.requestStatus) {
                    RequestStatus.SUCCESS -> {
                        if (value?.data != null) {
                            // Topic status "2" converts the content with
                            // unPassPostListByUserCovert, and every later stage makes the same
                            // choice.
                            if(topicStatus == "2"){
                                onLoadListSuccess(unPassPostListByUserCovert(topicStatus, value?.data!!.content))
                            }else{
                                onLoadListSuccess(postListByUserCovert(topicStatus, value?.data!!.content))
                            }
                        }
                    }
                    RequestStatus.ERROR -> {
                        onLoadError(value?.error?.errCode, value?.error?.errorMsg)
                    }
                    else -> {}
                }
                // This return leaves the whole function, so a cache hit skips the start stage, the
                // HTTP call and the complete stage.
                return
            }
        }
    }

    //开始请求
    ResultData.start<PostPageEntity>().run {
        // Only SUCCESS with non-null data or ERROR reaches a callback; any other status falls into
        // the empty else branch.
        when (this.requestStatus) {
            RequestStatus.SUCCESS -> {
                if (this.data != null) {
                    if(topicStatus == "2"){
                        onLoadListSuccess(unPassPostListByUserCovert(topicStatus, this.data!!.content))
                    }else{
                        onLoadListSuccess(postListByUserCovert(topicStatus, this.data!!.content))
                    }
                }
            }
            RequestStatus.ERROR -> {
                onLoadError(this.error?.errCode, this.error?.errorMsg)
            }
            else -> {}
        }
        // return@run ends only this lambda, so execution always goes on to the HTTP request.
        return@run
    }

    //http请求
    var result:AppResult<PostPageEntity>? = null
    (try {
        // Any throw from the api call other than cancellation is turned into an error response,
        // so failures reach ApiErrorResponse instead of escaping.
        ApiResponse.create<AppResult<PostPageEntity>?>(action.api?.invoke())
    } catch (e: Throwable) {
        // Cancellation is rethrown so that the coroutine can stop, rather than having the cancel
        // reported as a load error.
        if (e is CancellationException) throw e
        ApiResponse.create<AppResult<PostPageEntity>?>(ExceptionHandle.handleException(e))
    }).apply {
        when (this) {
            is ApiEmptyResponse -> {

            }
            is ApiSuccessResponse -> {
                // With no transformer, result stays null and the code switch below takes its else
                // branch.
                result = action.transformer?.invoke(this.body)
                result?.apply {
                    // The result is saved before it is reported, and withContext suspends this
                    // function until the save on the IO dispatcher finishes.
                    action.mSaveCache?.let { saveCache ->
                        //保存缓存
                        withContext(Dispatchers.IO){
                            saveCache.invoke(this@apply)
                        }
                    }
                }

                // Code 0 succeeds with the cache flag false. Codes -1 and 488888888 both become an
                // error with errCode -1. Any other code, or a null result, becomes an error with
                // resultCode, or -100 when resultCode is null; for example, a null result gives
                // errCode -100 and a null message.
                when (result?.code) {
                    0 -> {
                        //获取
                        ResultData.success(result!!.resultData, false)
                    }
                    -1, 488888888 -> {
                        //返回错误信息
                        ResultData.error<PostPageEntity>(
                            AppException(
                                -1, result?.resultMessage
                            )
                        )
                    }
                    else -> {
                        //返回错误信息
                        ResultData.error<PostPageEntity>(
                            AppException(
                                result?.resultCode ?: -100, result?.resultMessage
                            )
                        )
                    }
                }.run {
                    when (this.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            if (this.data != null) {
                                if(topicStatus == "2"){
                                    onLoadListSuccess(unPassPostListByUserCovert(topicStatus, this.data!!.content))
                                }else{
                                    onLoadListSuccess(postListByUserCovert(topicStatus, this.data!!.content))
                                }
                            }
                        }
                        RequestStatus.ERROR -> {
                            onLoadError(this.error?.errCode, this.error?.errorMsg)
                        }
                        else -> {}
                    }
                }
            }
            is ApiErrorResponse -> {
                // The error response is logged, and then its exception is dispatched as an error
                // ResultData.
                L.e("出错数据", this.toString())
                ResultData.error<PostPageEntity>(this.exception).run {
                    when (this.requestStatus) {
                        RequestStatus.SUCCESS -> {
                            if (this.data != null) {
                                if(topicStatus == "2"){
                                    onLoadListSuccess(unPassPostListByUserCovert(topicStatus, this.data!!.content))
                                }else{
                                    onLoadListSuccess(postListByUserCovert(topicStatus, this.data!!.content))
                                }
                            }
                        }
                        RequestStatus.ERROR -> {
                            onLoadError(this.error?.errCode, this.error?.errorMsg)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    //结束请求
    ResultData.complete(result?.resultData).run {
        when (this.requestStatus) {
            RequestStatus.SUCCESS -> {
                if (this.data != null) {
                    if(topicStatus == "2"){
                        onLoadListSuccess(unPassPostListByUserCovert(topicStatus, this.data!!.content))
                    }else{
                        onLoadListSuccess(postListByUserCovert(topicStatus, this.data!!.content))
                    }
                }
            }
            RequestStatus.ERROR -> {
                onLoadError(this.error?.errCode, this.error?.errorMsg)
            }
            else -> {}
        }
        return@run
    }
}
