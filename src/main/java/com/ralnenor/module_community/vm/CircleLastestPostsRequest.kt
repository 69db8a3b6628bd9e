/*
 * Runs one page load of circle posts for CommunityDetailListViewModel and reports the outcome
 * through its onLoadListSuccess and onLoadError callbacks. A RequestAction supplies optional cache
 * loading, the API call, a transformer and cache saving, and a cache hit ends the load without
 * touching the network. Otherwise three results are each wrapped in a ResultData and passed
 * through the same status check: a start marker, the network outcome and a final complete marker.
 * SUCCESS with data converts the posts with postListCovert and delivers them, while ERROR delivers
 * the error code and message. On the first page, follow states for the converted posts are
 * requested before the list is delivered.
 */
package com.ralnenor.module_community.vm

import androidx.lifecycle.LiveData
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
import com.ralnenor.module_community.net.entiy.PostPageEntity
import com.ralnenor.module_community.net.postListCovert

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import me.shouheng.utils.stability.L

/**
 * Suspends only while saving to the cache on the IO dispatcher, so the callbacks run in whatever
 * context the caller uses.
 */
private suspend fun CommunityDetailListViewModel.circleLastestPostsRequest(requestAction: RequestAction<AppResult<PostPageEntity>, AppResult<PostPageEntity>>) {
    val loadCache = requestAction.mLoadCache
    if (loadCache != null) {
        // The cached LiveData must already hold an AppResult, because its value is read at once
        // with !!; its resultData is then wrapped as a success whose second argument is true.
        val dbCache: LiveData<*>? = loadCache.invoke()
        if (dbCache != null) {
            val cacheResult = MutableLiveData(
                ResultData.success(
                    (dbCache.value!! as AppResult<PostPageEntity>).resultData, true
                )
            )
            if (cacheResult.value != null) {
                // A cached result is delivered instead of requesting the network
                val dbData = cacheResult.value!!
                if (dbData.requestStatus == RequestStatus.SUCCESS) {
                    if (dbData.data != null) {
                        val c = postListCovert(
                            dbData.data!!.content
                        )
                        // Follow states are fetched for the converted posts only when pageNumber
                        // is 0; with pageNumber 2 the list goes straight to onLoadListSuccess.
                        if (this.pageNumber == 0) {
                            getUserFollowsByListCP(c)
                        }
                        this.onLoadListSuccess(c)
                    }
                } else if (dbData.requestStatus == RequestStatus.ERROR) {
                    this.onLoadError(
                        dbData.error?.errCode,
                        dbData.error?.errorMsg
                    )
                }
                // Returning here skips the start marker, the network call and the complete marker,
                // so a cache hit produces at most one callback.
                return
            }
        }
    }
    // The start marker goes through the same status check, and a handler runs here only if
    // ResultData.start reports SUCCESS with data or ERROR.
    val dbData = ResultData.start<PostPageEntity>()
    if (dbData.requestStatus == RequestStatus.SUCCESS) {
        if (dbData.data != null) {
            val c = postListCovert(
                dbData.data!!.content
            )
            if (this.pageNumber == 0) {
                getUserFollowsByListCP(c)
            }
            this.onLoadListSuccess(c)
        }
    } else if (dbData.requestStatus == RequestStatus.ERROR) {
        this.onLoadError(
            dbData.error?.errCode,
            dbData.error?.errorMsg
        )
    }
    // Stays null unless a success response is transformed, and it is what the complete marker
    // carries at the end.
    var result: AppResult<PostPageEntity>? = null;
    val response: ApiResponse<AppResult<PostPageEntity>> =
        kotlin.runCatching {
            ApiResponse.create(
                requestAction.api?.invoke()
            )
        }.getOrElse {
            // Cancellation is rethrown so the coroutine stops rather than being turned into an
            // error response; any other throwable becomes an error response through
            // ExceptionHandle.
            if (it is CancellationException) throw it
            ApiResponse.create(
                ExceptionHandle.handleException(it)
            )
        }
    when (response) {
        is ApiSuccessResponse -> {
            // The transformed body is written to the cache only when its code is 0, so results
            // with error codes are not cached.
            result = requestAction.transformer?.invoke(response.body)
            // Saving happens before any callback and waits for the save on the IO dispatcher to
            // finish; a transformer that returns null skips saving.
            if (result != null && result.code == 0) {
                val saveCache = requestAction.mSaveCache
                if (saveCache != null) {
                    withContext(Dispatchers.IO) {
                        saveCache.invoke(result)
                    }
                }
            }
            when {
                // Code 0 is delivered as a success whose second argument is false, the opposite of
                // the cached path.
                result?.code == 0 -> {
                    val result =
                        ResultData.success(result?.resultData, false)
                    if (result.requestStatus == RequestStatus.SUCCESS) {
                        if (result.data != null) {
                            val c = postListCovert(
                                result.data!!.content
                            )
                            if (this.pageNumber == 0) {
                                getUserFollowsByListCP(c)
                            }
                            this.onLoadListSuccess(c)
                        }
                    } else if (result.requestStatus == RequestStatus.ERROR) {
                        this.onLoadError(
                            result.error?.errCode,
                            result.error?.errorMsg
                        )
                    }
                }

                // Codes -1 and 488888888 both become an error with errCode -1 and the server's
                // resultMessage, so code 488888888 reaches onLoadError as -1.
                result?.code == -1 || result?.code == 488888888 -> {
                    val result =
                        ResultData.error<PostPageEntity>(
                            AppException(
                                -1,
                                result?.resultMessage
                            )
                        )
                    if (result.requestStatus == RequestStatus.SUCCESS) {
                        if (result.data != null) {
                            val c = postListCovert(
                                result.data!!.content
                            )
                            if (this.pageNumber == 0) {
                                getUserFollowsByListCP(c)
                            }
                            this.onLoadListSuccess(c)
                        }
                    } else if (result.requestStatus == RequestStatus.ERROR) {
                        this.onLoadError(
                            result.error?.errCode,
                            result.error?.errorMsg
                        )
                    }
                }

                else -> {
                    // Any other code keeps resultCode as the errCode. When result is null,
                    // result?.code is null too, so this branch is taken and the errCode is -100.
                    val result = ResultData.error<PostPageEntity>(
                        AppException(
                            result?.resultCode ?: -100,
                            result?.resultMessage
                        )
                    )
                    if (result.requestStatus == RequestStatus.SUCCESS) {
                        if (result.data != null) {
                            val c = postListCovert(
                                result.data!!.content
                            )
                            if (this.pageNumber == 0) {
                                getUserFollowsByListCP(c)
                            }
                            this.onLoadListSuccess(c)
                        }
                    } else if (result.requestStatus == RequestStatus.ERROR) {
                        this.onLoadError(
                            result.error?.errCode,
                            result.error?.errorMsg
                        )
                    }
                }
            }
        }

        is ApiErrorResponse -> {
            // The raw error response is logged before its exception is wrapped as an error result.
            L.e(
                "出错数据",
                response.toString()
            )
            val result = ResultData.error<PostPageEntity>(
                response.exception
            )
            if (result.requestStatus == RequestStatus.SUCCESS) {
                if (result.data != null) {
                    val c = postListCovert(
                        result.data!!.content
                    )
                    if (this.pageNumber == 0) {
                        getUserFollowsByListCP(c)
                    }
                    this.onLoadListSuccess(c)
                }
            } else if (result.requestStatus == RequestStatus.ERROR) {
                this.onLoadError(
                    result.error?.errCode,
                    result.error?.errorMsg
                )
            }
        }

        is ApiEmptyResponse -> {}
    }
    // The complete marker is checked after every response type, including an empty one. After a
    // code 0 success it carries that page's data again, so if ResultData.complete reports SUCCESS
    // with it, the page is converted and delivered a second time.
    val completeResult = ResultData.complete(result?.resultData)
    if (completeResult.requestStatus == RequestStatus.SUCCESS) {
        if (completeResult.data != null) {
            val c = postListCovert(
                completeResult.data!!.content
            )
            if (this.pageNumber == 0) {
                getUserFollowsByListCP(c)
            }
            this.onLoadListSuccess(c)
        }
    } else if (completeResult.requestStatus == RequestStatus.ERROR) {
        this.onLoadError(
            completeResult.error?.errCode,
            completeResult.error?.errorMsg
        )
    }
}
