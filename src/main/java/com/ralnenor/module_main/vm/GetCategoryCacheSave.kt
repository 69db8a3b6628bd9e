/*
 * Holds a cache-writing callback and the result to store; save() hands over the result and ignores
 * the callback's Boolean return.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

class GetCategoryCacheSave(private val saveCache: (AppResult?) -> Boolean,
                           private val result: AppResult?,
                           private val owner: GetCategoryRequest) {
    /**
     * 缓存保存
     */
    fun save() {
        saveCache.invoke(result)
    }
}
