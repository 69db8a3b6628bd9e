/*
 * Pairs a cache-saving callback with the result it receives when invoked.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

class PostCircleFollowSaveCache(
        private val callback: (AppResult<*>) -> Unit,
        private val result: AppResult<*>
) {

    operator fun invoke() = callback(result)
}
