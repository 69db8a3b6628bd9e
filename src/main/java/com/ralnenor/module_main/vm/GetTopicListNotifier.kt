/*
 * Invoking passes the shared reference's current element, read at call time, to the stored
 * callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

/**
 * 将请求结果交给保存缓存的回调
 */
class GetTopicListNotifier(
        private val callback: (AppResult<*>?) -> Unit,
        private val result: Ref.ObjectRef<AppResult<*>?>
) {

    suspend operator fun invoke() = callback(result.element)

}
