/*
 * Wraps a result holder and a callback as a suspend function that takes a coroutine scope.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class PreviewResultCallback<T>(private val onResult: (AppResult<T>) -> Unit,
                            private val owner: PreviewRequest,
                            private val result: Ref.ObjectRef<AppResult<T>>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The holder is read only when this runs, so the callback gets whatever value was stored
        // in it by then.
        onResult(result.element)
    }
}
