/*
 * Holds a cache-writing callback and the result to store; each save() call hands that result to
 * the callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

/**
 * Wraps one cache write.
 */
class EditorSubmitCacheSave(private val saveCache: (AppResult<*>?) -> Unit,
                            private val result: AppResult<*>?,
                            private val owner: EditorSubmitRequest) {
    fun save(){
        saveCache.invoke(result)
    }
}
