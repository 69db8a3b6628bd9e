/*
 * Wraps a save-cache callback as a suspend call that passes it whatever the shared reference holds
 * at the moment of invocation.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

class SearchActSaveCache(private val saveCache: (AppResult?) -> Unit,
                     private val outer: SearchActSimpleRequest,
                     private val result: Ref.ObjectRef<AppResult?>) {

    suspend operator fun invoke() {
        saveCache.invoke(result.element)
    }

}
