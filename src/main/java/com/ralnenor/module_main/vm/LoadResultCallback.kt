package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** Passes the loaded result to [callback]. */
class LoadResultCallback(
    private val outer: Any,
    private val callback: (AppResult<*>?) -> Unit,
    private val result: Ref.ObjectRef<AppResult<*>?>,
) {
    /**
     * The scope is not used; the callback runs on the caller's coroutine with whatever result
     * currently holds, null included.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        callback(result.element)
    }
}

/**
 * callback获取数据
 * @param callback Function1<AppResult?, Unit>
 * @param result ObjectRef<AppResult>
 */
internal suspend fun deliverResult(callback: (AppResult<*>?) -> Unit, result: Ref.ObjectRef<AppResult<*>?>) {
    // Passes the current element of the shared reference, so the callback sees whatever value it
    // holds at this moment.
    callback(result.element)
}
