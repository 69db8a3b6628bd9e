/*
 * Invokes callback with the AppResult held by the Ref as its receiver.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

import kotlin.jvm.internal.Ref

internal inline fun invokeWithResultRef(
    callback: AppResult<*>?.() -> Unit,
    result: Ref.ObjectRef<AppResult<*>?>
) {
    callback.invoke(result.element)
}
