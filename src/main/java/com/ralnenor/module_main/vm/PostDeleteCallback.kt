/*
 * Hands the value currently held in a Kotlin object-reference holder to a result callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

import kotlin.jvm.internal.Ref

fun postDeleteCallback(
    onResult: (result: AppResult<*>) -> Unit,
    result: Ref.ObjectRef<AppResult<*>>
) {
    // The element is read only at call time, so the callback gets whatever was last assigned.
    onResult(result.element)
}
