/*
 * Hands the reference's current element to the cache-saving callback and ignores its result.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

import kotlin.jvm.internal.Ref

suspend fun loadPostSaveCache(saveCache: ((AppResult<*>?) -> Any), ret: Ref.ObjectRef<AppResult<*>?>) {
    saveCache(ret.element)
}
