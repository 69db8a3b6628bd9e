/*
 * Delivers a shared reference's current result to a callback when this object is invoked.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

internal class UnReadMessageListResult(
    private val onResult: (AppResult<Any>) -> Unit,
    private val result: Ref.ObjectRef<AppResult<Any>>
){
    operator fun invoke() {
        // Read at call time, so later assignments to the reference are delivered.
        onResult(result.element)
    }
}
