/*
 * Calling invoke passes the AppResult held in the Ref.ObjectRef to onSuccess, read at call time
 * rather than construction.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

class BindingTalkIdResultHandler(
    private val onSuccess: (AppResult<*>?) -> Unit,
    private val result: Ref.ObjectRef<AppResult<*>>
) {
    operator fun invoke() {
        onSuccess(result.element)
    }
}
