/*
 * Wraps a save-cache callback so that invoking the action passes whatever result the shared
 * reference holds at call time, not at construction.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

import kotlin.jvm.internal.Ref

class PostDetailClickCacheAction(
    private val saveCache: (AppResult<Any?>?) -> Unit,
    private val model: NewsDetailViewModelPostDetailClickRequest,
    private val result: Ref.ObjectRef<AppResult<Any?>?>
) {
    suspend operator fun invoke() = saveCache.invoke(result.element)
}
