/*
 * Hands a shared result to a callback: each invoke passes whatever AppResult the Ref.ObjectRef
 * holds at that moment, possibly null.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

class RefreshPostSimpleRequestCallback(
    private val callback: (AppResult<*>?) -> Unit,
    private val outer: RefreshPostSimpleRequest,
    private val result: Ref.ObjectRef<AppResult<*>?>,
) {

    suspend operator fun invoke() {
        callback(result.element)
    }
}
