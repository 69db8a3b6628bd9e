/*
 * Runs one like or unlike request for the comment at a given position and applies each outcome to
 * that list item. If the action can load a cache, the cached result is mapped and, when the mapped
 * value is non-null, handled on its own before returning early. Otherwise a start-state ResultData
 * is checked, then action.api is called and wrapped in an ApiResponse whose body goes through
 * action.transformer, may be cached on the IO dispatcher, and is turned into a status by its code.
 * A final complete-state ResultData is checked last. Every check either toggles is_like and
 * like_num on the CommentModel in commentListView.mShowList and notifies mAdapter at that
 * position, or shows the error message as a short toast.
 */
package com.ralnenor.module_main.view.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_common.model.CommentModel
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

/**
 * likeAction 0 means like; every other value, null included, takes the unlike path, setting
 * is_like to 0 and lowering like_num by one.
 */
suspend fun commentLikeRequest(action: RequestAction<AppResult<*>, AppResult<*>>, commentListView: CommentListView, position: Int, likeAction: Int?) {
    /**
     * 加载缓存数据
     * 判断是否有缓存的方法，并且缓存的数据不能为空
     */
    action.mLoadCache?.invoke()?.let { cache ->
        var resultData = Transformations.map(MutableLiveData(cache.value!!.resultData), CommentLikeResultMapper).value

        /**
         * 如果有缓存数据，把缓存数据返回给UI后结束，不再请求网络
         */
        if (resultData != null) {
            when (resultData.requestStatus) {
                // Only a CommentModel at that position is changed; any other item type is left as
                // it is and the adapter is not notified.
                RequestStatus.SUCCESS -> commentListView.mShowList[position].let {
                    if (it is CommentModel) {
                        val like_num: Int = it.like_num

                        // With likeAction 0, is_like 1 and like_num 5 becomes 6; otherwise
                        // is_like 0 and 5 becomes 4.
                        it.is_like = if (likeAction == 0) 1 else 0

                        if (likeAction != 0) {
                            it.like_num = like_num - 1
                            // Notifying just this position redraws the one row whose count and
                            // like state changed.
                            commentListView.mAdapter.notifyItemChanged(position)
                        } else {
                            it.like_num = like_num + 1
                            commentListView.mAdapter.notifyItemChanged(position)
                        }
                    }
                }
                RequestStatus.ERROR ->
                    ToastUtils.showShort(resultData.error?.errorMsg)
                else -> {}
            }
            return
        }
    }

    /**
     * 如果没有缓存数据，直接把状态置为加载中
     */
    var resultData = ResultData.start<Any?>()

    // Whatever status start() carries is acted on here, before the network call is made.
    when (resultData.requestStatus) {
        RequestStatus.SUCCESS -> commentListView.mShowList[position].let {
            if (it is CommentModel) {
                val like_num: Int = it.like_num

                it.is_like = if (likeAction == 0) 1 else 0

                if (likeAction != 0) {
                    it.like_num = like_num - 1
                    commentListView.mAdapter.notifyItemChanged(position)
                } else {
                    it.like_num = like_num + 1
                    commentListView.mAdapter.notifyItemChanged(position)
                }
            }
        }
        RequestStatus.ERROR ->
            ToastUtils.showShort(resultData.error?.errorMsg)
        else -> {}
    }

    //请求网络
    val apiResponse: ApiResponse<AppResult<*>> = try {
        // A null action.api hands null to ApiResponse.create.
        ApiResponse.create(action.api?.invoke())
    } catch (ex: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops, instead of being turned into an
        // error toast like the other throwables below.
        throw ex
    } catch (ex: Throwable) {
        // Any other throwable is turned into an error response instead of
        // escaping.
        ApiResponse.create<AppResult<*>>(ExceptionHandle.handleException(ex))
    }

    /**
     * 对返回值Result<Any> 进行二次处理
     */
    val result: AppResult<*>? = when (apiResponse) {
        is ApiSuccessResponse -> {
            // With no transformer, resultMap is null, so nothing is cached and the code checks
            // below fall through to the -100 error.
            val resultMap: AppResult<*>? = action.transformer?.invoke(apiResponse.body)

            //如果配置了备份缓存，则进行缓存数据
            val saveCache = action.mSaveCache
            if (resultMap != null && saveCache != null) {
                // withContext suspends until saving ends, so the save runs on the IO dispatcher
                // and the item update below only happens after it.
                withContext(Dispatchers.IO) {
                    /**
                     * 保存本地数据
                     */
                    saveCache.invoke(resultMap)
                }
            }

            /**
             * 根据返回的code 创建不同状态的ResultData
             */
            var codeData = if (resultMap != null && resultMap.code == 0) {
                // Code 0 is the only success case; its resultData is kept and the flag is false,
                // unlike the true set by CommentListResultMapper.
                ResultData.success<Any?>(resultMap.resultData, false)
            } else if (resultMap?.code == -1 || resultMap?.code == 488888888) {
                // Codes -1 and 488888888 both become an error with code -1 and the server's
                // resultMessage.
                ResultData.error<Any?>(AppException(-1, resultMap?.resultMessage))
            } else {
                // Any other code takes resultCode instead; a null resultMap gives
                // AppException(-100, null), since resultMap?.code == -1 is then false.
                ResultData.error<Any?>(AppException(resultMap?.resultCode ?: -100, resultMap?.resultMessage))
            }

            when (codeData.requestStatus) {
                // Each toggle reads like_num as it stands when it runs, so it builds on any change
                // an earlier step of this function already made.
                RequestStatus.SUCCESS -> commentListView.mShowList[position].let {
                    if (it is CommentModel) {
                        val like_num: Int = it.like_num

                        it.is_like = if (likeAction == 0) 1 else 0

                        if (likeAction != 0) {
                            it.like_num = like_num - 1
                            commentListView.mAdapter.notifyItemChanged(position)
                        } else {
                            it.like_num = like_num + 1
                            commentListView.mAdapter.notifyItemChanged(position)
                        }
                    }
                }
                RequestStatus.ERROR ->
                    ToastUtils.showShort(codeData.error?.errorMsg)
                else -> {}
            }

            // resultMap becomes result, which feeds the complete-state data at the end; empty and
            // error responses give null instead.
            resultMap
        }
        is ApiEmptyResponse ->
            null
        is ApiErrorResponse -> {
            /**
             * 请求出现问题，打印日志
             */
            L.e(
                "出错数据",
                apiResponse.toString()
            )

            /**
             * 创建错误状态的ResultData
             */
            var errorData = ResultData.error<Nothing>(apiResponse.exception)
            // Here the state comes from apiResponse.exception, and notifyItemChanged runs once
            // after either count change rather than in each branch.
            when (errorData.requestStatus) {
                RequestStatus.SUCCESS ->
                    commentListView.mShowList[position].let {
                        if (it is CommentModel) {
                            val like_num: Int = it.like_num

                            it.is_like = if (likeAction == 0) 1 else 0

                            if (likeAction != 0) {
                                it.like_num = like_num - 1
                            } else {
                                it.like_num = like_num + 1
                            }
                            commentListView.mAdapter.notifyItemChanged(position)
                        }
                    }
                RequestStatus.ERROR -> ToastUtils.showShort(errorData.error?.errorMsg)
                else -> {}
            }
            // A null result means ResultData.complete receives null resultData below.
            null
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * 通过抽象类的result 创建完成状态的ResultData
     */
    when (val completeData = ResultData.complete(result?.resultData)) {
        is ResultData<*> -> when (completeData.requestStatus) {
            // This last check runs on every path that reaches the network call, whether the
            // response was a success, empty or an error.
            RequestStatus.ERROR ->
                ToastUtils.showShort(completeData.error?.errorMsg)
            RequestStatus.SUCCESS -> commentListView.mShowList[position].let {
                if (it is CommentModel) {
                    val like_num: Int = it.like_num

                    it.is_like = if (likeAction == 0) 1 else 0

                    if (likeAction != 0) {
                        it.like_num = like_num - 1
                        commentListView.mAdapter.notifyItemChanged(position)
                    } else {
                        it.like_num = like_num + 1
                        commentListView.mAdapter.notifyItemChanged(position)
                    }
                }
            }
            else -> {}
        }
    }
}
