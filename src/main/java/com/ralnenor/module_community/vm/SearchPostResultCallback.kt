/*
 * Passes whatever AppResult the shared Ref.ObjectRef holds when run is called, which may be null,
 * to onResult.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

class SearchPostResultCallback(private val onResult: (AppResult<*>?) -> Unit,
                               private val owner:Any,
                               private val result:Ref.ObjectRef<AppResult<*>?>) {
    suspend fun run() {
        onResult( result.element)
    }
}
