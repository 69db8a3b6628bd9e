package com.ralnenor.module_main.view.comment

import com.ralnenor.lib_network.base.AppResult

import kotlin.jvm.internal.Ref

/**
 * 把点赞请求的结果交给保存缓存的回调
 */
internal fun notifyCommentLikeResult(
    callback: (AppResult<*>?) -> Unit,
    result: Ref.ObjectRef<AppResult<*>?>
): Unit = callback(result.element)
