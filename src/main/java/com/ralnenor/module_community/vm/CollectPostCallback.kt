/*
 * Passes whatever AppResult the shared Ref.ObjectRef holds when run to the given callback,
 * possibly null.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

import kotlin.jvm.internal.Ref

internal class CollectPostCallback(private val callback: (AppResult?) -> Unit, private val simpleRequest: CollectPostSimpleRequest, private val result: Ref.ObjectRef<AppResult?>) {
    suspend fun run() {
        callback.invoke(result.element)
    }
}
