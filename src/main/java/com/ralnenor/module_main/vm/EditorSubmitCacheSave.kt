package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

/**
 * Wraps one cache write; the Boolean returned by saveCache is ignored.
 */
class EditorSubmitCacheSave(private val saveCache: (AppResult?) -> Boolean,
                            private val result: AppResult?,
                            private val owner: EditorSubmitRequest) {
    fun save(){
        saveCache.invoke(result)
    }
}
