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
