/*
 * invoke() hands saveCache whatever result.element holds at call time, so the ref can be filled
 * after construction.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

class SendMsgSaveCache(
    private val saveCache: (AppResult<*>) -> Unit,
    private val result: Ref.ObjectRef<AppResult<*>>
) {
    operator fun invoke() {
        saveCache.invoke(result.element)
    }
}
