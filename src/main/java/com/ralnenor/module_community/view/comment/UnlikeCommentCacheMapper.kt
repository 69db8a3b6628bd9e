/*
 * Maps any input to a successful ResultData with the same true flag the cache path of
 * UnlikeCommentRequest uses.
 */
package com.ralnenor.module_community.view.comment

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

/**
 * 取消点赞评论 网络请求
 */
internal object UnlikeCommentCacheMapper : Function<Any, ResultData<*>> {
    override fun apply(input: Any?): ResultData<*> {
        return ResultData.success(input, true)
    }

}
